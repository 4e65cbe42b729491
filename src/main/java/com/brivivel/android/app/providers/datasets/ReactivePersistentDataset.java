package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.Scheduler;
import rx.a.b.b_2;
import rx.e.a_2;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Data is stored as JSON in SharedPreferences under key, with an in-memory copy of the last parsed
 * or written value. Subclasses supply fetchUpdate, and results are persisted on the writeHandler
 * scheduler.
 */
public abstract class ReactivePersistentDataset<Data, Action> {

    protected final String key;
    private final JavaType javaType;
    private final Scheduler writeScheduler;
    protected final SharedPreferences preferences;
    protected final ObjectMapper mapper;

    /**
     * cachedData is used only when the stored JSON equals cachedJson, so the two are always
     * assigned together.
     */
    protected volatile Data cachedData;
    protected volatile String cachedJson;

    /**
     * Holds the start time of the latest request for each action. A null action is never recorded.
     */
    private final ConcurrentHashMap<Action, Long> lastRequestTimes = new ConcurrentHashMap<>();


    public ReactivePersistentDataset(String key, SharedPreferences preferences,
                                     JavaType javaType, ObjectMapper mapper,
                                     Handler writeHandler) {
        this.key = key;
        this.preferences = preferences;
        this.javaType = javaType;
        this.mapper = mapper;
        this.writeScheduler = b_2.a(writeHandler);
    }

    public Observable<Data> getUpdates() {
        return Observable.a(
                getCachedObservable().k(e -> update()).g(Observable.d()),
                RxUtils.getSharedPrefUpdateObservable(preferences, key)
                    .a(a_2.b())
                    .a((Func1<String, Observable<? extends Data>>) s -> getCachedObservable().g(Observable.d())));
    }

    public Observable<Data> update() {
        return update(null);
    }

    public Observable<Data> update(Action action) {
        // Example: request A starts at 1000 ms and request B for the same action at 1500 ms. If
        // A's result arrives later, the map holds 1500, so A's result is logged and not persisted.
        long requestTime = System.currentTimeMillis();
        if(action != null) {
            lastRequestTimes.put(action, requestTime);
        }

        Observable<Data> result = getCachedObservable()
                .l(e -> (Data) null)
                .g(it -> fetchUpdate(it, action))
                .a(writeScheduler)
                .c(data -> {
                    if (action == null || lastRequestTimes.get(action) == requestTime) {
                        persist(data);
                    } else {
                        c.a.a_2.a("result received, but request is outdated. key=%s, action=%s", key, action);
                    }
                })
                .a(a_2.b())
                .f();

        return result.b(result.a(it -> {

        }, (Action1<Throwable>) e -> c.a.a_2.b(e, "error happened while updating '%s'", key))::f_);
    }

    /**
     * The memory cache is updated before the write. The commit is retried until it returns true,
     * blocking the write thread meanwhile. If serialization fails, nothing is cached or stored.
     */
    void persist(Data result) {
        try {
            String json = mapper.writeValueAsString(result);

            cachedData = result;
            cachedJson = json;
            while (!preferences.edit().putString(key, json).commit()) {
                c.a.a_2.a("changes didn't committed for %s, retrying...", key);
            }
            c.a.a_2.a("changes committed for key=%s", key);
        } catch (JsonProcessingException e) {
            c.a.a_2.b(e, "can not save updated result %s for key %s", result, key);
        }
    }

    Data getBlocking() {
        // Blocks the calling thread until the stored value has been read.
        return getCachedObservable().l(e -> (Data) null).w().a();
    }

    protected abstract Observable<Data> fetchUpdate(Data currentData, Action action);

    private Observable<Data> getCachedObservable() {
        // A missing key becomes an error ("nothing was saved yet"). The literal "null" is a saved
        // null value, not an absence.
        String json = preferences.contains(key) ? preferences.getString(key, null) : null;

        if (json == null) {
            return Observable.b(new RuntimeException("nothing was saved yet"));
        }

        if ("null".equals(json)) {
            return Observable.b((Data) null);
        }

        // Parsing is skipped when the stored string matches the last one seen.
        if (json.equals(cachedJson)) {
            return Observable.b(cachedData);
        }
        return RxUtils.async(() -> {
            try {
                Data data = mapper.readValue(json, javaType);
                cachedData = data;
                cachedJson = json;
                return data;
            } catch (Exception e) {
                c.a.a_2.b(e, "error happened");
                // Unreadable JSON is removed, so the next read sees nothing saved instead of
                // failing again.
                preferences.edit().remove(key).apply();
                throw new RuntimeException(e);
            }
        }, a_2.c());
    }

    protected Scheduler getWriteScheduler() {
        return writeScheduler;
    }

}
