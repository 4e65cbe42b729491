/*
 * Caches messaging permissions by event id. An UPDATE with an event id makes the update epic call
 * the RPC API, and the answer, or empty permissions if the call fails, comes back as UPDATED. The
 * reducer then stores that event's permission set, replacing any earlier one.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.chat.MessagingPermissions;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.HashMap;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.Set;

import rx.Observable;

public interface ChatPermissions {

    Actions actions = com.yheriatovych.reductor.Actions.from(Actions.class);

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface Actions {

        String UPDATE = "CHAT_PERMISSIONS_UPDATE";
        String UPDATED = "CHAT_PERMISSIONS_UPDATED";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATE) Action update(String eventId);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATED) Action updated(String eventId, MessagingPermissions permissions);
    }

    @AutoValue
    abstract class State {

        /**
         * Maps each event id to the set taken from MessagingPermissions.event(); it starts empty.
         */
        public abstract Map<String, Set<String>> permissionsByEvent();

        public abstract Builder toBuilder();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder permissionsByEvent(Map<String, Set<String>> permissions);

            public abstract State build();
        }

        public static Builder builder() {
            return new AutoValue_ChatPermissions_State.Builder();
        }
    }

    abstract class ChatPermissionsReducer implements Reducer<State> {

        public static ChatPermissionsReducer create() {
            return new ChatPermissionsReducerImpl();
        }

        /**
         * Empty map, used when the reducer receives a null state.
         */
        State initial() {
            return State
                    .builder()
                    .permissionsByEvent(HashMap.empty())
                    .build();
        }

        /**
         * put on the persistent map returns a new map, so a repeat UPDATED for the same event
         * overwrites its set without touching the old state.
         */
        State updated(
                State state,
                String eventId,
                MessagingPermissions permissions
        ) {
            Map<String, Set<String>> permissionsByEvent = state.permissionsByEvent();
            return state
                    .toBuilder()
                    .permissionsByEvent(permissionsByEvent.put(eventId, permissions.event()))
                    .build();
        }
    }

    class Epics {
        /**
         * flatMap lets requests for different events run side by side, unlike the switchMap used
         * by the block epics, so each UPDATE with an event id gets its own answer.
         */
        GlobalAppEpic update(@ForApplication RpcApi api) {
            return (actions, store) -> actions
                    .filter(ofType(Actions.UPDATE))
                    .flatMap(a -> {
                        String eventId = a.a(0);
                        // A null event id is dropped without a request.
                        if (eventId == null) {
                            return Observable.empty();
                        }

                        // Falls back to empty permissions when the request fails
                        return api
                                .messagingPermissions(eventId)
                                .onErrorReturn(e -> MessagingPermissions.empty())
                                .flatMapObservable(permissions -> Observable.just(ChatPermissions.actions.updated(eventId, permissions)));
                    });
        }
    }
}
