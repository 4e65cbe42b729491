/*
 * Contract for the credentials screen. The view supplies raw field text for connecting an email
 * login, changing it, or changing the password. It gets back one of three things: a
 * CredentialsValidator.ValidationResult for input rejected before sending, a success notice, or a
 * CredentialError with its cause.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.profile.Profile;

/**
 * Connects an email login to the profile, changes that email or the password.
 */
public interface CredentialsModificationPresenter {

    void attachView(View view);

    void detachView();

    void loadProfile();

    void connectEmail(String login, String password, String confirmation);

    void changeEmail(String login, String confirmation);

    void changePassword(String oldPassword, String newPassword, String retypedPassword);

    interface View {

        void setAppColors(AppearanceSettings.Colors colors);

        void setProfile(Profile profile);

        void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result);

        void onCredentialsModified();

        void onCredentialsModificationFailed(CredentialError error, Throwable cause);
    }
}
