/*
 * Manages the app settings slice: action creators, an immutable state of HubSettings plus loading
 * and hasData flags, two epics and a reducer. A reload action sets loading, and the reload epic
 * fetches settings from the RPC API, answering with either an updated or a reload error action. An
 * update stores the settings and sets hasData, while the cache epic writes them to the persister
 * under HUB_SETTINGS. At startup, rehydrate reads that same key back, so cached settings show
 * before any request finishes.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Actions;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public interface AppSettings {

    /**
     * One generated creator instance shared by the epics to build actions.
     */
    SettingsActions actions = Actions.from(SettingsActions.class);

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface SettingsActions {

        /**
         * These type strings serve both the creator annotations and the ofType filters in the
         * epics, so both uses must stay in step.
         */
        String RELOAD = "APP_SETTINGS_RELOAD";

        String RELOAD_ERROR = "APP_SETTINGS_RELOAD_ERROR";

        String UPDATED = "APP_SETTINGS_UPDATED";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RELOAD)
        Action reload();

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RELOAD_ERROR)
        Action reloadError(Throwable error);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATED)
        Action updated(HubSettings hubSettings);
    }

    @AutoValue
    abstract class State {

        public abstract HubSettings settings();

        public abstract ViewState viewState();

        public static Builder builder() {
            return new AutoValue_AppSettings_State.Builder();
        }

        abstract Builder toBuilder();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder settings(HubSettings settings);

            public abstract Builder viewState(ViewState viewState);

            public abstract State build();
        }
    }

    @AutoValue
    abstract class ViewState {

        public abstract boolean loading();

        public abstract boolean hasData();

        /**
         * Starting view state: not loading and no data yet.
         */
        public static ViewState empty() {
            return ViewState.builder()
                    .hasData(false)
                    .loading(false)
                    .build();
        }

        /**
         * Copy that changes only the loading flag.
         */
        public abstract ViewState withLoading(boolean loading);

        public static Builder builder() {
            return new $AutoValue_AppSettings_ViewState.Builder();
        }

        abstract Builder toBuilder();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder loading(boolean loading);

            public abstract Builder hasData(boolean hasData);

            public abstract ViewState build();
        }
    }

    class EpicsModule {

        /**
         * switchMap drops an in-flight request when a new reload arrives, so only the latest
         * result is emitted. A failure is turned into a reloadError action inside the inner
         * stream, so the epic keeps listening for later reloads.
         */
        AppStageEpic reload(RpcApi api) {
            return
                    (actions, __) ->
                            actions.filter(ofType(SettingsActions.RELOAD))
                                    .switchMap(action -> api
                                            .hubSettings()
                                            .toObservable()
                                            .map(AppSettings.actions::updated)
                                            .onErrorResumeNext(throwable ->
                                                    Observable.just(
                                                            AppSettings.actions.reloadError(throwable)))
                                    );
        }

        @SuppressWarnings("unchecked")
        AppStageEpic cache(Persister storage) {
            return (actions, __) ->
                    actions.filter(ofType(SettingsActions.UPDATED))
                            .delay(5, TimeUnit.MILLISECONDS, Schedulers.io())
                            .doOnNext(action -> {
                                // The updated action's payload is the HubSettings passed to
                                // updated().
                                HubSettings settings = (HubSettings) action.a(0);
                                storage.save(StorageKeys.HUB_SETTINGS, settings);
                                Timber.d("App settings cached: %s", settings);
                            })
                            .switchMap(action -> Observable.empty());
        }
    }

    abstract class AppSettingsReducer implements Reducer<State> {

        public static AppSettingsReducer create() {
            return new AppSettingsReducerImpl();
        }

        /**
         * Starts with an empty HubSettings object instead of null, so settings() always holds a
         * value before any load.
         */
        State initialState() {
            return State.builder()
                    .settings(new HubSettings())
                    .viewState(ViewState.empty())
                    .build();
        }

        /**
         * Only loading changes, so old settings and hasData remain visible while the request runs.
         */
        State reload(State state) {
            return state.toBuilder()
                    .viewState(state.viewState().withLoading(true))
                    .build();
        }

        /**
         * A failed request ends loading, so a later subscriber reloads. The settings and hasData
         * stay as they are.
         */
        State reloadError(State state, Throwable error) {
            return state.toBuilder()
                    .viewState(state.viewState().withLoading(false))
                    .build();
        }

        State updated(State state, HubSettings hubSettings) {
            // A null payload returns the state untouched, leaving loading and hasData as they
            // were.
            if (hubSettings == null) {
                return state;
            }

            return state.toBuilder()
                    .settings(hubSettings)
                    .viewState(
                            state.viewState().toBuilder()
                                    .hasData(true)
                                    .loading(false)
                                    .build())
                    .build();
        }

        /**
         * Reads the same key the cache epic writes. On a hit it sets hasData and clears loading.
         * On a miss the state is returned as it was, usually the initial empty defaults.
         */
        State rehydrate(State state, Persister storage) {
            HubSettings loaded = storage.load(StorageKeys.HUB_SETTINGS);
            if (loaded != null) {
                Timber.d("App settings cache restored");
                return state.toBuilder()
                        .settings(loaded)
                        .viewState(state.viewState().toBuilder()
                                .hasData(true)
                                .loading(false)
                                .build())
                        .build();
            } else {
                Timber.d("App settings cache empty");
                return state;
            }
        }
    }
}
