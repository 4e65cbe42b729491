package com.brivivel.android.app.data.reductor;

import com.github.andrewoma.dexx.collection.Set;
import com.github.andrewoma.dexx.collection.Sets;
import com.yheriatovych.reductor.Reducer;

/**
 * The ids of the user's events. The events feature is not part of this source set, so the set
 * stays empty.
 */
public interface Events {

    final class UserEventsReducer {

        private UserEventsReducer() {
        }

        public static Reducer<Set<String>> create() {
            return ReduxUtils.keep(Sets.of());
        }
    }
}
