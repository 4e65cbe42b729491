package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.brivivel.android.app.model.events.Event;

import java.util.Date;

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

    /**
     * The days from start to end, e.g. "March 3 – 5, 2027"; none without both dates.
     */
    public static String getDateSpan(Context context, Date start, Date end) {
        if (start == null || end == null) {
            return null;
        }
        return DateUtils.formatDateRange(context, start.getTime(), end.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * The days from start to end in short, e.g. "Mar 3 – 5", with the year only when it is not this
     * one; none without both dates.
     */
    public static String getShortDateSpan(Context context, Date start, Date end) {
        if (start == null || end == null) {
            return null;
        }
        return DateUtils.formatDateRange(context, start.getTime(), end.getTime(),
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
    }

    /**
     * Whether now lies between the event's start and end; an event without dates is not.
     */
    public static boolean isHappeningNow(Event event) {
        Date now = new Date();
        Date start = Utils.nullSafe(() -> event.card().startDate(), null);
        Date end = Utils.nullSafe(() -> event.card().endDate(), null);
        return start != null && end != null && !now.before(start) && !now.after(end);
    }
}
