/*
 * Settings screen that mirrors the user's profile into its rows and sends taps to other screens or
 * to the profile provider. Once the view exists, a subscription to profile updates sets the
 * private-messages switch and chooses between an add-email row and change-email plus
 * change-password rows. A check-change listener then sends the user's toggles to the provider. The
 * updatingMessagesSwitch flag is the shared state that lets the subscription move the switch
 * without the listener treating the move as a user action. The remaining rows open fragments,
 * content types or browser pages.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.TextViewCompat;

import javax.inject.Inject;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import rx.functions.Action1;

public class AppSettingsFragment extends BaseLogoutFragment implements ParametrizedFragment<Empty> {

    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";
    @BindView(R.id.logout) TextView logout;
    @BindView(R.id.private_messages_switch) SwitchCompat privateMessagesSwitch;
    @BindView(R.id.profile_password_edit_settings) TextView changePassword;
    @BindView(R.id.profile_email_edit_settings) TextView changeEmail;

    @BindColor(R.color.salmon) int logoutColor;
    @Inject UserProfileProvider profileProvider;
    /**
     * True only while the subscription calls setChecked, so the switch listener can tell its own
     * updates from the user's taps.
     */
    private boolean updatingMessagesSwitch;

    public static AppSettingsFragment newInstance() {
        AppSettingsFragment fragment = new AppSettingsFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // distinctUntilChanged drops a profile equal to the previous one, so the rows are rebuilt
        // only when the profile differs.
        addSubscription(profileProvider.profileUpdates()
                .filter(RxUtils.notNull)
                .distinctUntilChanged()
                .subscribe(new Action1<Profile>() {

                    @Override
                    public void call(Profile profile) {
                        // setChecked fires the change listener when the state flips, so raising
                        // the flag first keeps a value from the server from being echoed back
                        // through onEnableMessaging.
                        updatingMessagesSwitch = true;
                        privateMessagesSwitch.setChecked(profileProvider.isMessagingEnabled());
                        updatingMessagesSwitch = false;
                        // A missing or empty "brivivel" social entry means there is no email
                        // login. The row then offers add_email and password change is hidden.
                        if (TextUtils.isEmpty(profile.social().get("brivivel"))) {
                            changeEmail.setText(R.string.add_email);
                            changeEmail.setVisibility(View.VISIBLE);
                            changePassword.setVisibility(View.GONE);
                        } else {
                            changeEmail.setText(R.string.change_email);
                            // A precreated profile keeps the change-password row but gets no
                            // change-email row.
                            changeEmail.setVisibility(!profile.isPrecreated() ? View.VISIBLE : View.GONE);
                            changePassword.setVisibility(View.VISIBLE);
                        }
                    }
                }));

        privateMessagesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!updatingMessagesSwitch) {
                onEnableMessaging(isChecked);
            }
        });

        // getCompoundDrawables()[0] is the left drawable. It is tinted with the salmon logoutColor
        // and put back as the start drawable, and the other three sides are left empty.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(logout, Utils.tintedDrawable(logout.getCompoundDrawables()[0], logoutColor), null, null, null);
    }


    /**
     * Turning messaging on is applied at once, but turning it off asks first. The first callback
     * calls enableMessaging(false). The second sets the switch back on, and because the flag is
     * false at that point, the listener also runs and calls enableMessaging(true).
     */
    private void onEnableMessaging(final boolean isChecked) {
        if (isChecked) {
            profileProvider.enableMessaging(true);
        } else {
            SettingsDialogs.showDisableMessagingDialog(getContext(),
                    (dialog, which) -> profileProvider.enableMessaging(false),
                    dialog -> privateMessagesSwitch.setChecked(true));
        }
    }

    @OnClick(R.id.logout) protected void onLogoutClick() {
        performLogout(logoutHelper.logout(), true);
    }

    @OnClick(R.id.privacy_policy) protected void openPrivacyPolicy() {
        BrowserUtils.showPrivacyPolicy(getActivity());
    }

    @OnClick(R.id.terms_of_services) protected void openTermsOfServices() {
        BrowserUtils.showTermsOfService(getActivity());
    }

    @OnClick(R.id.profile_edit_settings) protected void onEditProfile() {
        contentSwitcher().switchContent(ContentTypes.EDIT_PROFILE, EditProfileParams.edit());
    }

    @OnClick(R.id.device_manage) protected void manageDevices() {
        getBaseActivity().switchContent(new DevicesManageFragment());
    }

    /**
     * The target is chosen by the label the subscription last set. The add_email text opens
     * ADD_EMAIL, and any other label opens CHANGE_EMAIL.
     */
    @OnClick(R.id.profile_email_edit_settings) protected void changeEmail(TextView changeEmail) {
        if (changeEmail.getText().equals(getString(R.string.add_email))) {
            contentSwitcher().switchContent(ContentTypes.ADD_EMAIL, Empty.create());
        } else {
            contentSwitcher().switchContent(ContentTypes.CHANGE_EMAIL, Empty.create());
        }
    }

    @OnClick(R.id.profile_password_edit_settings) protected void changePassword() {
        getBaseActivity().switchContent(new ChangePasswordFragment());
    }

    @OnClick(R.id.notifications_settings) protected void onEditNotifications() {
        getBaseActivity().switchContent(new NotificationSettingsFragment());
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }

    @Override
    public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_app_settings;
    }

    @Override
    protected String getScreenName() {
        return "settings_screen";
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }
}
