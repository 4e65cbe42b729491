/*
 * Holds the app-access slice of the Reductor store: whether access is allowed, an optional access
 * hash, and a UI flag for a pending access check. The reducer seeds its state from an AccessCache
 * loaded through Persister. It returns new immutable State copies for the hash, granted and denied
 * transitions. The two epics watch configuration results that arrive wrapped in
 * META_ACTION_DISPATCH_TO_APPSTAGE actions. They write the new access value to the same cache key
 * on the io scheduler and emit accessGranted or accessDenied through the shared actions instance.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.support.annotation.Nullable;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.SecurityApiException;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Actions;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public interface AccessSettings {

    /**
     * Single action-creator instance built from SettingsActions; the epics below use it to build
     * the actions they emit.
     */
    SettingsActions actions = Actions.from(SettingsActions.class);

    /**
     * Current data
     */
    @AutoValue
    abstract class State {

        public abstract ViewState viewState();

        public abstract boolean access();
        /**
         * Null when the loaded cache holds no hash, as with AccessCache.empty().
         */
        @Nullable
        public abstract String accessHash();

        public static Builder builder() {
            return new AutoValue_AccessSettings_State.Builder();
        }

        abstract Builder toBuilder();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder viewState(ViewState viewState);


            public abstract Builder access(boolean access);

            public abstract Builder accessHash(String accessHash);

            public abstract State build();

        }
    }


    /**
     * UI state
     */
    @AutoValue
    abstract class ViewState {

        /**
         * Set true by setAccessHash and cleared by both accessGranted and accessDenied below.
         */
        public abstract boolean checkAccess();

        public static ViewState empty() {
            return builder()
                    .checkAccess(false)
                    .build();
        }

        public static Builder builder() {
            return new $AutoValue_AccessSettings_ViewState.Builder();
        }

        abstract Builder toBuilder();

        abstract ViewState withCheckAccess(boolean checkAccess);

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract ViewState build();

            public abstract Builder checkAccess(boolean checkAccess);
        }

    }

    abstract class AccessSettingsReducer implements Reducer<State> {
        private final Persister persister;

        protected AccessSettingsReducer(Persister persister) {
            this.persister = persister;
        }

        //
        // Reducers
        //

        State initialState() {
            // With nothing saved, the fallback AccessCache.empty() has access true and no hash, so
            // a first run starts with access allowed and checkAccess false.
            AccessCache access = persister.load(StorageKeys.ACCESS_CACHE);
            if (access == null) {
                access = AccessCache.empty();
            }
            return State.builder()
                    .access(access.access())
                    .accessHash(access.accessHash())
                    .viewState(ViewState.empty())
                    .build();
        }

        /**
         * Stores the new hash and marks a check as pending; access itself keeps its old value
         * until a grant or deny arrives.
         */
        State setAccessHash(State state, String accessHash) {
            return state.toBuilder()
                    .accessHash(accessHash)
                    .viewState(state.viewState().withCheckAccess(true))
                    .build();
        }

        /**
         * Both outcomes clear checkAccess, ending the pending check started by setAccessHash.
         */
        State accessDenied(State state) {
            return state.toBuilder()
                    .access(false)
                    .viewState(state.viewState().withCheckAccess(false))
                    .build();
        }

        State accessGranted(State state) {
            return state.toBuilder()
                    .access(true)
                    .viewState(state.viewState().withCheckAccess(false))
                    .build();
        }

        public static AccessSettingsReducer create(Persister persister) {
            return new AccessSettingsReducerImpl(persister);
        }
    }

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface SettingsActions {

        String SET_ACCESS_HASH = "APP_SETTINGS_SET_ACCESS_HASH";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = SET_ACCESS_HASH)
        Action setAccessHash(String accessHash);

        String ACCESS_GRANTED = "APP_SETTINGS_ACCESS_GRANTED";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = ACCESS_GRANTED)
        Action accessGranted();

        String ACCESS_DENIED = "APP_SETTINGS_ACCESS_DENIED";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = ACCESS_DENIED)
        Action accessDenied();

    }

    @AutoValue
    abstract class AccessCache {

        @JsonProperty("access")
        abstract boolean access();
        @Nullable
        @JsonProperty("accessHash")
        abstract String accessHash();

        /**
         * Serves both Jackson reading and direct creation, so persisted JSON with these two
         * property names rebuilds the same value.
         */
        @JsonCreator
        public static AccessCache create(@JsonProperty("access") boolean access,
                                        @JsonProperty("accessHash") String accessHash) {
            return new AutoValue_AccessSettings_AccessCache(access, accessHash);
        }

        public static AccessCache empty() {
            return create(true, null);
        }

    }

    class EpicsModule {

        GlobalAppEpic accessGranted(@ForApplication Persister persister) {
            // Unwraps the inner action at argument index 2 of each dispatch meta action; both a
            // config update and a not-modified reply count as a successful check.
            return (state, store) -> state.filter(ofType("META_ACTION_DISPATCH_TO_APPSTAGE")).map(action -> (Action) action.a(2))
                    .filter(action -> "APP_CONFIG_UPDATED".equals(action.a) ||
                    "APP_CONFIG_NOT_MODIFIED".equals(action.a))
                    .observeOn(Schedulers.io())
                    .switchMap(action -> {
                        // Acts only when access is currently false, so repeated successful config
                        // loads neither rewrite the cache nor dispatch accessGranted again; the
                        // current hash is kept in the saved cache.
                        if (!store.getState().accessSettings().access()) {
                            String hash = store.getState().accessSettings().accessHash();
                            persister.save(StorageKeys.ACCESS_CACHE, AccessCache.create(true, hash));
                            Timber.d("App access granted and cached");
                            return Observable.just(actions.accessGranted());
                        }
                        return Observable.empty();
                    });

        }

        GlobalAppEpic accessDenied(@ForApplication Persister persister) {
            return (state, store) -> state.filter(ofType("META_ACTION_DISPATCH_TO_APPSTAGE")).map(action -> (Action) action.a(2))
                    .filter(ofType("APP_CONFIG_RELOAD_ERROR"))
                    .observeOn(Schedulers.io())
                    .switchMap(action -> {
                        Throwable e = action.a(0);
                        // Only a SecurityApiException as the first argument of the reload error
                        // counts as a denial; any other error leaves access unchanged. Unlike the
                        // grant path, this saves and dispatches whatever the current access value
                        // is.
                        if (e instanceof SecurityApiException) {
                            Timber.d("App access denied");
                            String hash = store.getState().accessSettings().accessHash();
                            persister.save(StorageKeys.ACCESS_CACHE, AccessCache.create(false, hash));
                            return Observable.just(actions.accessDenied());
                        }
                        return Observable.empty();
                    });
        }
    }

}
