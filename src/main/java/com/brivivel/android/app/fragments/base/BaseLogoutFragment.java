package com.brivivel.android.app.fragments.base;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.helpers.LogoutHelper;

import rx.Completable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A screen from which the user signs out.
 */
public abstract class BaseLogoutFragment extends BaseAppFragment implements AppStageInjectable {

    protected LogoutHelper logoutHelper;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        logoutHelper = new LogoutHelper(getBaseActivity().getAppStageComponent());
    }

    /**
     * The screen's name in analytics.
     */
    protected abstract String getScreenName();

    /**
     * Runs the logout; once it is done the app's screens close, and with restartApp the app starts
     * again from its launcher.
     */
    protected void performLogout(Completable logout, boolean restartApp) {
        addSubscription(logout.observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            Context context = getContext();
            getBaseActivity().finishAffinity();
            if (restartApp) {
                IntentUtils.launchMainActivity(context);
            }
        }, error -> Utils.userError(getActivity(), error, getString(R.string.couldnt_proceed_now_error_message), "logout failed")));
    }
}
