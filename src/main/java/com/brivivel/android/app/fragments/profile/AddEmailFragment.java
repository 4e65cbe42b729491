/*
 * Fills the shared credentials form with an email field and two password fields, and hands the
 * three typed values, in field order, to the presenter's email-connecting call.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * The form to connect an email login with a password, typed twice.
 */
public class AddEmailFragment extends CredentialsFragment {

    @Override
    protected int[] fieldHints() {
        // Order matters: submit reads values by index, and only the email hint gives its field an
        // email keyboard.
        return new int[]{R.string.email, R.string.password, R.string.confirm_password};
    }

    @Override
    protected int titleResource() {
        return R.string.add_email;
    }

    @Override
    protected void submit(String[] values) {
        presenter.connectEmail(values[0], values[1], values[2]);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
