package com.brivivel.android.app.data.reductor;

import com.google.auto.value.AutoValue;

/**
 * The state of one app stage (an app and one of its events).
 */
@AutoValue
public abstract class AppStageState {

    public abstract Attendees.State attendees();

    public abstract AppSettings.State settings();

    public abstract AppConfigs.State configs();

    public abstract Leaderboard.State leaderboard();

    public abstract AppNavigation.State navigation();

    public abstract UserAttendee.State userAttendee();
}
