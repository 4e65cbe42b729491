/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor;

public interface Dispatcher {
    void dispatch(Object action);
}
