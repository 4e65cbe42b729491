/*
 * Runs each action through six slice reducers and puts their results back together as an
 * AppStageState, reusing the previous instance when no slice moved. Instances come only from the
 * Builder, and its build stops unless all six slice reducers are present, so reduce calls every
 * field without checking for null. The reducer keeps no state between calls; all state lives in
 * the AppStageState passed in and returned.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * Combines the six slice reducers of an app stage into one reducer over AppStageState, as
 * GlobalAppStateReducer does for the app-wide state.
 */
public final class AppStageStateReducer implements Reducer<AppStageState> {

    /**
     * Listed in the same order as the AppStageState accessors and the constructor arguments used
     * in reduce.
     */
    private final Reducer<Attendees.State> attendeesReducer;
    private final Reducer<AppSettings.State> settingsReducer;
    private final Reducer<AppConfigs.State> configsReducer;
    private final Reducer<Leaderboard.State> leaderboardReducer;
    private final Reducer<AppNavigation.State> navigationReducer;
    private final Reducer<UserAttendee.State> userAttendeeReducer;

    /**
     * The Builder's references are copied into final fields, so calling setters on the same
     * Builder later does not change a reducer that is already built.
     */
    private AppStageStateReducer(Builder builder) {
        this.attendeesReducer = builder.attendeesReducer;
        this.settingsReducer = builder.settingsReducer;
        this.configsReducer = builder.configsReducer;
        this.leaderboardReducer = builder.leaderboardReducer;
        this.navigationReducer = builder.navigationReducer;
        this.userAttendeeReducer = builder.userAttendeeReducer;
    }

    /**
     * The Builder constructor is private, so this is the only way to get one, and it always starts
     * empty.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * A null state gives every slice reducer null, so each starts at its initial state. The same
     * instance comes back when no slice changed.
     */
    @Override
    public AppStageState reduce(AppStageState state, Action action) {
        // Every slice reducer sees every action, in this fixed order, even when the action is not
        // about its slice. A slice that returns its input unchanged counts as unchanged in the
        // check below.
        Attendees.State attendees = attendeesReducer.reduce(state == null ? null : state.attendees(), action);
        AppSettings.State settings = settingsReducer.reduce(state == null ? null : state.settings(), action);
        AppConfigs.State configs = configsReducer.reduce(state == null ? null : state.configs(), action);
        Leaderboard.State leaderboard = leaderboardReducer.reduce(state == null ? null : state.leaderboard(), action);
        AppNavigation.State navigation = navigationReducer.reduce(state == null ? null : state.navigation(), action);
        UserAttendee.State userAttendee = userAttendeeReducer.reduce(state == null ? null : state.userAttendee(), action);

        // The comparison uses ==, not equals, so a slice reducer that returns a new but equal
        // object still yields a new AppStageState. If only navigationReducer returns a new object,
        // the other five old slices are reused by reference inside the new instance. With a null
        // state there is nothing to reuse, so the first reduce always builds a new one.
        if (state != null
                && attendees == state.attendees()
                && settings == state.settings()
                && configs == state.configs()
                && leaderboard == state.leaderboard()
                && navigation == state.navigation()
                && userAttendee == state.userAttendee()) {
            return state;
        }
        return new AutoValue_AppStageState(attendees, settings, configs, leaderboard, navigation, userAttendee);
    }

    /**
     * Every setter must be called before build.
     */
    public static class Builder {

        /**
         * Each field stays null until its setter runs. Setters accept null, and a missing reducer
         * is only caught by build.
         */
        private Reducer<Attendees.State> attendeesReducer;
        private Reducer<AppSettings.State> settingsReducer;
        private Reducer<AppConfigs.State> configsReducer;
        private Reducer<Leaderboard.State> leaderboardReducer;
        private Reducer<AppNavigation.State> navigationReducer;
        private Reducer<UserAttendee.State> userAttendeeReducer;

        private Builder() {
        }

        /**
         * Setters return this for chaining, and calling the same one twice keeps the last value.
         */
        public Builder attendeesReducer(Reducer<Attendees.State> attendeesReducer) {
            this.attendeesReducer = attendeesReducer;
            return this;
        }

        public Builder settingsReducer(Reducer<AppSettings.State> settingsReducer) {
            this.settingsReducer = settingsReducer;
            return this;
        }

        public Builder configsReducer(Reducer<AppConfigs.State> configsReducer) {
            this.configsReducer = configsReducer;
            return this;
        }

        public Builder leaderboardReducer(Reducer<Leaderboard.State> leaderboardReducer) {
            this.leaderboardReducer = leaderboardReducer;
            return this;
        }

        public Builder navigationReducer(Reducer<AppNavigation.State> navigationReducer) {
            this.navigationReducer = navigationReducer;
            return this;
        }

        public Builder userAttendeeReducer(Reducer<UserAttendee.State> userAttendeeReducer) {
            this.userAttendeeReducer = userAttendeeReducer;
            return this;
        }

        public AppStageStateReducer build() {
            // All six are checked together, so the exception does not say which one is missing.
            if (attendeesReducer == null || settingsReducer == null || configsReducer == null
                    || leaderboardReducer == null || navigationReducer == null || userAttendeeReducer == null) {
                throw new IllegalStateException("every slice reducer of AppStageState must be set");
            }
            return new AppStageStateReducer(this);
        }
    }
}
