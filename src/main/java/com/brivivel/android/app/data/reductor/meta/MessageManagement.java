/*
 * Drives chat messages through sending, editing and deletion. Epics turns send, remove and edit
 * actions into RpcApi calls, retries them twice and reports outcomes back as actions.
 * MessageSendingReducer applies the matching changes to the Messages state: SENDING on send, SENT
 * on success, FAILED on failure, and a deleted placeholder on removal. Each reducer step replaces
 * a single ConversationState and returns a new Messages.State.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.text.TextUtils;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessageContent;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Reducer;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import rx.Observable;

public interface MessageManagement {


    class Epics {

        /**
         * Sends run concurrently through flatMap. The message returned by the server gets the
         * local message's tag copied onto it before it is dispatched as messageSent. retry(2)
         * resubscribes to the whole call, so a message is tried at most three times. After the
         * third failure, the original message is dispatched as messageSendingFailed instead of an
         * error, which keeps the stream alive.
         */
        public GlobalAppEpic send(@ForApplication final RpcApi rpcApi) {
            return (actions, contentStateStore) -> actions
                    .filter(ofType("CHAT_SEND_MESSAGE"))
                    .flatMap(action -> {
                        final Message message = action.a(0);
                        final String tag = message.tag();
                        return rpcApi.chatSend(message.conversationId(), message.content())
                                .flatMapObservable(chatMessage -> {
                                    final Message sent = chatMessage.withTag(tag);
                                    return Observable.just(Messages.actions.messageSent(sent));
                                })
                                .retry(2L)
                                .onErrorReturn(throwable -> Messages.actions.messageSendingFailed(message));
                    });
        }

        /**
         * Messages with an empty id are skipped, since they exist only locally. The server call
         * emits no actions on success, and failures that remain after the retries are dropped
         * without any action.
         */
        public GlobalAppEpic remove(@ForApplication final RpcApi rpcApi) {
            return (actions, contentStateStore) -> actions
                    .filter(ofType("CHAT_REMOVE_MESSAGE"))
                    .flatMap(action -> {
                        final Message message = action.a(0);
                        if (Utils.isEmpty(message.id())) return Observable.empty();
                        return rpcApi.removeMessage(message.id())
                                .andThen(Observable.empty())
                                .retry(2L)
                                .onErrorResumeNext(throwable -> Observable.empty());
                    });
        }

        /**
         * Like remove, this skips messages with an empty id. The server's saved copy is dispatched
         * through messageSent with no tag copied over, and failures are dropped without an action.
         */
        public GlobalAppEpic edit(@ForApplication final RpcApi rpcApi) {
            return (actions, contentStateStore) -> actions
                    .filter(ofType("CHAT_EDIT_MESSAGE"))
                    .flatMap(action -> {
                        final Message message = action.a(0);
                        if (Utils.isEmpty(message.id())) return Observable.empty();
                        return rpcApi.editMessage(message.id(), message.rev(), message.content())
                                .flatMapObservable(saved -> Observable
                                        .just(Messages.actions.messageSent(saved)))
                                .retry(2L)
                                .onErrorResumeNext(throwable -> Observable.empty());
                    });
        }


    }


    abstract class MessageSendingReducer implements Reducer<Messages.State> {

        public static MessageSendingReducer create() {
            return new MessageSendingReducerImpl();
        }


        /**
         * A CREATED message is appended as new. Any other status, such as a FAILED message being
         * resent, goes through addOrUpdate instead. Either way the message is stored as SENDING.
         */
        Messages.State sendMessage(Messages.State state, Message message) {
            if (message.status() == Message.Status.CREATED) {
                return insertMessage(state, message.withStatus(Message.Status.SENDING));
            } else {
                return insertOrUpdateMessage(state, message.withStatus(Message.Status.SENDING));
            }
        }

        private Messages.State insertMessage(Messages.State state, Message message) {
            ConversationState conversationState = state
                    .getConversation(message.conversationId())
                    .add(message);
            return updateConversationState(state, message.conversationId(), conversationState);
        }

        private Messages.State insertOrUpdateMessage(Messages.State state, Message message) {
            ConversationState conversationState = state
                    .getConversation(message.conversationId())
                    .addOrUpdate(message);
            return updateConversationState(state, message.conversationId(), conversationState);
        }

        /**
         * Putting into the persistent dexx map returns a new map and leaves the old state
         * untouched. The result is always a new Messages.State instance, so GlobalAppStateReducer
         * sees the messages slice as changed.
         */
        private Messages.State updateConversationState(Messages.State state, String conversationId, ConversationState updated) {
            return state.toBuilder()
                    .conversations(state.conversations().put(conversationId, updated))
                    .build();
        }

        /**
         * Success is logged only when edited() is false. The edit epic also dispatches
         * messageSent, so edits reach this method as well.
         */
        Messages.State messageSent(Messages.State state, Message message) {
            if (!message.edited()) {
                Logbook.logChatSendMessageSuccess();
            }
            return insertOrUpdateMessage(state, message.withStatus(Message.Status.SENT));
        }

        /**
         * Logs the failure and stores the message as FAILED, which is the only status that lets an
         * unsent message be removed.
         */
        Messages.State messageSendingFailed(Messages.State state, Message message) {
            Logbook.logChatSendMessageFailed();
            return insertOrUpdateMessage(state, message.withStatus(Message.Status.FAILED));
        }

        /**
         * A message with no id never reached the server. It is removed from its conversation only
         * if FAILED; otherwise the state is returned unchanged, so a SENDING message cannot be
         * removed. A message with an id stays in place as a placeholder whose content is a single
         * empty text and whose deleted flag is true.
         */
        Messages.State removeMessage(Messages.State state, Message message) {

            if (TextUtils.isEmpty(message.id())) {
                // unsent messages are only removed locally, and only when sending failed
                if (message.status() != Message.Status.FAILED) {
                    return state;
                }
                ConversationState conversationState = state
                        .getConversation(message.conversationId())
                        .remove(message);
                return updateConversationState(state, message.conversationId(), conversationState);
            }

            return insertOrUpdateMessage(state, message.toBuilder()
                    .content(MessageContent.builder()
                            .text("")
                            .build())
                    .deleted(true)
                    .build());
        }

    }

}
