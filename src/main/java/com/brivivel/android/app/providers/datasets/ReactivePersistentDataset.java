/*
 * Stores one value as JSON in SharedPreferences under a single key and exposes it as Rx streams.
 * The last parsed object and its JSON string are cached in memory. Subclasses implement
 * fetchUpdate. update() reads the stored value, passes it to fetchUpdate, persists the result on
 * the write handler's looper and replays it. getUpdates emits the stored value and then re-reads
 * it whenever that preference key changes. For a non-null action, per-action request times keep a
 * slower, older request from overwriting a newer one's result.
 */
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public abstract class ReactivePersistentDataset<Data, Action> {

    protected final String key;
    private final JavaType javaType;
    private final Scheduler writeScheduler;
    protected final SharedPreferences preferences;
    protected final ObjectMapper mapper;

    /**
     * cachedData and cachedJson are always written together under synchronized(this), so
     * cachedData is the parse of cachedJson.
     */
    protected volatile Data cachedData;
    protected volatile String cachedJson;

    /**
     * Latest request time for each action; updates with a null action are not tracked.
     */
    private final ConcurrentHashMap<Action, Long> lastRequestTimes = new ConcurrentHashMap<>();


    public ReactivePersistentDataset(String key, SharedPreferences preferences,
                                     JavaType javaType, ObjectMapper mapper,
                                     Handler writeHandler) {
        this.key = key;
        this.preferences = preferences;
        this.javaType = javaType;
        this.mapper = mapper;
        // Persisting happens on this looper's thread, so writes run one at a time.
        this.writeScheduler = AndroidSchedulers.from(writeHandler.getLooper());
    }

    public Observable<Data> getUpdates() {
        // If nothing is stored or parsing fails, the first segment falls back to update(). If that
        // also fails it completes empty so the change stream still follows. Later read errors are
        // skipped.
        return Observable.concat(
                getCachedObservable().onErrorResumeNext(e -> update()).onErrorResumeNext(Observable.empty()),
                RxUtils.getSharedPrefUpdateObservable(preferences, key)
                    .observeOn(Schedulers.computation())
                    .concatMap(s -> getCachedObservable().onErrorResumeNext(Observable.empty())));
    }

    public Observable<Data> update() {
        return update(null);
    }

    public Observable<Data> update(Action action) {
        // Example: request A for an action starts at 1000 and B at 1500. When A returns the map
        // holds 1500, so A is not persisted, although its subscribers still receive it.
        long requestTime = System.currentTimeMillis();
        if(action != null) {
            lastRequestTimes.put(action, requestTime);
        }

        Observable<Data> result = getCachedObservable()
                .onErrorReturn(e -> (Data) null)
                .flatMap(it -> fetchUpdate(it, action))
                .observeOn(writeScheduler)
                .doOnNext(data -> {
                    if (action == null || lastRequestTimes.get(action) == requestTime) {
                        persist(data);
                    } else {
                        Timber.d("result received, but request is outdated. key=%s, action=%s", key, action);
                    }
                })
                .observeOn(Schedulers.computation())
                .cache();

        // Subscribes at once, so the fetch runs even if the caller never subscribes. Errors are
        // logged there, and unsubscribing the returned observable cancels that subscription.
        return result.doOnUnsubscribe(result.subscribe(it -> {

        }, e -> Timber.w(e, "error happened while updating '%s'", key))::unsubscribe);
    }

    void persist(Data result) {
        try {
            // Serializes outside the lock. The cache is updated before the commit, so the read
            // triggered by the preference change matches cachedJson and skips parsing.
            String json = mapper.writeValueAsString(result);

            synchronized (this) {
                cachedData = result;
                cachedJson = json;
            }
            while (!preferences.edit().putString(key, json).commit()) {
                Timber.d("changes didn't committed for %s, retrying...", key);
            }
            Timber.d("changes committed for key=%s", key);
        } catch (JsonProcessingException e) {
            Timber.w(e, "can not save updated result %s for key %s", result, key);
        }
    }

    Data getBlocking() {
        // Blocks the calling thread and yields null when nothing is stored or parsing fails.
        return getCachedObservable().onErrorReturn(e -> (Data) null).toBlocking().first();
    }

    protected abstract Observable<Data> fetchUpdate(Data currentData, Action action);

    private Observable<Data> getCachedObservable() {
        // A missing key yields an error, while the string "null" (Jackson's output for a null
        // value) yields a null value.
        String json = preferences.contains(key) ? preferences.getString(key, null) : null;

        if (json == null) {
            return Observable.error(new RuntimeException("nothing was saved yet"));
        }

        if ("null".equals(json)) {
            return Observable.just((Data) null);
        }

        synchronized (this) {
            // A match means the cache already holds this exact value, so no parse is needed.
            if (json.equals(cachedJson)) {
                return Observable.just(cachedData);
            }
        }
        // Parses on the io scheduler. If parsing fails the key is removed, so later reads report
        // that nothing is stored instead of failing again, and the error still reaches the
        // subscriber.
        return RxUtils.async(() -> {
            try {
                Data data = mapper.readValue(json, javaType);
                synchronized (this) {
                    cachedData = data;
                    cachedJson = json;
                }
                return data;
            } catch (Exception e) {
                Timber.w(e, "error happened");
                preferences.edit().remove(key).apply();
                throw new RuntimeException(e);
            }
        }, Schedulers.io());
    }

    protected Scheduler getWriteScheduler() {
        return writeScheduler;
    }

}
