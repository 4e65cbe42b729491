/*
 * Concrete value type behind PushHandlingResult: the four fields are set once in the constructor,
 * and toString, equals and hashCode are all based on those values.
 */
package com.brivivel.android.app.gcm;

import android.app.Notification;

final class PushHandlingResultValue extends PushHandlingResult {
    private final boolean processedFlag;
    private final int notificationIdValue;
    private final String notificationTagValue;
    private final Notification notificationValue;


    PushHandlingResultValue(boolean processed, int notificationId, String notificationTag, Notification notification) {
        this.processedFlag = processed;
        this.notificationIdValue = notificationId;
        this.notificationTagValue = notificationTag;
        this.notificationValue = notification;
    }

    @Override
    public boolean processed() {
        return processedFlag;
    }

    @Override
    public int notificationId() {
        return notificationIdValue;
    }

    @Override
    public String notificationTag() {
        return notificationTagValue;
    }

    @Override
    public Notification notification() {
        return notificationValue;
    }


    @Override
    public String toString() {
        return "PushHandlingResult{"
                + "processed=" + processedFlag + ", "
                + "notificationId=" + notificationIdValue + ", "
                + "notificationTag=" + notificationTagValue + ", "
                + "notification=" + notificationValue
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any PushHandlingResult through its accessors, not only this class. Tag
        // and notification are compared null-safely with equals, so any two not-processed results
        // are equal.
        if (o instanceof PushHandlingResult) {
            PushHandlingResult that = (PushHandlingResult) o;
            return (this.processedFlag == that.processed())
                    && (this.notificationIdValue == that.notificationId())
                    && (this.notificationTagValue == null ? that.notificationTag() == null : this.notificationTagValue.equals(that.notificationTag()))
                    && (this.notificationValue == null ? that.notification() == null : this.notificationValue.equals(that.notification()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash, using 0 for null references. The fields hashed are exactly
        // those compared in equals, so equal results get equal hashes; for example, every
        // not-processed result folds in 1237 for false and then zeros.
        int h = 1;
        h *= 1000003;
        h ^= processedFlag ? 1231 : 1237;
        h *= 1000003;
        h ^= notificationIdValue;
        h *= 1000003;
        h ^= (notificationTagValue == null) ? 0 : this.notificationTagValue.hashCode();
        h *= 1000003;
        h ^= (notificationValue == null) ? 0 : this.notificationValue.hashCode();
        return h;
    }
}
