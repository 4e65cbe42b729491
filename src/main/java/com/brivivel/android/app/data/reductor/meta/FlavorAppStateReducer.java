/*
 * Passes every action to the local events reducer and wraps its result in a new FlavorAppState
 * only when that result is a different instance.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * Reduces the flavor's part of the store.
 */
public class FlavorAppStateReducer implements Reducer<FlavorAppState> {

    private final Reducer<BuilderEvents.LocalEventsState> yourEventsReducer = new BuilderEvents.LocalEventsReducer();

    @Override
    public FlavorAppState reduce(FlavorAppState state, Action action) {
        // A null state gives the inner reducer a null events state to start from.
        BuilderEvents.LocalEventsState yourEvents = state == null ? null : state.yourEvents();
        BuilderEvents.LocalEventsState updated = yourEventsReducer.reduce(yourEvents, action);
        return updated == yourEvents ? state : new FlavorAppState(updated);
    }
}
