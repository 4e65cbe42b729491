/*
 * Persists message history per conversation and restores it at start-up. Epics watches for actions
 * that change messages, waits, and then snapshots the current Messages state into the Persister
 * under StorageKeys.MESSAGES, capped at MAX_CACHED_MESSAGES per conversation. A clear action
 * overwrites that cache with an empty map. MessageCachingReducer reads the same key back to
 * rebuild the conversations map, and neither epic emits any actions.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.yheriatovych.reductor.Reducer;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public interface MessageCaching {

    /**
     * Per-conversation cap. A conversation of 750 messages is stored as its first 500 list
     * entries; one of 30 is stored whole.
     */
    int MAX_CACHED_MESSAGES = 500;


    class Epics {

        /**
         * Action types after which the cached messages may be out of date. Any other type is
         * ignored by onMessagesUpdated.
         */
        private boolean isUpdateAction(String actionType) {
            return actionType.equals("CHAT_LOADED_MESSAGES")
                    || actionType.equals("CHAT_LOAD_PREVIOUS_MESSAGES_DONE") // pagination
                    || actionType.equals("CHAT_LOAD_NEW_MESSAGES_DONE")
                    || actionType.equals("CHAT_CLEAR_MESSAGES_IN_STATE")
                    || actionType.equals("CHAT_MESSAGE_SENT") // send message
                    || actionType.equals("CHAT_REMOVE_MESSAGE")
                    || actionType.equals("CHAT_MESSAGE_SENDING_FAILED"); // sending failed
        }

        /**
         * Each matching action schedules its own save five seconds later on the io scheduler. The
         * delay does not merge actions, so three updates in a row give three saves, each reading
         * whatever state exists when it fires.
         */
        GlobalAppEpic onMessagesUpdated(@ForApplication final Persister persister) {
            return (actions, globalAppStateStore) -> actions
                    .filter(action -> isUpdateAction(action.a))
                    .delay(5L, TimeUnit.SECONDS, Schedulers.io())
                    .doOnNext(action -> {
                        final Map<String, List<Message>> messagesToCache = new HashMap<>();

                        // The state is read after the delay rather than taken from the action, so
                        // the snapshot includes any changes made in the meantime.
                        globalAppStateStore.getState()
                                .messagesState()
                                .conversations()
                                .forEach(pair -> {
                                    List<Message> messages = pair.component2().unmodifiableMessages();
                                    // Conversations with no messages are left out of the map, so
                                    // they are not restored.
                                    if (!messages.isEmpty()) {
                                        // store at most MAX_CACHED_MESSAGES messages per conversation
                                        int lastIndex = Math.min(MAX_CACHED_MESSAGES, messages.size());
                                        messagesToCache.put(pair.component1(), messages.subList(0, lastIndex));
                                    }
                                    return null;
                                });

                        persister.save(StorageKeys.MESSAGES, messagesToCache);
                    })
                    .switchMap(action -> {
                        return Observable.empty();
                    });
        }

        /**
         * Replaces the stored cache with an empty map one second after META_ACTION_CLEAR, again
         * without emitting actions.
         */
        public GlobalAppEpic onGlobalClear(@ForApplication final Persister persister) {
            return (actions, globalAppStateStore) -> actions
                    .filter(ofType("META_ACTION_CLEAR"))
                    .delay(1L, TimeUnit.SECONDS, Schedulers.io())
                    .doOnNext(action -> persister.save(StorageKeys.MESSAGES, Collections.emptyMap()))
                    .switchMap(action -> {
                        return Observable.empty();
                    });
        }

    }


    abstract class MessageCachingReducer implements Reducer<Messages.State> {

        public static MessageCachingReducer create() {
            return new MessageCachingReducerImpl();
        }


        /**
         * Loads the cache. If nothing is stored, the given state comes back unchanged. Otherwise
         * the conversations map is replaced, not merged, by one built from the cache, and every
         * other field of the state is kept. The state must be non-null whenever a cache exists,
         * because its builder is taken from it.
         */
        public Messages.State rehydrate(Messages.State state, Persister persister) {
            Map<String, List<Message>> messagesToReduce = persister.load(StorageKeys.MESSAGES);

            if (messagesToReduce != null) {
                Messages.State.Builder builder = state.toBuilder();

                com.github.andrewoma.dexx.collection.Map<String, ConversationState> cState = com.github.andrewoma.dexx.collection.HashMap.empty();

                for (Map.Entry<String, List<Message>> entry : messagesToReduce.entrySet()) {
                    cState = cState.put(entry.getKey(), createConversationState(entry.getValue()));
                }

                builder.conversations(cState);
                return builder.build();
            }

            return state;
        }


        /**
         * Changes the loaded list in place: any message still marked SENDING becomes FAILED, so
         * removeMessage in MessageManagement can later delete it locally if it has no id. The list
         * then becomes the only content of an otherwise empty ConversationState.
         */
        private ConversationState createConversationState(List<Message> messages) {
            for (int i = 0; i < messages.size(); i++) {
                Message message = messages.get(i);

                if (message.status() == Message.Status.SENDING) {
                    messages.set(i, message.withStatus(Message.Status.FAILED));
                }
            }
            return ConversationState.empty().toBuilder()
                    .messages(messages).build();
        }

    }

}
