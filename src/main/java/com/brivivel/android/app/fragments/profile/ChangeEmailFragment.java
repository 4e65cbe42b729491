/*
 * Fills the shared credentials form with an email field and a current-password field, leaving the
 * third field hidden, and passes the two typed values to the presenter.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * The form to change the email login, confirmed with the current password.
 */
public class ChangeEmailFragment extends CredentialsFragment {

    @Override
    protected int[] fieldHints() {
        // Two hints, so the base form hides its third field and submit receives a two-element
        // array.
        return new int[]{R.string.email, R.string.current_password};
    }

    @Override
    protected int titleResource() {
        return R.string.change_email;
    }

    @Override
    protected void submit(String[] values) {
        presenter.changeEmail(values[0], values[1]);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
