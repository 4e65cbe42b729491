/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor.observable;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Store;

import rx.Observable;

/** Turns the dispatched actions into more of them, which the store dispatches. */
public interface Epic<T> {
    Observable<Object> run(Observable<Action> actions, Store<T> store);
}
