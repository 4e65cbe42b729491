/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor;

/** An action: its type (field a) and the values it carries. */
public class Action {

    public final String a;
    private final Object[] values;

    private Action(String type, Object[] values) {
        this.a = type;
        this.values = values;
    }

    public static Action a(String type, Object... values) {
        return new Action(type, values);
    }

    /** The value at index, typed by the caller. */
    @SuppressWarnings("unchecked")
    public <T> T a(int index) {
        return (T) values[index];
    }
}
