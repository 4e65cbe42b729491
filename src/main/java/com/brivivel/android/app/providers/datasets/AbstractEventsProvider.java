package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventJoinResponse;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import java.util.List;

import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * The events the user has joined, as the menu and the event screens see them; checking out goes
 * through checkoutEvent, which updates them.
 */
public abstract class AbstractEventsProvider {

    protected final RpcApi api;
    protected final Dispatcher dispatcher;
    protected final Context context;
    protected final Cursor<GlobalAppState> appStateCursor;
    protected final KeenHelper keenHelper;

    protected AbstractEventsProvider(RpcApi api, Dispatcher dispatcher, Context context,
                                     Cursor<GlobalAppState> appStateCursor, KeenHelper keenHelper) {
        this.api = api;
        this.dispatcher = dispatcher;
        this.context = context;
        this.appStateCursor = appStateCursor;
        this.keenHelper = keenHelper;
    }

    public abstract void reload();

    public abstract Observable<List<Event>> getEventsUpdates();

    public abstract List<Event> getEvents();

    public abstract void ignore(Event event);

    public abstract boolean hasHiddenEvents();

    /**
     * Checks out of the event, then loads the events again, so that the event leaves them.
     */
    public Completable checkoutEvent(Event event) {
        return checkout(event).doOnCompleted(this::reload);
    }

    protected abstract Completable checkout(Event event);

    public abstract Single<EventJoinResponse> join(Event event, String redeemCode);
}
