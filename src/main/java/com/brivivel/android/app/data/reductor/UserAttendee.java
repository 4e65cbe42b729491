/*
 * Holds the signed-in user's attendee record in store state and keeps a persisted copy in step
 * with it. A reload action makes the reload epic call the API. The result comes back as an update
 * action, or as an error action when there is no event id, no attendee or the call fails. The
 * reducer sets the reloading flag on reload and clears it on update or error. Each update is
 * written to the persister after a five-second delay. A clear meta action, or an error holding a
 * JsonRpcException, wipes the stored copy. rehydrate reads the stored attendee back into state.
 */
package com.brivivel.android.app.data.reductor;

import android.support.annotation.Nullable;

import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Actions;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public interface UserAttendee {
    @com.yheriatovych.reductor.annotations.ActionCreator
    interface ActionsCreator {
        String UPDATE = "USER_ATTENDEE_UPDATE";
        String ERROR = "USER_ATTENDEE_ERROR";
        String RELOAD = "USER_ATTENDEE_RELOAD";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATE)
        Action update(Attendee attendee);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = ERROR)
        Action error(Throwable t);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RELOAD)
        Action reload();
    }

    abstract class StateReducer implements Reducer<State> {

        public static StateReducer create() {
            return new StateReducerImpl();
        }

        /**
         * If nothing is stored, the state comes back unchanged. Otherwise only the attendee is
         * replaced, and the reloading flag is kept.
         */
        public State rehydrate(State state, Persister persister) {
            final Attendee attendee = persister.load(StorageKeys.USER_EVENT_ATTENDEE);
            if (attendee != null) {
                return state.toBuilder()
                        .attendee(attendee)
                        .build();
            }
            return state;
        }

        public State initial() {
            return State.empty();
        }

        public State reload(State state) {
            return state.toBuilder()
                    .reloading(true)
                    .build();
        }

        /**
         * Ends a reload started by reload() by storing the new attendee and clearing the flag.
         */
        public State update(State state, Attendee attendee) {
            return state.toBuilder()
                    .attendee(attendee)
                    .reloading(false)
                    .build();
        }

        /**
         * Keeps the previous attendee, so a failed reload leaves stale data visible instead of
         * dropping it.
         */
        public State error(State state, Throwable t) {
            return state.toBuilder()
                    .reloading(false)
                    .build();
        }

        /**
         * The persister is not touched here. The stored copy is wiped by the clearAttendee epic.
         */
        public State clear(State state, Persister persister) {
            return State.empty();
        }
    }

    ActionsCreator actionsCreator = Actions.from(ActionsCreator.class);

    @AutoValue
    abstract class State {
        /**
         * Both properties are set because the builder requires reloading. A null attendee is
         * allowed since that property is nullable.
         */
        public static State empty() {
            return builder()
                    .attendee(null)
                    .reloading(false)
                    .build();
        }

        @Nullable
        public abstract Attendee attendee();

        public abstract boolean reloading();

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder attendee(Attendee attendee);

            public abstract Builder reloading(boolean reloading);

            public abstract State build();
        }

        public static Builder builder() {
            return new AutoValue_UserAttendee_State.Builder();
        }

        public abstract Builder toBuilder();
    }

    class EpicsModule {

        public AppStageEpic reloadAttendee(RpcApi api, @EventId String eventId) {
            return (actionStream, stateCursor) -> actionStream.filter(ofType(ActionsCreator.RELOAD))
                    .switchMap(action -> {
                        // Without an event id, no request is made. The error action that is
                        // emitted clears the reloading flag in the reducer.
                        if (Utils.isEmpty(eventId)) {
                            return Observable.just(actionsCreator.error(new IllegalStateException("No event id")));
                        }

                        // A null response is filtered out, and the resulting empty stream becomes
                        // an error action with "No attendee". onErrorReturn turns a failed call
                        // into an error action, so the epic keeps handling later reloads.
                        return api.attendeeMe()
                                .toObservable()
                                .filter(RxUtils.notNull)
                                .map(actionsCreator::update)
                                .switchIfEmpty(Observable.just(actionsCreator.error(new IllegalStateException("No attendee"))))
                                .onErrorReturn(actionsCreator::error);
                    });
        }

        public AppStageEpic saveAttendee(Persister persister) {
            // Each update is persisted five seconds later on the io scheduler, off the calling
            // thread. switchMap to an empty stream means this epic never dispatches actions.
            return (actionStream, stateCursor) -> actionStream.filter(ofType(ActionsCreator.UPDATE))
                    .delay(5, TimeUnit.SECONDS, Schedulers.io())
                    .doOnNext(action -> {
                        final Attendee attendee = (Attendee) action.a(0);

                        // A null attendee wipes both stored keys instead of saving a null record
                        // with no id.
                        if (attendee == null) {
                            clearAttendeeCache(persister);
                        } else {
                            cacheAttendee(persister, attendee);
                        }
                    })
                    .switchMap(action -> Observable.empty());
        }

        /**
         * Saves the record and its id under separate keys, so both must be written and cleared
         * together.
         */
        private void cacheAttendee(Persister persister, Attendee attendee) {
            persister.save(StorageKeys.USER_EVENT_ATTENDEE, attendee);
            persister.save(StorageKeys.ATTENDEE_ID, attendee.getId());
        }

        public AppStageEpic clearAttendee(Persister persister) {
            // Only JsonRpcException errors wipe the cache. Other errors, such as the "No event id"
            // IllegalStateException, leave the stored attendee in place.
            return (actionStream, stateCursor) -> actionStream.filter(action ->
                    "META_ACTION_CLEAR".equals(action.a)
                            || (ActionsCreator.ERROR.equals(action.a) && action.a(0) instanceof JsonRpcException))

                    .delay(5, TimeUnit.SECONDS, Schedulers.io())
                    .doOnNext(action -> clearAttendeeCache(persister))
                    .switchMap(action -> Observable.empty());
        }

        /**
         * Saving null under both keys is how the stored copy is removed.
         */
        private void clearAttendeeCache(Persister persister) {
            persister.save(StorageKeys.USER_EVENT_ATTENDEE, null);
            persister.save(StorageKeys.ATTENDEE_ID, null);
        }
    }
}
