/*
 * Exposes the user profile held in the profile cursor and dispatches reload actions only in social
 * app mode when no reload is already running. It also maps three feature switches to string
 * settings stored in the profile under disable_* keys, where "true" means the feature is off. The
 * enable calls dispatch a change only when the stored flag differs from the requested one. They
 * then wait on profileUpdates for a profile whose setting matches. isMessagingEnabled is the check
 * MessagesProvider uses to gate its sends and loads.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import rx.Observable;
import rx.Single;

public class UserProfileProvider {

    /**
     * Keys name the disabled state, so each enable method passes the negation of its argument.
     */
    private static final String SETTING_DISABLE_MESSAGING = "disable_messaging";
    private static final String SETTING_DISABLE_PUSH = "disable_push";
    private static final String SETTING_DISABLE_SOUNDS = "disable_sounds";

    private final Dispatcher dispatcher;
    private final Cursor<UserProfile.State> userProfileCursor;
    private final AppMetadataHelper appMetadataHelper;

    public UserProfileProvider(@ForApplication Dispatcher dispatcher, Cursor<UserProfile.State> userProfileCursor,
                               AppMetadataHelper appMetadataHelper) {
        this.dispatcher = dispatcher;
        this.userProfileCursor = userProfileCursor;
        this.appMetadataHelper = appMetadataHelper;
    }

    public void reload() {
        reload(userProfileCursor.getState());
    }

    private void reload(UserProfile.State state) {
        // Outside social mode nothing is dispatched, so a missing profile is never requested here.
        if (appMetadataHelper.isSocial() && !state.reloading()) {
            dispatcher.dispatch(UserProfile.actionsCreator.reload());
        }
    }

    public Profile profile() {
        // Null until a profile has been loaded.
        return userProfileCursor.getState().profile();
    }

    public Single<Profile> justProfile() {
        UserProfile.State state = userProfileCursor.getState();
        // Returns immediately when a profile is present. Otherwise it waits for the first non-null
        // profile, and profileUpdates starts a reload if none is running.
        if (state.profile() != null) {
            return Single.just(state.profile());
        }
        return profileUpdates().first(RxUtils.notNull).toSingle();
    }

    public Observable<Profile> profileUpdates() {
        UserProfile.State state = userProfileCursor.getState();
        if (state.profile() == null) {
            reload(state);
        }
        return RxUtils.asObservable(userProfileCursor)
                .filter(s -> !s.reloading())
                .map(UserProfile.State::profile);
    }

    public Single<Profile> enableMessaging(boolean enable) {
        // The analytics event is logged even when the setting already matches and nothing is
        // dispatched.
        if (enable) {
            Logbook.logChatEnablePrivateMessaging();
        } else {
            Logbook.logChatDisablePrivateMessaging();
        }
        return enableSetting(SETTING_DISABLE_MESSAGING, !enable);
    }

    private Single<Profile> enableSetting(String key, boolean disable) {
        // Dispatches only when the stored flag differs from the requested one, then returns the
        // reloaded profile that holds it; else the current or next profile.
        if (isSettingTrue(key) != disable) {
            dispatcher.dispatch(UserProfile.actionsCreator.enableSetting(key, disable));
            // Example: enablePushNotifications(false) with disable_push stored as "false" gives
            // false != true, so it dispatches and waits for a profile whose disable_push parses to
            // true.
            return profileUpdates().first(profile -> profile != null
                    && Boolean.parseBoolean(profile.settings().get(key)) == disable).toSingle();
        }
        return justProfile();
    }

    /**
     * The stored value of a disable_* key, so true means the feature is off. A missing profile, a
     * missing key or any value other than "true" (case-insensitive) gives false, so the feature
     * counts as on.
     */
    private boolean isSettingTrue(String key) {
        if (profile() == null) {
            return false;
        }
        String string = (String) profile().settings().get(key);
        return Boolean.parseBoolean(string);
    }

    public Single<Profile> enablePushNotifications(boolean enable) {
        return enableSetting(SETTING_DISABLE_PUSH, !enable);
    }

    public Single<Profile> enableSounds(boolean enable) {
        return enableSetting(SETTING_DISABLE_SOUNDS, !enable);
    }

    public boolean isMessagingEnabled() {
        // With no profile loaded, isSettingTrue is false, so messaging counts as enabled.
        return !isSettingTrue(SETTING_DISABLE_MESSAGING);
    }

    public boolean isPushNotificationsEnabled() {
        return !isSettingTrue(SETTING_DISABLE_PUSH);
    }

    public boolean isSoundsEnabled() {
        return !isSettingTrue(SETTING_DISABLE_SOUNDS);
    }
}
