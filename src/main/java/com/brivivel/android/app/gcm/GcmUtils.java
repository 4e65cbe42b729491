/*
 * Helpers for push setup on the client: checking that Google Play Services can be used, getting a
 * GCM token and registering it with the backend, and creating the three notification channels the
 * handlers post to. attemptToRegisterGCM first calls checkPlayServices and goes on only when it
 * returns null. The token fetch, backend call and preference write then run as one Rx chain. The
 * channel ids here must match the ids passed to the notification builders.
 */
package com.brivivel.android.app.gcm;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.brivivel.android.app.R;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Single;
import rx.Subscription;
import rx.subscriptions.Subscriptions;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class GcmUtils {
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * NotificationHandlerImpl posts on SOCIAL_STORY_CHANNEL, and the register methods below create
     * each channel under these same ids.
     */
    public static final String ANNOUNCEMENT_CHANNEL = "channel_announcement";
    public static final String CHAT_CHANNEL = "channel_chat";
    public static final String SOCIAL_STORY_CHANNEL = "channel_social_story";

    /**
     * Key used for storing RegId
     */
    public static final String PROPERTY_REG_ID = "registration_id";
    /**
     * Preference key for the version code stored next to the registration id on success.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Request code passed with the Play Services error resolution intent.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Says why push cannot be used: a message for the user, plus an optional button label and
     * intent for recovery. Both recovery fields are null when the user cannot resolve the error.
     */
    public static class GcmError {
        public String errorMessage;

        public String recoverActionString;
        public PendingIntent recoverPendingIntent;

        public GcmError(String errorMessage, String recoverActionString, PendingIntent recoverPendingIntent) {
            this.errorMessage = errorMessage;
            this.recoverActionString = recoverActionString;
            this.recoverPendingIntent = recoverPendingIntent;
        }
    }

    /**
     * Returns null when Play Services report result code 0; otherwise it returns a GcmError. For
     * user-resolvable codes the message and button start as a generic pair and are replaced for
     * codes 1, 2 and 3. For example, code 2 gives the update message with an update button, while
     * any other resolvable code keeps the generic text and the OK label.
     */
    public static GcmError checkPlayServices(Activity activity) {
        final GoogleApiAvailability googleAvailability = GoogleApiAvailability.getInstance();
        final int resultCode = googleAvailability.isGooglePlayServicesAvailable(activity);
        if (resultCode != 0) {
            if (googleAvailability.isUserResolvableError(resultCode)) {
                String errorMessage = activity.getString(R.string.problems_with_play_services);
                String buttonName = activity.getString(android.R.string.ok);
                // 2: service version update required, 1: service missing, 3: service disabled
                if (resultCode == 2) {
                    errorMessage = activity.getString(R.string.play_services_needs_to_be_updated);
                    buttonName = activity.getString(R.string.update);
                } else if (resultCode == 1) {
                    errorMessage = activity.getString(R.string.google_play_services_missing);
                    buttonName = activity.getString(R.string.install);
                } else if (resultCode == 3) {
                    errorMessage = activity.getString(R.string.play_services_disabled);
                    buttonName = activity.getString(R.string.enable);
                }
                return new GcmError(errorMessage, buttonName,
                        googleAvailability.getErrorResolutionPendingIntent(activity.getApplicationContext(), resultCode, PLAY_SERVICES_RESOLUTION_REQUEST));
            } else {
                // The user cannot resolve this, so the error carries only a message and no
                // recovery action.
                Timber.d("This device is not supported.");
                return new GcmError(activity.getString(R.string.play_services_error_message), null, null);
            }
        }
        return null;
    }

    /**
     * Returns the subscription so the caller can cancel registration. When Play Services are
     * unusable it returns Subscriptions.empty(), so the result is never null.
     */
    public static Subscription attemptToRegisterGCM(final Activity activity, final RpcApi rpcApi) {
        final GcmError gcmError = checkPlayServices(activity);
        if (gcmError == null) {
            final Context applicationContext = activity.getApplicationContext();
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // retry(3) resubscribes the whole chain after each failure, token fetch included,
            // which gives at most four attempts; the ten-minute timeout covers all of them
            // together. On success the result and the current version code are written with
            // apply(), which does not block; errors are only logged.
            return registerGCMObservable(applicationContext)
                    .flatMap(regId -> rpcApi.deviceSubscribe("gcm", regId))
                    .retry(3L)
                    .timeout(10L, TimeUnit.MINUTES)
                    .subscribe(regId -> prefs.edit()
                                    .putInt(PROPERTY_APP_VERSION, getAppVersion(activity))
                                    .putString(PROPERTY_REG_ID, regId)
                                    .apply(),
                            e -> Timber.d(e, "Can not register GCM"));
        } else {
            Timber.w("No valid Google Play Services APK found.");
        }
        return Subscriptions.empty();
    }

    private static Single<String> registerGCMObservable(final Context appContext) {
        // The token fetch is handed to RxUtils.singleAsync with the io scheduler. The checked
        // IOException is wrapped so it reaches subscribers as an error of the Single, where retry
        // can act on it.
        return RxUtils.singleAsync(() -> {
            try {
                final InstanceID instanceID = InstanceID.getInstance(appContext);
                return instanceID.getToken(GcmUtils.SENDER_ID, "GCM", null);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }, Schedulers.io());
    }

    /**
     * Reads the versionCode of this app's own package; a lookup failure is rethrown unchecked.
     */
    private static int getAppVersion(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * Notification channels exist only from Android O, so on older versions this does nothing. The
     * three register methods build their channels the same way, with default importance, lights
     * and vibration, and differ only in id and display name.
     */
    public static void registerAnnouncementChannel(Context context) {
        if (Utils.isAtLeastO()) {
            CharSequence name = context.getString(R.string.notification_channel_announcement);

            NotificationChannel channel = new NotificationChannel(ANNOUNCEMENT_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void registerChatChannel(Context context) {
        if (Utils.isAtLeastO()) {
            CharSequence name = context.getString(R.string.notification_channel_chat);

            NotificationChannel channel = new NotificationChannel(CHAT_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void registerSocialChannel(Context context) {
        if (Utils.isAtLeastO()) {
            CharSequence name = context.getString(R.string.notification_channel_social_story);

            NotificationChannel channel = new NotificationChannel(SOCIAL_STORY_CHANNEL, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
