/*
 * Keeps a list of events through three actions. LOAD marks loading, the epic answers it with a
 * fetch from RpcApi, and the result comes back as LOADED or LOAD_ERROR. The reducer and the epic
 * both pass every action through unwrap first, so they react the same whether an action arrives
 * directly or wrapped for a stage. LocalEventsState has only final fields, and each reducer step
 * returns a new one or EMPTY.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventsResponse;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.github.andrewoma.dexx.collection.IndexedLists;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.annotations.ActionCreator;

import static com.yheriatovych.reductor.observable.Epics.ofType;

/**
 * The events the user has joined ("your events"), kept in the app-wide store. A stage's
 * providers dispatch through their stage, so the reducer and the epic also read these actions
 * inside META_ACTION_DISPATCH_TO_APPSTAGE.
 */
public interface BuilderEvents {

    /**
     * The string constants also serve as the case labels in LocalEventsReducer and the type filter
     * in the epic.
     */
    @ActionCreator
    interface LocalEventsActions {
        String LOAD = "LOCAL_EVENTS_LOAD";
        String LOADED = "LOCAL_EVENTS_LOADED";
        String LOAD_ERROR = "LOCAL_EVENTS_LOAD_ERROR";

        @ActionCreator.Action(LOAD)
        Action load();

        @ActionCreator.Action(LOADED)
        Action loaded(EventsResponse events);

        @ActionCreator.Action(LOAD_ERROR)
        Action loadError(Throwable t);
    }

    /**
     * Shared creator built once from the annotated interface; the epic uses it to turn a response
     * or error into LOADED or LOAD_ERROR.
     */
    LocalEventsActions localEventsActions = Actions.from(LocalEventsActions.class);

    /**
     * The action itself, or the one it carries to an app stage.
     */
    static Action unwrap(Action action) {
        return GlobalAppActions.META_ACTION_DISPATCH_TO_APPSTAGE.equals(action.a) ? action.a(2) : action;
    }

    /**
     * All fields are set once in the constructor; hasHidden is taken from the last LOADED
     * response.
     */
    final class LocalEventsState {

        private final List<Event> events;
        private final boolean loading;
        private final boolean hasHidden;

        LocalEventsState(List<Event> events, boolean loading, boolean hasHidden) {
            this.events = events;
            this.loading = loading;
            this.hasHidden = hasHidden;
        }

        public List<Event> events() {
            return events;
        }

        public boolean loading() {
            return loading;
        }

        public boolean hasHidden() {
            return hasHidden;
        }
    }

    /**
     * A failed load keeps the events loaded before; clearing the user's data forgets them.
     */
    final class LocalEventsReducer implements Reducer<LocalEventsState> {

        /**
         * Starting value with no events, not loading and nothing hidden; META_ACTION_CLEAR returns
         * this same instance.
         */
        private static final LocalEventsState EMPTY = new LocalEventsState(IndexedLists.<Event>of(), false, false);

        @Override
        public LocalEventsState reduce(LocalEventsState state, Action action) {
            if (state == null) {
                state = EMPTY;
            }
            // Unwrapping before the switch lets a stage-wrapped LOAD still set loading.
            action = unwrap(action);
            switch (action.a) {
                case LocalEventsActions.LOAD:
                    // Keeps the current events visible while the new load runs.
                    return new LocalEventsState(state.events, true, state.hasHidden);
                case LocalEventsActions.LOADED:
                    EventsResponse response = action.a(0);
                    // Replaces the list with a copy of response.items rather than merging. For
                    // example, a state with 5 events that receives a response with 3 items ends
                    // with exactly those 3.
                    return new LocalEventsState(IndexedLists.copyOf(response.items), false, response.hasHidden);
                case LocalEventsActions.LOAD_ERROR:
                    // Turns loading off and leaves the rest as it was.
                    return new LocalEventsState(state.events, false, state.hasHidden);
                case GlobalAppActions.META_ACTION_CLEAR:
                    return EMPTY;
            }
            // Any other action returns the state unchanged, which is EMPTY on the first call.
            return state;
        }
    }

    class EventsEpics {

        /**
         * switchMap drops a fetch still running when a newer LOAD arrives, so only the latest
         * request produces LOADED. onErrorReturn turns a failure into one LOAD_ERROR and ends only
         * that inner stream; the epic keeps listening.
         */
        public GlobalAppEpic loadEvents(@ForApplication RpcApi api) {
            return (actions, store) -> actions
                    .map(BuilderEvents::unwrap)
                    .filter(ofType(LocalEventsActions.LOAD))
                    .switchMap(action -> api.fetchYourEvents()
                            .toObservable()
                            .map(localEventsActions::loaded)
                            .onErrorReturn(localEventsActions::loadError));
        }
    }
}
