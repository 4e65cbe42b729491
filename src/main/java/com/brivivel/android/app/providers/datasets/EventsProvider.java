/*
 * Serves the current user's events from the flavour app state and turns reload requests into a
 * load action sent to the store. Event reads and update streams come from the yourEvents() slice
 * of flavourAppStateCursor, not from the global state cursor handed to the parent. Checkout and
 * join call the RPC API directly and skip the store. A list load is started implicitly only when a
 * caller subscribes to updates while the list is empty and idle.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import java.util.Collections;
import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

public class EventsProvider extends AbstractEventsProvider {

    /**
     * Cursor whose yourEvents() slice supplies every event read and update in this class.
     */
    private final Cursor<FlavorAppState> flavourAppStateCursor;

    EventsProvider(RpcApi api,
                   Dispatcher dispatcher,
                   Context context,
                   Cursor<GlobalAppState> appStateCursor,
                   KeenHelper keenHelper,
                   Cursor<FlavorAppState> flavourAppStateCursor) {

        super(api, dispatcher, context, appStateCursor, keenHelper);
        this.flavourAppStateCursor = flavourAppStateCursor;
    }

    @Override
    public void reload() {
        // Dispatches on every call, with no check for a load already running, unlike
        // getEventsUpdates.
        dispatcher.dispatch(BuilderEvents.localEventsActions.load());
    }

    @Override
    public Observable<List<Event>> getEventsUpdates() {
        BuilderEvents.LocalEventsState state = flavourAppStateCursor.getState().yourEvents();
        // Starts a load only if the list is empty and none is running, so repeated subscribers
        // don't queue duplicate loads. An empty list whose load has finished is not reloaded here.
        if (state.events().isEmpty() && !state.loading()) {
            dispatcher.dispatch(BuilderEvents.localEventsActions.load());
        }

        // Maps each state the cursor delivers to its current event list.
        return RxUtils.asObservable(flavourAppStateCursor)
                .map(s -> s.yourEvents().events().asList());
    }

    @Override
    public List<Event> getEvents() {
        // Snapshot at call time; later changes arrive only through getEventsUpdates.
        return flavourAppStateCursor.getState().yourEvents().events().asList();
    }

    @Override
    public void ignore(Event event) {
        // Always throws, so callers of this provider must not offer ignoring an event.
        throw new UnsupportedOperationException("Not implemented for Branded Apps");
    }

    @Override
    public boolean hasHiddenEvents() {
        return flavourAppStateCursor.getState().yourEvents().hasHidden();
    }

    @Override
    protected Completable checkout(Event event) {
        return api.checkoutEvent(event.id());
    }

    @Override
    public Single<EventJoinResponse> join(Event event, String redeemCode) {
        // Keeps the response id and rev and passes an empty map as the third field.
        return api.joinEvent(event.id(), redeemCode)
                .map(response ->
                    EventJoinResponse.create(response.id, response.rev, Collections.emptyMap())
                );
    }
}
