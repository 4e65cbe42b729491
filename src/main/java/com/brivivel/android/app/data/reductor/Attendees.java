/*
 * Defines the attendees slice of an app stage: action types and their creators, the immutable
 * State and ViewState, a reducer over them, and epics that turn requests into RpcApi calls. RELOAD
 * or LOAD_MORE first sets a loading flag in the reducer. The matching epic then calls the API and
 * emits RELOADED, LOADED_MORE or ERROR, which the reducer accepts only while that flag is still
 * set. The reload epic reads the sorting from the stage state, so SET_SORTING must come before the
 * RELOAD that should use it.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.github.andrewoma.dexx.collection.IndexedLists;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.ActionCreator;

import static com.yheriatovych.reductor.observable.Epics.ofType;

import rx.Observable;

/**
 * The attendees slice of an app stage: the event's attendees in the chosen order, a page at a
 * time, and what the list can be filtered by.
 */
public interface Attendees {

    /**
     * Each constant is an action type. Both the reducer's switch and the epics' ofType filters
     * match actions by these strings, so changing a value changes what both sides react to.
     */
    @ActionCreator
    interface ActionsCreator {
        String RELOAD = "ATTENDEES_RELOAD";
        String LOAD_MORE = "ATTENDEES_LOAD_MORE";
        String SET_SORTING = "ATTENDEES_SET_SORTING";
        String RELOADED = "ATTENDEES_RELOADED";
        String LOADED_MORE = "ATTENDEES_LOADED_MORE";
        String ERROR = "ATTENDEES_ERROR";
        String AVAILABLE_FILTERS_UPDATED = "ATTENDEES_AVAILABLE_FILTERS_UPDATED";

        @ActionCreator.Action(RELOAD)
        Action reload();

        @ActionCreator.Action(LOAD_MORE)
        Action loadMore();

        /**
         * Only records the sorting; the attendees already loaded are neither refetched nor
         * reordered.
         */
        @ActionCreator.Action(SET_SORTING)
        Action setSorting(AttendeesConfig.Sorting sorting);

        @ActionCreator.Action(RELOADED)
        Action reloaded(StreamResponse<Attendee> page);

        @ActionCreator.Action(LOADED_MORE)
        Action loadedMore(StreamResponse<Attendee> page);

        /**
         * failedAt: when the request failed, in System.currentTimeMillis() terms.
         */
        @ActionCreator.Action(ERROR)
        Action error(Throwable error, long failedAt);

        /**
         * Emitted only when the filters request succeeds.
         */
        @ActionCreator.Action(AVAILABLE_FILTERS_UPDATED)
        Action availableFiltersUpdated(AttendeeAvailableFilters filters);
    }

    /**
     * Shared creator instance; the epics build their result actions through it, for example
     * Attendees.actions::reloaded.
     */
    ActionsCreator actions = Actions.from(ActionsCreator.class);

    final class State {

        /**
         * A dexx persistent list: append returns a new list, so the list held by an older State is
         * never altered.
         */
        private final List<Attendee> attendees;
        private final String cursor;
        private final AttendeesConfig.Sorting sorting;
        private final AttendeeAvailableFilters attendeeAvailableFilters;
        private final ViewState viewState;

        State(List<Attendee> attendees, String cursor, AttendeesConfig.Sorting sorting,
              AttendeeAvailableFilters attendeeAvailableFilters, ViewState viewState) {
            this.attendees = attendees;
            this.cursor = cursor;
            this.sorting = sorting;
            this.attendeeAvailableFilters = attendeeAvailableFilters;
            this.viewState = viewState;
        }

        public List<Attendee> attendees() {
            return attendees;
        }

        /**
         * The next page's cursor; null once the last page is in.
         */
        public String cursor() {
            return cursor;
        }

        public AttendeesConfig.Sorting sorting() {
            return sorting;
        }

        public AttendeeAvailableFilters attendeeAvailableFilters() {
            return attendeeAvailableFilters;
        }

        public ViewState viewState() {
            return viewState;
        }
    }

    /**
     * hasData turns true with the first accepted page and stays true through later reloads and
     * errors. The reducer never sets loading and loadingMore together: RELOAD clears loadingMore,
     * and LOAD_MORE is refused while loading.
     */
    final class ViewState {

        private final boolean hasData;
        private final boolean loading;
        private final boolean loadingMore;
        /**
         * Set only by ERROR and 0 until then; unlike error, it survives later reloads and pages.
         */
        private final long lastFailedRequest;
        private final Throwable error;

        ViewState(boolean hasData, boolean loading, boolean loadingMore, long lastFailedRequest, Throwable error) {
            this.hasData = hasData;
            this.loading = loading;
            this.loadingMore = loadingMore;
            this.lastFailedRequest = lastFailedRequest;
            this.error = error;
        }

        public boolean hasData() {
            return hasData;
        }

        public boolean loading() {
            return loading;
        }

        public boolean loadingMore() {
            return loadingMore;
        }

        public long lastFailedRequest() {
            return lastFailedRequest;
        }

        public Throwable error() {
            return error;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ViewState)) {
                return false;
            }
            ViewState that = (ViewState) o;
            // error is compared by reference, so two ViewStates holding different but equal
            // Throwables are unequal.
            return hasData == that.hasData && loading == that.loading && loadingMore == that.loadingMore
                    && lastFailedRequest == that.lastFailedRequest && error == that.error;
        }

        @Override
        public int hashCode() {
            // error is left out, so objects that are equal still get equal hashes. Example:
            // hasData true, loading false, loadingMore true and lastFailedRequest 5 give 4 + 0 + 1
            // + 8 * 5 = 45.
            return (hasData ? 4 : 0) + (loading ? 2 : 0) + (loadingMore ? 1 : 0) + 8 * Long.hashCode(lastFailedRequest);
        }
    }

    /**
     * What StorageKeys.ATTENDEES holds; the attendees are not cached in this source set.
     */
    final class Cache {
    }

    /**
     * A page that arrives after a newer reload started is dropped: reload ends loading more.
     */
    final class AtendeesReducer implements Reducer<State> {

        private AtendeesReducer() {
        }

        public static Reducer<State> create() {
            return new AtendeesReducer();
        }

        @Override
        public State reduce(State state, Action action) {
            if (state == null) {
                // The null cursor here means LOAD_MORE is ignored until a first page has arrived.
                state = new State(IndexedLists.<Attendee>of(), null, AttendeesConfig.Sorting.firstName,
                        AttendeeAvailableFilters.empty(), new ViewState(false, false, false, 0, null));
            }
            ViewState view = state.viewState;
            switch (action.a) {
                case ActionsCreator.RELOAD:
                    // The list and hasData are kept, so the old attendees stay visible during the
                    // reload.
                    return with(state, new ViewState(view.hasData, true, false, view.lastFailedRequest, null));
                case ActionsCreator.LOAD_MORE:
                    // Ignored when there is no next page (cursor null) or while a reload runs;
                    // both cases return the same State instance.
                    return state.cursor == null || view.loading ? state
                            : with(state, new ViewState(view.hasData, false, true, view.lastFailedRequest, null));
                case ActionsCreator.SET_SORTING:
                    return new State(state.attendees, state.cursor, action.a(0), state.attendeeAvailableFilters, view);
                case ActionsCreator.RELOADED:
                case ActionsCreator.LOADED_MORE: {
                    boolean more = ActionsCreator.LOADED_MORE.equals(action.a);
                    // An ERROR clears both flags, so a page that arrives after it is dropped too.
                    // For example, LOAD_MORE, then ERROR, then LOADED_MORE leaves the list as it
                    // was.
                    if (more ? !view.loadingMore : !view.loading) {
                        return state;
                    }
                    StreamResponse<Attendee> page = action.a(0);
                    // A reload starts from an empty list; loading more appends the page's items
                    // after the current ones, in page order.
                    List<Attendee> attendees = more ? state.attendees : IndexedLists.<Attendee>of();
                    for (Attendee attendee : page.items()) {
                        attendees = attendees.append(attendee);
                    }
                    // The cursor is kept only when the page reports a next one; storing null here
                    // is what stops further LOAD_MORE. Both flags and the error are cleared, but
                    // lastFailedRequest is kept.
                    return new State(attendees, page.hasNext() ? page.cursor() : null, state.sorting,
                            state.attendeeAvailableFilters, new ViewState(true, false, false, view.lastFailedRequest, null));
                }
                case ActionsCreator.ERROR:
                    // The list, cursor and hasData stay as they were.
                    return with(state, new ViewState(view.hasData, false, false, action.a(1), action.a(0)));
                case ActionsCreator.AVAILABLE_FILTERS_UPDATED:
                    return new State(state.attendees, state.cursor, state.sorting, action.a(0), view);
            }
            // Unknown action types return the same instance, which AppStageStateReducer treats as
            // no change.
            return state;
        }

        private static State with(State state, ViewState viewState) {
            return new State(state.attendees, state.cursor, state.sorting, state.attendeeAvailableFilters, viewState);
        }
    }

    class EpicsModule {

        /**
         * The first page in the state's sorting.
         */
        public AppStageEpic reload(RpcApi api) {
            // switchMap drops the previous request when a new RELOAD arrives, so only the newest
            // reload emits. The sorting is read when the RELOAD passes through. A failure becomes
            // an ERROR action stamped with the current time, and the stream does not end.
            return (actions, state) -> actions
                    .filter(ofType(ActionsCreator.RELOAD))
                    .switchMap(action -> api.attendeesInitialConfig(AttendeesConfig.fetch(state.getState().attendees().sorting()))
                            .toObservable()
                            .map(Attendees.actions::reloaded)
                            .onErrorReturn(error -> Attendees.actions.error(error, System.currentTimeMillis())));
        }

        public AppStageEpic reloadAvailableFilters(RpcApi api) {
            // Triggered by the same RELOAD actions as reload. Errors complete empty, so no ERROR
            // reaches the reducer and the previous filters stay.
            return (actions, state) -> actions
                    .filter(ofType(ActionsCreator.RELOAD))
                    .switchMap(action -> api.attendeeAvailableFilters()
                            .toObservable()
                            .map(Attendees.actions::availableFiltersUpdated)
                            .onErrorResumeNext(Observable.empty()));
        }

        /**
         * The page after the last one in the state, while loading more (the reducer starts it
         * only while there is a next page).
         */
        public AppStageEpic loadMore(RpcApi api) {
            // The loadingMore check skips requests the reducer refused, and the cursor is read
            // when the request starts. takeUntil drops an in-flight page once a RELOAD arrives,
            // and switchMap drops an older page request when a newer LOAD_MORE gets through.
            return (actions, state) -> actions
                    .filter(ofType(ActionsCreator.LOAD_MORE))
                    .filter(action -> state.getState().attendees().viewState().loadingMore())
                    .switchMap(action -> api.attendeesFetchPage(state.getState().attendees().cursor())
                            .toObservable()
                            .map(Attendees.actions::loadedMore)
                            .onErrorReturn(error -> Attendees.actions.error(error, System.currentTimeMillis()))
                            .takeUntil(actions.filter(ofType(ActionsCreator.RELOAD))));
        }
    }
}
