package com.brivivel.android.app.utils.rx;

import android.content.SharedPreferences;

import com.yheriatovych.reductor.Cancelable;
import com.yheriatovych.reductor.Cursor;

import java.util.List;

import rx.Emitter;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;
import rx.functions.Func1;

public final class RxUtils {

    private RxUtils() {
    }

    public static final Func1<Object, Boolean> notNull = value -> value != null;

    /**
     * The cursor's state now, then each new state; a slow subscriber gets the latest.
     */
    public static <S> Observable<S> asObservable(Cursor<S> cursor) {
        return Observable.create(emitter -> {
            emitter.onNext(cursor.getState());
            Cancelable cancelable = cursor.subscribe(emitter::onNext);
            emitter.setCancellation(cancelable::cancel);
        }, Emitter.BackpressureMode.LATEST);
    }

    /**
     * The value that the function returns, computed on the scheduler.
     */
    public static <T> Observable<T> async(Func0<T> function, Scheduler scheduler) {
        return Observable.fromCallable(function::call).subscribeOn(scheduler);
    }

    /**
     * The same as async, as a Single.
     */
    public static <T> rx.Single<T> singleAsync(Func0<T> function, Scheduler scheduler) {
        return async(function, scheduler).toSingle();
    }

    /**
     * The key each time its value in the preferences changes.
     */
    public static Observable<String> getSharedPrefUpdateObservable(SharedPreferences preferences, String key) {
        return Observable.create(emitter -> {
            SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, changedKey) -> {
                if (key.equals(changedKey)) {
                    emitter.onNext(changedKey);
                }
            };
            preferences.registerOnSharedPreferenceChangeListener(listener);
            emitter.setCancellation(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener));
        }, Emitter.BackpressureMode.LATEST);
    }

    /**
     * Every item newer than rev: the loader gives the page (a List of items) after a rev, and the
     * next page is asked after the highest rev of the one before, until a page is empty.
     */
    @SuppressWarnings("unchecked")
    public static <T> Observable<T> loadAllfromLastRev(String rev, Func1<String, Observable<Object>> pageLoader,
                                                       Func1<T, String> revOf) {
        return pageLoader.call(rev).concatMap(page -> {
            List<T> items = (List<T>) page;
            String lastRev = null;
            for (T item : items) {
                String itemRev = revOf.call(item);
                if (lastRev == null || itemRev.compareTo(lastRev) > 0) {
                    lastRev = itemRev;
                }
            }
            return items.isEmpty() ? Observable.<T>empty()
                    : Observable.from(items).concatWith(loadAllfromLastRev(lastRev, pageLoader, revOf));
        });
    }
}
