/*
 * Keeps the app stage configuration as Reductor state. The file defines action creators, immutable
 * AutoValue State and ViewState, reducer functions keyed to those actions, and epics. A RELOAD
 * action marks the state as loading. The reload epic then calls api.hubSnapshot and answers with
 * NOT_MODIFIED, UPDATED or RELOAD_ERROR, which the reducer folds back into state. The cacheConfig
 * epic watches state and persists each new config. rehydrate reads that copy back at start-up, so
 * a saved config is available before any reload finishes.
 */
package com.brivivel.android.app.data.reductor;

import android.support.annotation.Nullable;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Actions;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public interface AppConfigs {

    /**
     * Actions.from returns an implementation of the annotated interface. Each method builds an
     * Action of its declared type carrying the call's arguments.
     */
    ConfigActions actions = Actions.from(ConfigActions.class);

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface ConfigActions {

        String RELOAD = "APP_CONFIG_RELOAD";
        /**
         * The tag becomes the action's first argument and is read back by the reload epic with
         * action.a(0).
         */
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RELOAD)
        Action reload(String tag);

        String UPDATED = "APP_CONFIG_UPDATED";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATED)
        Action updated(AppStageConfig config);

        String NOT_MODIFIED = "APP_CONFIG_NOT_MODIFIED";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = NOT_MODIFIED)
        Action configNotModified();

        String RELOAD_ERROR = "APP_CONFIG_RELOAD_ERROR";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RELOAD_ERROR)
        Action reloadError(Throwable reason);

        String RESTORE_CONFIG = "APP_CONFIG_RESTORE";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RESTORE_CONFIG)
        Action restoreConfig(AppStageConfig cachedConfig);
    }

    /**
     * appConfig stays null until a config is restored from storage or received from the hub.
     */
    @AutoValue
    abstract class State {

        public abstract ViewState viewState();

        @Nullable
        public abstract AppStageConfig appConfig();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder viewState(ViewState viewState);

            public abstract Builder appConfig(AppStageConfig appConfig);

            public abstract State build();
        }

        static Builder builder() {
            return new AutoValue_AppConfigs_State.Builder();
        }

        public abstract Builder toBuilder();
    }

    /**
     * hasData turns true once a config is present. lastNotModifiedCheck is the wall-clock time in
     * ms of the last not-modified answer, and any newly stored config resets it to 0.
     */
    @AutoValue
    abstract class ViewState {

        public abstract boolean hasData();

        public abstract boolean loading();

        public abstract long lastNotModifiedCheck();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract ViewState.Builder hasData(boolean hasData);

            public abstract ViewState.Builder loading(boolean loading);

            public abstract ViewState.Builder lastNotModifiedCheck(long ms);

            public abstract ViewState build();
        }

        public static ViewState.Builder builder() {
            return new $AutoValue_AppConfigs_ViewState.Builder();
        }

        public static ViewState empty() {
            return builder()
                    .hasData(false)
                    .loading(false)
                    .lastNotModifiedCheck(0)
                    .build();
        }

        public abstract ViewState.Builder toBuilder();

        /**
         * Copies this view state with only loading changed.
         */
        public abstract ViewState withLoading(boolean loading);
    }

    /**
     * Each method takes the current State plus the payload of the like-named action and returns a
     * new State built from it. base itself is not altered.
     */
    abstract class ConfigReducer implements Reducer<State> {

        static ConfigReducer create() {
            return new ConfigReducerImpl();
        }

        /**
         * Starts with no config and an empty view state: no data, not loading, check time 0.
         */
        State initialState() {
            return State.builder()
                    .viewState(ViewState.empty())
                    .build();
        }

        /**
         * Reads the key that cacheConfig writes. A null result means nothing was cached, so base
         * is returned unchanged.
         */
        State rehydrate(State base, Persister persister) {
            AppStageConfig cachedConfig = persister.load(StorageKeys.APP_STAGE_CONFIG);
            if (cachedConfig != null) {
                return base.toBuilder()
                        .appConfig(cachedConfig)
                        .viewState(
                                base.viewState()
                                        .toBuilder()
                                        .hasData(true)
                                        .loading(false)
                                        .lastNotModifiedCheck(0)
                                        .build()
                        )
                        .build();
            } else {
                return base;
            }
        }

        State updated(State base, AppStageConfig config) {
            return base.toBuilder()
                    .appConfig(config)
                    .viewState(
                            base.viewState()
                                    .toBuilder()
                                    .hasData(true)
                                    .loading(false)
                                    .lastNotModifiedCheck(0)
                                    .build()
                    )
                    .build();
        }

        /**
         * The tag is not used here. Only loading flips to true, and the current config and hasData
         * are kept while the request runs.
         */
        State reload(State base, String tag) {
            return base.toBuilder()
                    .viewState(
                            base.viewState()
                                    .withLoading(true)
                    )
                    .build();
        }

        /**
         * The current config is kept. Only loading is cleared and the check time is set to now.
         */
        State notModified(State base) {
            return base.toBuilder()
                    .viewState(
                            base.viewState()
                                    .toBuilder()
                                    .loading(false)
                                    .lastNotModifiedCheck(System.currentTimeMillis())
                                    .build()
                    )
                    .build();
        }

        /**
         * The error is not stored. Loading is cleared, and any previous config and hasData stay as
         * they were.
         */
        State reloadError(State base, Throwable reason) {
            return base.toBuilder()
                    .viewState(
                            base.viewState()
                                    .toBuilder()
                                    .loading(false)
                                    .build()
                    )
                    .build();
        }

        /**
         * A restored config is treated like a fresh update, so hasData becomes true and the check
         * time resets to 0.
         */
        State restoreConfig(State base, AppStageConfig cachedConfig) {
            return updated(base, cachedConfig);
        }
    }


    class EpicsModule {

        /**
         * switchMap drops the result of a request still in flight when a newer RELOAD arrives. So
         * only the latest tag's answer reaches the reducer.
         */
        AppStageEpic reload(RpcApi api) {
            return (actions, state) -> actions
                    .filter(ofType(ConfigActions.RELOAD))
                    .switchMap(action -> {
                        String tag = action.a(0);
                        return api
                                .hubSnapshot(tag)
                                .flatMapObservable((config) -> {
                                    // A "not-modified" status yields configNotModified, and the
                                    // returned object is not stored. Any other status stores it
                                    // through updated.
                                    if ("not-modified".equals(config.status())) {
                                        Timber.d("Hub snapshot not modified");
                                        return Observable.just(AppConfigs.actions.configNotModified());
                                    } else {
                                        Timber.d("Hub snapshot updated");
                                        return Observable.just(AppConfigs.actions.updated(config));
                                    }
                                }).onErrorResumeNext((error) -> {
                                    Timber.w(error, "failed to fetch snapshot");
                                    return Observable.just(AppConfigs.actions.reloadError(error));
                                });
                    });
        }

        /**
         * Watches the whole state rather than actions. The 200 ms debounce on the main thread
         * collapses bursts of changes into one emission. Null configs are skipped, and
         * distinctUntilChanged skips a config equal to the previous one.
         */
        AppStageEpic cacheConfig(Persister persister) {
            return (actions, state) -> Observable
                    .defer(() -> RxUtils.asObservable(state))
                    .debounce(200, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                    .map(state1 -> state1.configs().appConfig())
                    .filter(RxUtils.notNull)
                    .distinctUntilChanged()
                    .switchMap(config -> {
                        // This save runs on the thread that delivered the debounced value, which
                        // is the main thread, and its duration is logged.
                        long start = System.currentTimeMillis();
                        persister.save(StorageKeys.APP_STAGE_CONFIG, config);
                        Timber.d("Hub snapshot cached (time: %d ms)", System.currentTimeMillis() - start);

                        // Saves on the io scheduler. A failure there is swallowed by
                        // onErrorComplete, and the epic never emits actions. switchMap
                        // unsubscribes a pending save when a newer config arrives.
                        return Completable
                                .fromAction(() -> persister.save(StorageKeys.APP_STAGE_CONFIG, config))
                                .subscribeOn(Schedulers.io())
                                .onErrorComplete()
                                .toObservable();
                    });
        }
    }
}
