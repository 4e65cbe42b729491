/*
 * Holds nine profile text fields found in a view, in one fixed order shared by the fields array,
 * the texts taken from a badge and the saved array. updateBasicInfo fills them from a badge unless
 * texts were restored, getEditedInfo builds a badge from the current texts and avatar, and
 * saveState and restoreState carry both across recreation. Field visibility follows the hub
 * settings, and setupBio makes the bio multi-line.
 */
package com.brivivel.android.app.fragments.settings;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.widget.FloatLabelEditText;

/**
 * The text fields of the profile editor: fills them from a badge, hides those the hub hides, and
 * reads the edited badge back, with the avatar that the screen shows.
 */
public class EditProfileInfoHelper {

    /**
     * Bundle keys; the texts go under one key as a single array in the fields order.
     */
    private static final String STATE_FIELDS = "edit_profile_fields";
    private static final String STATE_AVATAR = "edit_profile_avatar";

    final FloatLabelEditText firstNameEditText;
    final FloatLabelEditText lastNameEditText;
    final FloatLabelEditText companyEditText;
    final FloatLabelEditText positionEditText;
    final FloatLabelEditText locationEditText;
    final FloatLabelEditText emailEditText;
    final FloatLabelEditText phoneEditText;
    final FloatLabelEditText websiteEditText;
    final FloatLabelEditText bioEditText;
    /**
     * The order must match the badge texts built in updateBasicInfo, since both are walked by the
     * same index; the location field takes the badge's address.
     */
    private final FloatLabelEditText[] fields;
    /**
     * Once set, it stays: a badge's icon fills it only while it is null, so a restored or chosen
     * avatar is not overwritten by a later badge.
     */
    private String avatarUrl;
    /**
     * Texts saved with the screen, put back over the next badge that arrives.
     */
    private String[] restoredTexts;
    /**
     * Whether a badge has been put into the fields yet.
     */
    private boolean badgeShown;

    public EditProfileInfoHelper(View view) {
        firstNameEditText = view.findViewById(R.id.first_name);
        lastNameEditText = view.findViewById(R.id.last_name);
        companyEditText = view.findViewById(R.id.company);
        positionEditText = view.findViewById(R.id.position);
        locationEditText = view.findViewById(R.id.location);
        emailEditText = view.findViewById(R.id.email);
        phoneEditText = view.findViewById(R.id.phone);
        websiteEditText = view.findViewById(R.id.website);
        bioEditText = view.findViewById(R.id.bio);
        fields = new FloatLabelEditText[]{firstNameEditText, lastNameEditText, companyEditText, positionEditText,
                locationEditText, emailEditText, phoneEditText, websiteEditText, bioEditText};
    }

    public void setupBio() {
        bioEditText.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        bioEditText.getEditText().setMinLines(3);
    }

    public void setupBasicInfoLayout(HubSettings settings) {
        showUnless(settings.hideProfileCompany, companyEditText);
        showUnless(settings.hideProfilePosition, positionEditText);
        showUnless(settings.hideProfileLocation, locationEditText);
        showUnless(settings.hideProfileEmail, emailEditText);
        showUnless(settings.hideProfilePhone, phoneEditText);
        showUnless(settings.hideProfileWebsite, websiteEditText);
        // The bio is hidden through its parent view, while the other fields are hidden directly.
        showUnless(settings.hideProfileBio, (View) bioEditText.getParent());
    }

    private static void showUnless(boolean hidden, View view) {
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void updateBasicInfo(BadgeAttributes attributes) {
        // Restored texts win over the badge once; for example, after a rotation the user's unsaved
        // edits return instead of the badge's values, and they are then dropped so that later
        // badges show normally.
        String[] texts = restoredTexts != null ? restoredTexts : new String[]{attributes.firstName(), attributes.lastName(),
                attributes.company(), attributes.position(), attributes.address(), attributes.email(), attributes.phone(),
                attributes.website(), attributes.bio()};
        restoredTexts = null;
        // Marks that the fields hold real content, which saveState needs before it reads them.
        badgeShown = true;
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(texts[i]);
        }
        if (avatarUrl == null) {
            avatarUrl = attributes.icon();
        }
    }

    public void updateAvatar(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNameIsEmpty() {
        // The error and the focus both go to the first name field so that the user lands on it.
        firstNameEditText.setError(firstNameEditText.getContext().getString(R.string.name_is_empty));
        firstNameEditText.getEditText().requestFocus();
    }

    public BadgeAttributes getEditedInfo() {
        // The third argument is null, and the argument order differs from the fields array, with
        // location after phone, so edits here must follow the constructor and not the array.
        return new BadgeAttributes(firstNameEditText.getText(), lastNameEditText.getText(), null, avatarUrl,
                companyEditText.getText(), positionEditText.getText(), emailEditText.getText(), phoneEditText.getText(),
                locationEditText.getText(), websiteEditText.getText(), bioEditText.getText());
    }

    public void saveState(Bundle outState) {
        String[] texts = restoredTexts;
        // Texts not yet applied are saved as they are; the fields are read only after a badge has
        // filled them, so blank fields are not saved as edits before that. If neither holds, null
        // is stored and the next badge shows unchanged.
        if (texts == null && badgeShown) {
            texts = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                texts[i] = fields[i].getText();
            }
        }
        outState.putStringArray(STATE_FIELDS, texts);
        outState.putString(STATE_AVATAR, avatarUrl);
    }

    public void restoreState(Bundle savedState) {
        // Either value is null when nothing was saved, and then the next badge fills the fields
        // and its icon fills the avatar.
        restoredTexts = savedState.getStringArray(STATE_FIELDS);
        avatarUrl = savedState.getString(STATE_AVATAR);
    }
}
