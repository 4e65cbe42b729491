package com.brivivel.android.app.data.reductor;

import android.os.Handler;
import android.os.Looper;

import com.yheriatovych.reductor.Middleware;

/**
 * Hands each action on on the Android main thread, so reducers and state listeners run there.
 */
public final class MainThreadMiddleware {

    private MainThreadMiddleware() {
    }

    public static <S> Middleware<S> create() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        return (store, nextDispatcher) -> action -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                nextDispatcher.dispatch(action);
            } else {
                mainThread.post(() -> nextDispatcher.dispatch(action));
            }
        };
    }
}
