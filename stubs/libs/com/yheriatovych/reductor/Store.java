/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the state. A dispatch runs through the middlewares (the first one outermost) to the reducer;
 * listeners are told when the reducer returns another state instance.
 */
public class Store<S> implements Cursor<S>, Dispatcher {

    private final Reducer<S> reducer;
    private final List<StateChangeListener<S>> listeners = new CopyOnWriteArrayList<>();
    private volatile S state;
    private volatile Dispatcher dispatcher = this::reduce;

    private Store(Reducer<S> reducer) {
        this.reducer = reducer;
        // every reducer turns a null state into its initial state
        this.state = reducer.reduce(null, Action.a("@@INIT"));
    }

    @SafeVarargs
    public static <S> Store<S> a(Reducer<S> reducer, Middleware<S>... middlewares) {
        Store<S> store = new Store<>(reducer);
        for (int i = middlewares.length - 1; i >= 0; i--) {
            store.dispatcher = middlewares[i].create(store, store.dispatcher);
        }
        return store;
    }

    @Override
    public void dispatch(Object action) {
        dispatcher.dispatch(action);
    }

    // dispatches come from Rx schedulers too: one reduce at a time, listeners told in order
    private synchronized void reduce(Object action) {
        S newState = reducer.reduce(state, (Action) action);
        if (newState == state) return;
        state = newState;
        for (StateChangeListener<S> listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public S getState() {
        return state;
    }

    @Override
    public Cancelable subscribe(StateChangeListener<S> listener) {
        listeners.add(listener);
        return () -> listeners.remove(listener);
    }
}
