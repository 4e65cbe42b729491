/*
 * Stand-in for the product's analytics service, which can't be had here: the one Logbook book, registered at start,
 * writes each event with its details to the app's log.
 */
package com.brivivel.android.app.analytics.stories;

import java.util.Arrays;

import timber.log.Timber;

public class TimberAnalyticsBook extends BaseAnalyticsBook {

    @Override
    public void log(String event, String... details) {
        Timber.i("%s %s", event, Arrays.toString(details));
    }
}
