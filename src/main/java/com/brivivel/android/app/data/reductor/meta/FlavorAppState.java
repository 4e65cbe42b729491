package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.BuilderEvents;

/**
 * The state that this flavor of the app adds to the store: the events the user has joined.
 */
public final class FlavorAppState {

    private final BuilderEvents.LocalEventsState yourEvents;

    FlavorAppState(BuilderEvents.LocalEventsState yourEvents) {
        this.yourEvents = yourEvents;
    }

    public BuilderEvents.LocalEventsState yourEvents() {
        return yourEvents;
    }
}
