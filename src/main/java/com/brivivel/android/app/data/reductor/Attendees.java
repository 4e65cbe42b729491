package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Reducer;

/**
 * The attendees slice of an app stage. The attendees list is not part of this source set, so the
 * slice holds nothing yet.
 */
public interface Attendees {

    final class State {
    }

    /**
     * What StorageKeys.ATTENDEES holds.
     */
    final class Cache {
    }

    final class AtendeesReducer {

        private AtendeesReducer() {
        }

        public static Reducer<State> create() {
            return ReduxUtils.keep(new State());
        }
    }
}
