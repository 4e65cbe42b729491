/*
 * Exposes the attendee list state held in a reductor store and turns UI requests into dispatched
 * actions. Reads come from the cursor's current state or its observable. Writes go only through
 * the dispatcher, so their results arrive later as new states.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import rx.Observable;
import timber.log.Timber;

public class AttendeesProvider {

    private final Cursor<Attendees.State> attendeesCursor;
    private final Dispatcher dispatcher;

    /**
     * Milliseconds that must pass after the last failed request before loadMore may dispatch
     * again.
     */
    private static final long DELAY_BETWEEN_FAILED_REQUEST_RETRY = 1000;


    public AttendeesProvider(Cursor<Attendees.State> attendeesCursor, Dispatcher dispatcher) {
        this.attendeesCursor = attendeesCursor;
        this.dispatcher = dispatcher;
    }

    /**
     * Besides returning the stream, this starts a reload when there is no data or the list is
     * empty, unless a load is already running, so callers need not call reload first.
     */
    public Observable<Attendees.State> attendeesStateUpdates() {
        final Attendees.State currentState = attendeesCursor.getState();
        final Attendees.ViewState vs = currentState.viewState();

        if ((!vs.hasData() || currentState.attendees().isEmpty()) && !vs.loading()) {
            Timber.d("reloading for sorting [%s]", currentState.sorting());
            reload();
        }
        return RxUtils.asObservable(attendeesCursor);
    }

    public void loadMore() {
        final Attendees.ViewState viewState = attendeesCursor.getState().viewState();

        if (!viewState.loadingMore()) {
            // E.g. a failure at 5000 ms and a call at 5800 ms give 800, not above 1000, so nothing
            // is dispatched; the call is dropped, not delayed.
            final boolean canDispatch = System.currentTimeMillis() - viewState.lastFailedRequest() > DELAY_BETWEEN_FAILED_REQUEST_RETRY;

            if (canDispatch) {
                dispatcher.dispatch(Attendees.actions.loadMore());
            }
        }
    }

    public void reload() {
        dispatcher.dispatch(Attendees.actions.reload());
    }

    public void setSorting(AttendeeSorting sorting) {
        dispatcher.dispatch(Attendees.actions.setSorting(map(sorting)));
    }

    /**
     * Any constant other than the four listed falls through to the exception, and a null sorting
     * throws from the switch itself.
     */
    private AttendeesConfig.Sorting map(AttendeeSorting sorting) {
        switch (sorting) {
            case RATING: return AttendeesConfig.Sorting.leaderboard;
            case NAME: return AttendeesConfig.Sorting.firstName;
            case LASTNAME: return AttendeesConfig.Sorting.lastName;
            case COMPANY: return AttendeesConfig.Sorting.company;
        }
        throw new IllegalStateException("NONE should not be mapped, and probable needs to be deleted");
    }

    /**
     * distinctUntilChanged drops states whose view state equals the previous one, whereas
     * selectedSortingObservable emits on every state.
     */
    public Observable<Attendees.ViewState> viewStates() {
        return RxUtils.asObservable(attendeesCursor)
                .map(Attendees.State::viewState)
                .distinctUntilChanged();
    }

    public Observable<AttendeesConfig.Sorting> selectedSortingObservable() {
        return RxUtils.asObservable(attendeesCursor)
                .map(Attendees.State::sorting);
    }

    public AttendeeAvailableFilters availableFilters() {
        return attendeesCursor.getState().attendeeAvailableFilters();
    }
}
