/*
 * Profile-editing screen that shows a progress wheel until the presenter delivers the user's
 * attributes, then fills the edit form and sends edits back through the presenter. Three helpers
 * share the view: one for the avatar image and image picking, one for the text fields, and one
 * built on those two that watches suggested fields. The presenter and avatar helper are attached
 * in onStart and detached in onStop, and every start shows progress again. A soft keyboard
 * watchdog hides the bottom save bar while the keyboard is up. A successful save finishes the
 * hosting activity, and save failures are handled by exception type.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.AccessCodeActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.UpdateProfileParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.SoftKeyboardWatchdog;
import com.yheriatovych.reductor.Cursor;

import java.util.List;

import javax.inject.Inject;

public class UpdateProfileFragment extends BaseAppFragment
        implements ProfileEditingPresenter.View,
        ParametrizedFragment<UpdateProfileParams>,
        AppStageInjectable,
        SoftKeyboardWatchdog.SoftKeyboardListener {
    @Inject
    ProfileEditingPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_wheel)
    MaterialProgressView progressView;
    @BindView(R.id.edit_layout)
    View contentEditingView;
    @BindView(R.id.bottom_bar)
    View bottomBar;

    @Inject
    Cursor<AppearanceSettings.Colors> colorsCursor;

    /**
     * Active only between onResume and onPause, where it is started and stopped.
     */
    private final SoftKeyboardWatchdog keyboardWatchdog = new SoftKeyboardWatchdog();

    private EditProfileAvatarHelper editAvatarHelper;
    private EditProfileInfoHelper editViewHelper;
    private AugmentedProfileInfoHelper augmentedProfileInfoHelper;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_profile_update;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupToolbar();

        editAvatarHelper = new EditProfileAvatarHelper(view);
        // Removing the avatar goes through the same upload path with an empty Uri, so the
        // presenter gets Uri.parse("") and the helpers get an empty string.
        editAvatarHelper.setOnAvatarRemovedAction(() -> updateAvatar(Uri.parse("")));
        editAvatarHelper.setOnAvatarUpdatedAction(this::updateAvatar);

        editViewHelper = new EditProfileInfoHelper(view);
        editViewHelper.setupBio();

        // Must be built after the other two helpers because it is given both.
        augmentedProfileInfoHelper = new AugmentedProfileInfoHelper(editViewHelper, editAvatarHelper);

        // savedInstanceState is null on first creation. Restore runs only after every helper
        // exists.
        if (savedInstanceState != null) {
            editViewHelper.restoreState(savedInstanceState);
            augmentedProfileInfoHelper.restoreState(savedInstanceState);
        }
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(null);
        // Colours are read once from the cursor's current state, so later changes to the cursor do
        // not recolour this toolbar.
        toolbar.setBackgroundColor(colorsCursor.getState().background());
        toolbar.setTitleTextColor(colorsCursor.getState().text());

        toolbar.setTitle(R.string.update_profile_title);
        ViewCompat.setElevation(toolbar, 0);
    }

    /**
     * INVISIBLE rather than GONE keeps the form and bar in the layout while the progress wheel
     * shows.
     */
    private void showProgress(boolean show) {
        if (show) {
            progressView.show();
            contentEditingView.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);
        } else {
            progressView.hide();
            contentEditingView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateAvatar(Uri uri) {
        // The upload starts first, and the views then show the new image without waiting for the
        // upload to finish.
        presenter.uploadAvatar(uri, true);

        editAvatarHelper.updateAvatarView(uri.toString());
        editViewHelper.updateAvatar(uri.toString());
        augmentedProfileInfoHelper.onAvatarChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        editAvatarHelper.attach(this);
        // The form stays hidden on every start until onUserInfoReceived or onUserDataLoadingError
        // hides the progress.
        showProgress(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardWatchdog.startWatching(getActivity(), this);
        final boolean keyboardShow = keyboardWatchdog.isKeyboardVisible();
        final boolean contentShown = contentEditingView.getVisibility() == View.VISIBLE;
        // The bar shows only when the keyboard is hidden and the form is visible. For example, a
        // hidden keyboard while still loading (form invisible) leaves the bar INVISIBLE.
        bottomBar.setVisibility(keyboardShow || !contentShown ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPause() {
        // Watching stops before super.onPause, mirroring its start after super.onResume.
        keyboardWatchdog.stopWatching();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        editAvatarHelper.detach();
        presenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The helpers write their state before super saves the rest of the fragment.
        editViewHelper.saveState(outState);
        augmentedProfileInfoHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onUserInfoReceived(BadgeAttributes attributes, HubSettings hubSettings) {
        editViewHelper.setupBasicInfoLayout(hubSettings);
        editViewHelper.updateBasicInfo(attributes);
        // Suggested fields come from the fragment's UpdateProfileParams arguments, so this screen
        // needs those arguments set.
        augmentedProfileInfoHelper.watchFields(attributes, parametersFromArguments(this).suggestedFields());
        showProgress(false);
    }

    @Override
    public void onUserAvatarReceived(String avatarURL) {
        editAvatarHelper.updateAvatarView(avatarURL);
        editViewHelper.updateAvatar(avatarURL);
    }

    @Override
    public void onUserDataLoadingError(Throwable error) {
        showProgress(false);
        Utils.userError(getActivity(), error, getString(R.string.couldnt_proceed_now_error_message), "Unable to load user info.");
    }

    @Override
    public void onAvatarUpdateError(Throwable error) {
        Utils.showAlert(getActivity(), getString(R.string.sorry_image_loadin_error));

    }

    @Override
    public void onUserDataSaved() {
        showProgress(false);

        // Success closes the whole hosting activity, not just this fragment.
        getBaseActivity().finish();
    }

    @Override
    public void onUserDataSavingFailed(Throwable error) {
        showProgress(false);

        // An IllegalStateException from saving is shown as an empty-name error on the form. A
        // SecurityApiException opens the access code screen. Anything else gets the generic error.
        if (error instanceof IllegalStateException) {
            editViewHelper.setNameIsEmpty();
        } else if (error instanceof SecurityApiException) {
            startActivity(AccessCodeActivity.intent(getBaseActivity(), false));
        } else {
            Utils.userError(getActivity(), error, getString(R.string.couldnt_proceed_now_error_message), "update profile failed");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper returns true when it consumed an image-pick result. Only other results reach
        // super.
        if (!editAvatarHelper.handleImagePickResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.button_decline)
    public void onDeclineClick() {
        closeFragment();
    }

    @OnClick(R.id.button_save_changes)
    public void onSaveClick() {
        save(editViewHelper.getEditedInfo());
    }

    private void save(BadgeAttributes edited) {
        // The keyboard is hidden before progress shows, so the watchdog restores the bar state
        // while the form is hidden.
        Utils.hideKeyboard(getContext(), contentEditingView);

        showProgress(true);
        presenter.save(edited);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onKeyboardShown() {
        bottomBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onKeyboardHidden() {
        bottomBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void injectMembers(AppStageComponent conf) {
        conf.inject(this);
    }

    /**
     * Tag lists from the presenter are not shown on this screen.
     */
    @Override
    public void onUserTagsReceived(List<BadgeTagListItem> badgeTagListItems) {
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }
}
