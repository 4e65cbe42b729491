package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * The form to change the password, given the current one and the new one typed twice.
 */
public class ChangePasswordFragment extends CredentialsFragment {

    @Override
    protected int[] fieldHints() {
        return new int[]{R.string.current_password, R.string.new_password, R.string.confirm_password};
    }

    @Override
    protected int titleResource() {
        return R.string.change_password;
    }

    @Override
    protected void submit(String[] values) {
        presenter.changePassword(values[0], values[1], values[2]);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
