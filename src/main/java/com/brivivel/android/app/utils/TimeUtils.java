package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Times as the app shows them.
 */
public class TimeUtils {

    /**
     * How long ago the time was, e.g. "5 min. ago", counted in minutes at the least.
     */
    public static String getRelativeTimeSpanString(long millis, Context context) {
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }
}
