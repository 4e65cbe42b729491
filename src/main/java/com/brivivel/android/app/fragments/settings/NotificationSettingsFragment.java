/*
 * Shows two switches, one for push notifications and one for sounds, keeps them in step with the
 * user profile stream, and sends each toggle to the profile provider. A profile emission that is
 * non-null and differs from the last one sets both switches from the provider's current flags. A
 * switch change starts an enable request, and the result is logged only if the provider's flag
 * then matches the requested value. A confirmed sound change is also written to application-scoped
 * shared preferences. Each switch keeps its one live request in a SerialSubscription, and every
 * subscription is handed to addSubscription.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.rx.RxUtils;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.SerialSubscription;

public class NotificationSettingsFragment extends BaseAppFragment implements AppStageInjectable {
    public static final String DISABLE_PUSH = "disable_push";
    public static final String DISABLE_SOUNDS = "disable_sounds";
    /**
     * Preference key that holds the sounds flag, written only after the provider confirms a
     * change.
     */
    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";

    @Inject
    @ForApplication
    SharedPreferences sharedPreferences;

    @Inject
    RpcApi rpcApi;
    @Inject
    UserProfileProvider userProfileProvider;

    @BindView(R.id.push_notifications_switch)
    SwitchCompat pushNotificationsSwitch;
    @BindView(R.id.sounds_switch)
    SwitchCompat soundsSwitch;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notification_settings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // distinctUntilChanged compares each profile with the previous one by equals, so an equal
        // profile emitted again does not reset the switches.
        addSubscription(userProfileProvider.profileUpdates()
                .filter(RxUtils.notNull)
                .distinctUntilChanged()
                .subscribe(userProfile -> {
                    // The switches read the provider's flags rather than fields of the emitted
                    // profile. SwitchCompat fires its checked-change listener from setChecked when
                    // the state actually changes.
                    pushNotificationsSwitch.setChecked(userProfileProvider.isPushNotificationsEnabled());
                    soundsSwitch.setChecked(userProfileProvider.isSoundsEnabled());
                }));

        // Setting a new subscription unsubscribes the previous one, so only the latest toggle's
        // result is handled. For example, quickly switching on and then off leaves only the "off"
        // request observed.
        final SerialSubscription pushSubscription = new SerialSubscription();
        pushNotificationsSwitch.setOnCheckedChangeListener((buttonView, newValue) -> {
            Subscription subscription =
                    userProfileProvider.enablePushNotifications(newValue)
                            .subscribe(userProfile -> {
                                // The request may complete without changing the flag. If the user
                                // turns push on but the provider still reports false, nothing is
                                // logged.
                                if (userProfileProvider.isPushNotificationsEnabled() == newValue) {
                                    Logbook.logPushNotificationsState(newValue);
                                }
                            });

            pushSubscription.set(subscription);
        });
        // Registering the SerialSubscription itself covers whichever request it currently holds.
        addSubscription(pushSubscription);

        final SerialSubscription soundSubscription = new SerialSubscription();
        soundsSwitch.setOnCheckedChangeListener((buttonView, newValue) -> {
            Subscription subscription = userProfileProvider.enableSounds(newValue)
                    .subscribe(userProfile -> {
                        // The same check guards the preference write, so SETTINGS_SOUND_ENABLED
                        // only follows values the provider has accepted.
                        if (userProfileProvider.isSoundsEnabled() == newValue) {
                            Logbook.logPushNotificationsSound(newValue);
                            //set the sounds setting to store to the preferences
                            sharedPreferences.edit()
                                    .putBoolean(SETTINGS_SOUND_ENABLED, newValue)
                                    .apply();
                        }
                    });

            soundSubscription.set(subscription);
        });
        addSubscription(soundSubscription);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notifications_settings);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent conf) {
        // Fills the @Inject fields. They stay null until this runs, and onViewCreated dereferences
        // userProfileProvider.
        conf.inject(this);
    }
}
