package com.brivivel.android.app.utils;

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
}
