/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor.observable;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Middleware;
import com.yheriatovych.reductor.Store;

import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/** Runs an epic: it sees each action after the reducers ran, and what it emits is dispatched. */
public final class EpicMiddleware<T> implements Middleware<T> {

    private final Epic<T> epic;

    private EpicMiddleware(Epic<T> epic) {
        this.epic = epic;
    }

    public static <T> EpicMiddleware<T> create(Epic<T> epic) {
        return new EpicMiddleware<>(epic);
    }

    @Override
    public Dispatcher create(Store<T> store, Dispatcher nextDispatcher) {
        // serialized: actions are dispatched from several threads
        Subject<Action, Action> actions = PublishSubject.<Action>create().toSerialized();
        epic.run(actions, store).subscribe(store::dispatch);
        return action -> {
            nextDispatcher.dispatch(action);
            if (action instanceof Action) {
                actions.onNext((Action) action);
            }
        };
    }
}
