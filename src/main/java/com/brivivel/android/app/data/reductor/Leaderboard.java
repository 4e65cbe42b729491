package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Reducer;

/**
 * The leaderboard slice of an app stage. The leaderboard is not part of this source set, so the
 * slice holds nothing yet.
 */
public interface Leaderboard {

    final class State {
    }

    final class LeaderboardReducer {

        private LeaderboardReducer() {
        }

        public static Reducer<State> create() {
            return ReduxUtils.keep(new State());
        }
    }
}
