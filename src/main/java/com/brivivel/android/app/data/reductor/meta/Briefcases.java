package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.ReduxUtils;
import com.yheriatovych.reductor.Reducer;

/**
 * The user's briefcases. The briefcase feature is not part of this source set, so the slice holds
 * nothing yet.
 */
public interface Briefcases {

    final class State {
    }

    final class BriefcasesReducer {

        private BriefcasesReducer() {
        }

        public static Reducer<State> create() {
            return ReduxUtils.keep(new State());
        }
    }
}
