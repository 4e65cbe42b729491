/*
 * Keeps the user profile in an immutable AutoValue State with a reloading flag, and pairs the
 * reducer methods that change it with epics that talk to RpcApi and Persister. RELOAD makes the
 * reload epic call myProfile and emit UPDATE or ERROR, and ENABLE_SETTING sends a setting change
 * and then emits RELOAD. UPDATE is persisted under USER_PROFILE and PROFILE_ID after five seconds,
 * while ERROR with a JsonRpcException and META_ACTION_CLEAR null those same keys after five and
 * one seconds; rehydrate reads the stored profile back into an empty state.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Actions;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

@SuppressWarnings({"ConstantConditions", "CodeBlock2Expr", "FieldCanBeLocal", "WeakerAccess", "UnusedDeclaration"})
public interface UserProfile {

    // Shared creator built by Actions.from; the epics emit their UPDATE, ERROR and RELOAD actions
    // through it.
    ActionsCreator actionsCreator = Actions.from(ActionsCreator.class);

    // ---
    // State
    // ---

    @AutoValue
    abstract class State {
        public abstract Profile profile();

        /**
         * Set by reload(prev); update and error set it back to false, and empty() starts it false.
         */
        public abstract boolean reloading();

        /**
         * Copies all fields, so each reducer method changes only the ones it sets.
         */
        public abstract Builder toBuilder();

        /**
         * Baseline for initial(), clear and error on a JsonRpcException: no profile, not
         * reloading.
         */
        public static State empty() {
            return State.builder()
                    .profile(null)
                    .reloading(false)
                    .build();
        }

        public static Builder builder() {
            return new AutoValue_UserProfile_State.Builder();
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder profile(Profile profile);

            public abstract Builder reloading(boolean reloading);

            public abstract State build();
        }
    }

    // ---
    // Actions
    // ---

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface ActionsCreator {
        String RELOAD = "USER_PROFILE_RELOAD";
        String UPDATE = "USER_PROFILE_UPDATE";
        String ERROR = "USER_PROFILE_ERROR";
        String ENABLE_SETTING = "USER_PROFILE_ENABLE_SETTING";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RELOAD)
        Action reload();

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATE)
        Action update(Profile profile);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = ENABLE_SETTING)
        Action enableSetting(String key, boolean enabled);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = ERROR)
        Action error(Throwable t);
    }

    // ---
    // Reducer
    // ---

    abstract class StateReducer implements Reducer<State> {
        public static StateReducer create() {
            return new StateReducerImpl();
        }

        public State initial() {
            return State.empty();
        }

        /**
         * Fills empty with the profile saved under USER_PROFILE; when load returns null, empty
         * comes back unchanged.
         */
        public State rehydrate(State empty, Persister persister) {
            Profile profile = persister.load(StorageKeys.USER_PROFILE);

            if (profile != null) {
                return empty.toBuilder()
                        .profile(profile)
                        .build();
            }

            return empty;
        }

        /**
         * Returns a fresh empty() whatever prev holds; this method touches no storage.
         */
        public State clear(State prev, Persister persister) {
            return State.empty();
        }

        public State reload(State prev) {
            return prev.toBuilder()
                    .reloading(true)
                    .build();
        }

        /**
         * Replaces the profile with p and ends any reload in progress.
         */
        public State update(State prev, Profile p) {
            return prev.toBuilder()
                    .profile(p)
                    .reloading(false)
                    .build();
        }

        /**
         * A JsonRpcException discards the profile altogether; any other throwable keeps the last
         * profile and only clears reloading.
         */
        public State error(State prev, Throwable t) {
            if (t instanceof JsonRpcException) {
                return State.empty();
            }

            return prev.toBuilder()
                    .reloading(false)
                    .build();
        }
    }

    // ---
    // Epics
    // ---

    class EpicsModule {
        /**
         * switchMap drops a still-running myProfile request when a newer RELOAD arrives, so only
         * the latest answer becomes an action. Results passing RxUtils.notNull become UPDATE, and
         * a failure becomes ERROR inside the inner stream, so the epic keeps listening after an
         * error.
         */
        public GlobalAppEpic reload(@ForApplication RpcApi api) {
            return (actions, store) -> actions
                    .filter(ofType(ActionsCreator.RELOAD))
                    .switchMap(action -> api.myProfile()
                            .toObservable()
                            .filter(RxUtils.notNull)
                            .map(UserProfile.actionsCreator::update)
                            .onErrorReturn(UserProfile.actionsCreator::error));
        }

        /**
         * Each UPDATE is held five seconds on the io scheduler and dropped if META_ACTION_CLEAR
         * arrives first. flatMap keeps every held update, so three updates one second apart are
         * written at 5, 6 and 7 seconds. The closing switchMap to empty means this epic only
         * writes and never emits actions.
         */
        public GlobalAppEpic saveProfile(@ForApplication Persister persister) {
            return (actions, store) -> actions
                    .filter(ofType(ActionsCreator.UPDATE))
                    .flatMap(action -> Observable.just(action)
                            .delay(5L, TimeUnit.SECONDS, Schedulers.io())
                            .takeUntil(actions.filter(ofType("META_ACTION_CLEAR"))))
                    .doOnNext(action -> {
                        // A null payload clears both keys instead of saving.
                        Profile profile = (Profile) action.a(0);
                        if (profile == null) {
                            clearProfileCache(persister);
                        } else {
                            cacheProfile(persister, profile);
                        }
                    })
                    .switchMap(action -> Observable.empty());
        }

        /**
         * Writes the profile and its id() together so the two keys stay in step.
         */
        private void cacheProfile(@ForApplication Persister persister, Profile profile) {
            persister.save(StorageKeys.USER_PROFILE, profile);
            persister.save(StorageKeys.PROFILE_ID, profile.id());
        }

        /**
         * onErrorComplete turns a failed profileSettings call into completion, so RELOAD follows
         * whether or not the change was accepted; a newer ENABLE_SETTING cancels the pending call
         * through switchMap.
         */
        public GlobalAppEpic enableSetting(@ForApplication RpcApi api) {
            return (actions, store) -> actions
                    .filter(ofType(ActionsCreator.ENABLE_SETTING))
                    .switchMap(action -> {
                        String key = (String) action.a(0);
                        // Unboxing fails on a null second argument; actions from enableSetting
                        // always carry a boxed primitive.
                        boolean enabled = ((Boolean) action.a(1)).booleanValue();

                        return api.profileSettings(key, enabled).onErrorComplete()
                                .andThen(Observable.just(UserProfile.actionsCreator.reload()));
                    });
        }

        /**
         * Matches only ERROR actions carrying a JsonRpcException, the case in which error(...)
         * also empties the state, and wipes the stored profile five seconds later;
         * META_ACTION_CLEAR does not cancel this delay.
         */
        public GlobalAppEpic errorProfile(@ForApplication Persister persister) {
            return (actions, store) -> actions
                    .filter(action -> {
                        // equals is called on the constant, so a null action name yields false
                        // rather than an exception.
                        return ActionsCreator.ERROR.equals(action.a)
                                && action.a(0) instanceof JsonRpcException;
                    })
                    .delay(5L, TimeUnit.SECONDS, Schedulers.io())
                    .doOnNext(action -> {
                        clearProfileCache(persister);
                    })
                    .switchMap(action -> Observable.empty());
        }

        /**
         * Wipes the stored profile one second after META_ACTION_CLEAR; saveProfile's takeUntil
         * already drops any UPDATE still waiting at that moment, so none of those writes lands
         * afterwards.
         */
        public GlobalAppEpic clearProfile(@ForApplication Persister persister) {
            return (actions, store) -> actions
                    .filter(ofType("META_ACTION_CLEAR"))
                    .delay(1L, TimeUnit.SECONDS, Schedulers.io())
                    .doOnNext(action -> {
                        clearProfileCache(persister);
                    })
                    .switchMap(action -> Observable.empty());
        }

        /**
         * Saves null under the same two keys cacheProfile fills.
         */
        private void clearProfileCache(@ForApplication Persister persister) {
            persister.save(StorageKeys.USER_PROFILE, null);
            persister.save(StorageKeys.PROFILE_ID, null);
        }
    }
}
