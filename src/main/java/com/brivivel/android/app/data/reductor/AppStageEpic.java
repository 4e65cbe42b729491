package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;

import rx.Observable;

/**
 * An epic of one app stage: it sees the actions dispatched to that stage and the stage's state.
 */
public interface AppStageEpic {
    Observable<Object> run(Observable<Action> actions, Cursor<AppStageState> state);
}
