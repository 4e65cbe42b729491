/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor;

/** Wraps the next dispatcher of the store's chain. */
public interface Middleware<S> {
    Dispatcher create(Store<S> store, Dispatcher nextDispatcher);
}
