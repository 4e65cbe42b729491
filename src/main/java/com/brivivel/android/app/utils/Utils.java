package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.config.Appearance;

import java.util.Comparator;

import rx.functions.Func0;
import rx.functions.Func1;

/**
 * Small helpers shared across the app.
 */
public class Utils {

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Returns what the getter returns, or the fallback when a link of its chain is null.
     */
    public static <T> T nullSafe(Func0<T> getter, T fallback) {
        try {
            return getter.call();
        } catch (NullPointerException e) {
            return fallback;
        }
    }

    /**
     * Orders items by the key that the selector takes from each.
     */
    public static <T, C extends Comparable<? super C>> Comparator<T> compareBy(Func1<T, C> selector) {
        return (left, right) -> selector.call(left).compareTo(selector.call(right));
    }

    /**
     * The key of an app stage: the app id, joined with the event id when there is one.
     */
    public static String extractAppEventKey(String appId, String eventId) {
        return isEmpty(eventId) ? appId : appId + "/" + eventId;
    }

    /**
     * The config's background colour, else the app's own.
     */
    public static int getBackgroundColor(Context context, Appearance appearance) {
        return parseColor(nullSafe(() -> appearance.backgroundColor(), null), ContextCompat.getColor(context, R.color.app_background));
    }

    /**
     * The config's foreground colour, else the app's default accent.
     */
    public static int getForegroundColor(Appearance appearance) {
        return parseColor(nullSafe(() -> appearance.foregroundColor(), null), Color.parseColor("#258FED"));
    }

    private static int parseColor(String color, int fallback) {
        try {
            return isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
