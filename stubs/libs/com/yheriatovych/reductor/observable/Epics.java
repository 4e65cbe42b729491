/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor.observable;

import com.yheriatovych.reductor.Action;

import java.util.Arrays;
import java.util.List;

import rx.functions.Func1;

public final class Epics {

    private Epics() {
    }

    /** Passes the actions whose type is among the given ones. */
    public static Func1<Action, Boolean> ofType(String... types) {
        List<String> accepted = Arrays.asList(types);
        return action -> accepted.contains(action.a);
    }
}
