/*
 * Shared base for push handlers. It keeps the application context and preferences and returns a
 * notification builder on a given channel, so subclasses only add the icon, style and content
 * intent before calling build. The sound URI is resolved once in the constructor and attached to
 * each notification only while the sound setting is on.
 */
package com.brivivel.android.app.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

abstract class BasePushHandler implements PushMessageHandler {
    /**
     * Bundle key the handlers read the message text from; it is a non-final package field, so a
     * subclass can point it at another key.
     */
    String messageKey = "message";

    private final Context appContext;
    private final SharedPreferences appPreferences;
    private final Uri notificationSoundUri;

    BasePushHandler(Context appContext, SharedPreferences appPreferences) {
        this.appContext = appContext;
        this.appPreferences = appPreferences;
        this.notificationSoundUri = Uri.parse("android.resource://" + appContext.getPackageName() + "/2131755008");
    }

    NotificationCompat.Builder createNotificationBuilder(String title, String message, String channel) {
        // Read on every build, so a change to the setting applies to the next notification; a
        // missing key counts as enabled.
        final boolean soundEnabled = appPreferences.getBoolean("SETTINGS_SOUND_ENABLED", true);

        return new NotificationCompat.Builder(appContext, channel)
                .setContentTitle((CharSequence) title)
                .setContentText(message)
                .setDefaults(6)
                .setSound(soundEnabled ? notificationSoundUri : null)
                .setAutoCancel(true);
    }
}
