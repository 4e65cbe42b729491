package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * The menu item that the app adds while the events list hides events: it asks for an event's code.
 */
public class EventCodeFeature extends Feature {

    public static final String TYPE = "fake-event-code";

    public EventCodeFeature(Context context) {
        super(TYPE, TYPE, context.getString(R.string.event_code));
    }
}
