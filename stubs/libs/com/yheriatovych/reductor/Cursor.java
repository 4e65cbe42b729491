/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor;

/** Read access to a state and to its changes. */
public interface Cursor<S> {
    S getState();

    Cancelable subscribe(StateChangeListener<S> listener);
}
