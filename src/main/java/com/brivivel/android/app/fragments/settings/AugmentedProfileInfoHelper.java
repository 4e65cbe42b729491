/*
 * Adds revert buttons to the edit-profile form and tracks a FieldState for each field through one
 * FieldAdviser per field. The constructor wraps each text field, the bio container and the avatar
 * container in a revert layout, and stores each adviser in an EnumMap. watchFields gives every
 * adviser its badge value and the matching prefs entry, then applies any states that saveState
 * wrote and restoreState handed back. restoreState must therefore run before watchFields for the
 * saved states to take effect.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.MarginLayoutParamsCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.settings.suggestion.AvatarAdviserImpl;
import com.brivivel.android.app.fragments.settings.suggestion.EditTextAdviserImpl;
import com.brivivel.android.app.fragments.settings.suggestion.FieldAdviser;
import com.brivivel.android.app.fragments.settings.suggestion.FieldState;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ToggleImageButton;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public class AugmentedProfileInfoHelper {
    private static final String PARAM_ADVISER_STATE = "adviser_state";
    /**
     * Iterates in Fields declaration order, AVATAR first, and holds one adviser for each constant
     * once the constructor ends.
     */
    private final EnumMap<Fields, FieldAdviser> fieldsMap = new EnumMap<>(Fields.class);
    //restored state for applying
    private Bundle restoredState;

    /**
     * Every view passed in must already have a parent, because each one is moved into a new
     * wrapper.
     */
    public AugmentedProfileInfoHelper(EditProfileInfoHelper infoHelper, EditProfileAvatarHelper avatarHelper) {
        addFieldWatcher(Fields.FIRST_NAME, infoHelper.firstNameEditText);
        addFieldWatcher(Fields.LAST_NAME, infoHelper.lastNameEditText);
        addFieldWatcher(Fields.COMPANY, infoHelper.companyEditText);
        addFieldWatcher(Fields.POSITION, infoHelper.positionEditText);
        addFieldWatcher(Fields.LOCATION, infoHelper.locationEditText);
        addFieldWatcher(Fields.EMAIL, infoHelper.emailEditText);
        addFieldWatcher(Fields.PHONE, infoHelper.phoneEditText);
        addFieldWatcher(Fields.WEBSITE, infoHelper.websiteEditText);
        addBioWatcher(infoHelper.bioEditText);
        addAvatarWatcher(avatarHelper, infoHelper);
    }

    private void addFieldWatcher(Fields fieldId, FloatLabelEditText textField) {
        ToggleImageButton revertButton = replaceView(textField, true);
        fieldsMap.put(fieldId, new EditTextAdviserImpl(textField, revertButton));
    }

    /**
     * Moves view into a newly inflated revert wrapper at the same child index and returns the
     * wrapper's revert button. The wrapper takes over the view's original params, widened to
     * MATCH_PARENT with the end-side margin cleared. The view gets a FrameLayout copy that keeps
     * its gravity. The gravity cast requires the old params to be LinearLayout params.
     */
    private ToggleImageButton replaceView(View view, boolean hasButton) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        // The view must leave its parent before wrapper.addView, because a view can have only one
        // parent.
        parent.removeView(view);
        FrameLayout wrapper = (FrameLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_revert_wrapper, parent, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
        params.gravity = ((LinearLayout.LayoutParams) view.getLayoutParams()).gravity;
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        // 0 is a left-to-right layout
        if (layoutDirection == 0) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin = 0;
        } else {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin = 0;
        }
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.addView(wrapper, index, view.getLayoutParams());
        wrapper.addView(view, 0, params);
        // By now view.getLayoutParams() is the inner FrameLayout copy. With a button, its end
        // margin becomes 56dp so the content stops short of the revert button. The avatar passes
        // false and keeps its full width.
        if (hasButton) {
            MarginLayoutParamsCompat.setMarginEnd((ViewGroup.MarginLayoutParams) view.getLayoutParams(),
                    Utils.dipToPixels(view.getContext(), 56.0F));
        }
        return (ToggleImageButton) wrapper.findViewById(R.id.button_revert);
    }

    private void addBioWatcher(FloatLabelEditText bioEditText) {
        // The bio field is wrapped through its parent container, so the button sits beside the
        // whole container while the adviser still watches the edit text.
        View parent = (View) bioEditText.getParent();
        ToggleImageButton revertButton = replaceView(parent, true);
        fieldsMap.put(Fields.BIO, new EditTextAdviserImpl(bioEditText, revertButton));
    }

    private void addAvatarWatcher(EditProfileAvatarHelper avatarHelper, EditProfileInfoHelper editProfileInfoHelper) {
        View parent = (View) avatarHelper.avatarImageView.getParent();
        // The avatar gets no end margin, but the wrapper still supplies a revert button to its
        // adviser.
        ToggleImageButton revertButton = replaceView(parent, false);
        fieldsMap.put(Fields.AVATAR, new AvatarAdviserImpl(editProfileInfoHelper, avatarHelper, revertButton));
    }

    /**
     * Each adviser receives the badge value and the prefs entry under the listed key, and an
     * absent key yields null. LOCATION reads address and AVATAR reads icon.
     */
    public void watchFields(BadgeAttributes badgeAttributes, Map<String, String> prefs) {
        fieldsMap.get(Fields.FIRST_NAME).advise(badgeAttributes.firstName(), prefs.get("firstName"));
        fieldsMap.get(Fields.LAST_NAME).advise(badgeAttributes.lastName(), prefs.get("lastName"));
        fieldsMap.get(Fields.COMPANY).advise(badgeAttributes.company(), prefs.get("company"));
        fieldsMap.get(Fields.POSITION).advise(badgeAttributes.position(), prefs.get("position"));
        fieldsMap.get(Fields.LOCATION).advise(badgeAttributes.address(), prefs.get("address"));
        fieldsMap.get(Fields.EMAIL).advise(badgeAttributes.email(), prefs.get("email"));
        fieldsMap.get(Fields.PHONE).advise(badgeAttributes.phone(), prefs.get("phone"));
        fieldsMap.get(Fields.WEBSITE).advise(badgeAttributes.website(), prefs.get("website"));
        fieldsMap.get(Fields.BIO).advise(badgeAttributes.bio(), prefs.get("bio"));
        fieldsMap.get(Fields.AVATAR).advise(badgeAttributes.icon(), prefs.get("icon"));
        // Restoration runs after advising, so the saved states override the ones that advise just
        // set.
        if (restoredState != null) {
            performStateRestoring();
        }
    }

    private void performStateRestoring() {
        for (Map.Entry<Fields, FieldAdviser> entry : fieldsMap.entrySet()) {
            // Every field name must be in the saved bundle. saveState writes all ten, but a
            // missing name gives null, and valueOf then throws.
            FieldState state = FieldState.valueOf(restoredState.getString(entry.getKey().name()));
            entry.getValue().updateState(state);
        }
        // Cleared so that a later watchFields call advises without reapplying the old state.
        restoredState = null;
    }

    public void saveState(Bundle bundle) {
        Bundle fieldsState = new Bundle();
        for (Map.Entry<Fields, FieldAdviser> entry : fieldsMap.entrySet()) {
            FieldState fieldState = entry.getValue().getState();
            fieldsState.putString(entry.getKey().name(), fieldState.name());
        }
        // Stored as a nested Bundle under adviser_state, and restoreState reads it back with
        // getBundle.
        bundle.putParcelable(PARAM_ADVISER_STATE, fieldsState);
    }

    public void restoreState(Bundle state) {
        // This only keeps the bundle; it is applied on the next watchFields. A bundle without the
        // key leaves restoredState null, and then nothing is restored.
        restoredState = state.getBundle(PARAM_ADVISER_STATE);
    }

    public void onAvatarChanged() {
        AvatarAdviserImpl adviser = (AvatarAdviserImpl) fieldsMap.get(Fields.AVATAR);
        if (adviser != null) {
            // A new avatar picked by the user marks the avatar field CUSTOM.
            adviser.updateState(FieldState.CUSTOM);
        }
    }

    private enum Fields {
        AVATAR,
        FIRST_NAME,
        LAST_NAME,
        COMPANY,
        POSITION,
        LOCATION,
        BIO,
        EMAIL,
        PHONE,
        WEBSITE
    }
}
