package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * The menu item that the app adds to a multi-event app's menu: it opens the search for events.
 */
public class EventSearchFeature extends Feature {

    public static final String TYPE = "fake-event-search";

    public EventSearchFeature(Context context) {
        super(TYPE, TYPE, context.getString(R.string.event_search));
    }
}
