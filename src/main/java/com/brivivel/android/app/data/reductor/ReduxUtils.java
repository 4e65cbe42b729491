package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Reducer;

public final class ReduxUtils {

    private ReduxUtils() {
    }

    /**
     * One reducer that runs the given ones in order, each on the state the one before returned.
     */
    @SafeVarargs
    public static <S> Reducer<S> combine(Reducer<S>... reducers) {
        return (state, action) -> {
            for (Reducer<S> reducer : reducers) {
                state = reducer.reduce(state, action);
            }
            return state;
        };
    }

    /**
     * A reducer that starts the state at initial and keeps it.
     */
    public static <S> Reducer<S> keep(S initial) {
        return (state, action) -> state == null ? initial : state;
    }
}
