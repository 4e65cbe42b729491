/* Stand-in for the reductor library (com.yheriatovych.reductor), written from the app's calls: no registry serves it. */
package com.yheriatovych.reductor;

import java.util.concurrent.atomic.AtomicReference;

public final class Cursors {

    private Cursors() {
    }

    /** A cursor on mapper(source state); its listeners are told only when that value changes (equals). */
    public static <S, R> Cursor<R> map(Cursor<S> source, Function<? super S, ? extends R> mapper) {
        return new Cursor<R>() {
            @Override
            public R getState() {
                return mapper.apply(source.getState());
            }

            @Override
            public Cancelable subscribe(StateChangeListener<R> listener) {
                AtomicReference<R> last = new AtomicReference<>(getState());
                return source.subscribe(state -> {
                    R mapped = mapper.apply(state);
                    R previous = last.getAndSet(mapped);
                    if (mapped == null ? previous != null : !mapped.equals(previous)) {
                        listener.onStateChanged(mapped);
                    }
                });
            }
        };
    }
}
