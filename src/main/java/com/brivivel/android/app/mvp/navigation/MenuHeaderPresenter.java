package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.ui.navigation.SwitcherParams;

/**
 * The side menu's header: the user's state, and the screens that its user icon, notifications and
 * messages buttons open.
 */
public interface MenuHeaderPresenter {

    void attachView(View view);

    void detachView();

    void onUserIconClick();

    void onNotificationButtonClick();

    void onMessageButtonClick();

    interface View {

        void onUserUnregistered();

        void onUserRegistered(Profile profile, boolean inEvent);

        void onShowFragment(SwitcherParams<?> params);
    }
}
