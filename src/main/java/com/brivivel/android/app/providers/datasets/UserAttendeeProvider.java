package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.UserAttendee;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import rx.Observable;
import rx.Single;

/**
 * The signed-in user's attendee at the stage's event, as the store holds it.
 */
public class UserAttendeeProvider {

    private final Dispatcher dispatcher;
    private final Cursor<UserAttendee.State> userAttendeeCursor;

    public UserAttendeeProvider(Dispatcher dispatcher, Cursor<UserAttendee.State> userAttendeeCursor) {
        this.dispatcher = dispatcher;
        this.userAttendeeCursor = userAttendeeCursor;
    }

    /**
     * Does nothing while a reload is running.
     */
    public void reload() {
        if (!userAttendeeCursor.getState().reloading()) {
            dispatcher.dispatch(UserAttendee.actionsCreator.reload());
        }
    }

    public Attendee attendee() {
        return userAttendeeCursor.getState().attendee();
    }

    /**
     * The attendee (null while there is none) each time no reload is running; subscribing loads
     * it when none is held.
     */
    public Observable<Attendee> attendeeObservable() {
        if (attendee() == null) {
            reload();
        }
        return RxUtils.asObservable(userAttendeeCursor)
                .filter(state -> !state.reloading())
                .map(UserAttendee.State::attendee);
    }

    public Single<Attendee> nonNullAttendeeSingle() {
        return attendeeObservable().first(RxUtils.notNull).toSingle();
    }
}
