/*
 * Immutable outcome of one handler. It is either processed, with the notification id, tag and
 * notification to post, or not processed, with id 0 and a null tag and notification. Callers must
 * check processed() before using the other fields.
 */
package com.brivivel.android.app.gcm;

import android.app.Notification;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PushHandlingResult {
    public abstract boolean processed();

    public abstract int notificationId();

    public abstract String notificationTag();

    public abstract Notification notification();

    public static PushHandlingResult createProcessed(int notificationId,
                                                     String notificationTag,
                                                     Notification notification) {
        return new PushHandlingResultValue(true, notificationId, notificationTag, notification);
    }

    public static PushHandlingResult createNotProcessed() {
        return new PushHandlingResultValue(false, 0, null, null);
    }
}
