package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * Reduces the flavor's part of the store.
 */
public class FlavorAppStateReducer implements Reducer<FlavorAppState> {

    @Override
    public FlavorAppState reduce(FlavorAppState state, Action action) {
        return state == null ? new FlavorAppState() : state;
    }
}
