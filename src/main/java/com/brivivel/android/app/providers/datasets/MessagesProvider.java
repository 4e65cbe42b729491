/*
 * Chat front end that reads per-conversation state from the messages cursor and turns UI requests
 * into Messages actions sent to the store. Only getMessageContent calls the RPC API directly.
 * Conversations are keyed by user name: sendMessageTo stores the user name as the conversationId,
 * which markRead later uses for lookup. reload, loadNewMessages and sendMessage do nothing when
 * the profile has messaging disabled. loadPreviousMessages, markRead, removeMessage and
 * editMessage are not gated this way. The paging calls check the conversation's loading flags
 * first, so calls made while a load is still running return false and dispatch nothing.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.data.reductor.meta.ConversationState;
import com.brivivel.android.app.data.reductor.meta.Messages;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessageContent;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import java.util.Date;
import java.util.UUID;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class MessagesProvider {

    private final RpcApi rpcApi;
    private final Dispatcher dispatcher;
    /**
     * Source of every conversation read; getConversationState takes a snapshot and messagesUpdates
     * gives the stream.
     */
    private final Cursor<Messages.State> messagesCursor;
    private final UserProfileProvider userProfileProvider;

    MessagesProvider(RpcApi rpcApi,
                     Dispatcher dispatcher,
                     Cursor<Messages.State> messagesCursor,
                     UserProfileProvider userProfileProvider) {

        this.rpcApi = rpcApi;
        this.dispatcher = dispatcher;
        this.messagesCursor = messagesCursor;
        this.userProfileProvider = userProfileProvider;
    }

    public Single<Message> getMessageContent(String messageId) {
        // Goes straight to the server without reading or updating the stored messages.
        return rpcApi.getMessageContent(messageId);
    }

    public ConversationState getConversationState(String userName) {
        return messagesCursor.getState().getConversation(userName);
    }

    public Observable<ConversationState> conversationMessagesUpdates(String userName) {
        // Each state the cursor emits is narrowed to the named conversation.
        return messagesUpdates().map(state -> state.getConversation(userName));
    }

    public Observable<Messages.State> messagesUpdates() {
        return RxUtils.asObservable(messagesCursor);
    }

    public void reload(String userName, int count) {
        // When messaging is disabled the request is dropped silently; count is passed on
        // unchanged.
        if (userProfileProvider.isMessagingEnabled()) {
            dispatcher.dispatch(Messages.actions.reload(userName, count));
        }
    }

    public void activate(String userName, boolean active) {
        dispatcher.dispatch(Messages.actions.markActive(userName, active));
    }

    public void clearNewMessagesMark(String userName) {
        // Copies the current view state with only newMessagesAfterId cleared and dispatches the
        // whole copy, so every other view-state field keeps the value it had in this snapshot.
        ConversationState.ViewState viewState = getConversationState(userName).viewState();
        viewState = viewState.toBuilder()
                .newMessagesAfterId(null)
                .build();
        dispatcher.dispatch(Messages.actions.updateViewState(userName, viewState));
    }

    public boolean loadPreviousMessages(String userName) {
        ConversationState conversationState = getConversationState(userName);
        // Returns true only if it dispatched. For example, hasMoreOld true with loadingOld false
        // dispatches and returns true, while loadingOld true returns false, so scroll callbacks
        // may call this repeatedly.
        if (conversationState.hasMoreOld() && !conversationState.viewState().loadingOld()) {
            dispatcher.dispatch(Messages.actions.loadPreviousMessages(userName));
            return true;
        }
        return false;
    }

    public boolean loadNewMessages(String userName) {
        // Same guard as loadPreviousMessages, and it also returns false whenever messaging is
        // disabled.
        if (userProfileProvider.isMessagingEnabled()) {
            ConversationState conversationState = getConversationState(userName);
            if (conversationState.hasMoreNew() && !conversationState.viewState().loadingNew()) {
                dispatcher.dispatch(Messages.actions.loadNewMessages(userName));
                return true;
            }
        }
        return false;
    }

    public void clearMessages(String conversationId) {
        dispatcher.dispatch(Messages.actions.clear(conversationId));
    }

    /**
     * Marks the message as *seen* if the stored copy isn't seen yet
     */
    public void markRead(Message message) {
        // Fast exit when the passed copy is already seen. Otherwise the stored copy is checked,
        // since the passed one may be stale.
        if (message.seen()) {
            return;
        }
        ConversationState conversationState = getConversationState(message.conversationId());
        int position = conversationState.findPosition(message);
        // A message not found in its conversation (-1) is ignored and nothing is dispatched.
        if (position != -1) {
            Message currentMessage = (Message) conversationState.unmodifiableMessages().get(position);
            if (!currentMessage.seen()) {
                dispatcher.dispatch(Messages.actions.markRead(message));
            }
        }
    }

    public void sendMessageTo(String userName, MessageContent content) {
        // One timestamp feeds both createdAt and updatedAt. The random UUID tag differs on every
        // call, so two sends with equal content still produce distinct messages.
        Date now = new Date();
        Message message = Message.builder()
                .conversationId(userName)
                .ownerId(userProfileProvider.profile().id())
                .content(content)
                .status(Message.Status.CREATED)
                .createdAt(now)
                .updatedAt(now)
                .tag(UUID.randomUUID().toString())
                .build();

        sendMessage(message);
    }

    public void sendMessage(Message message) {
        // Dropped silently when messaging is disabled, including messages built by sendMessageTo.
        if(userProfileProvider.isMessagingEnabled()) {
            dispatcher.dispatch(Messages.actions.sendMessage(message));
        }
    }

    public void removeMessage(Message message) {
        // Logs the analytics event on every call, before the removal is dispatched.
        Logbook.logChatDeleteNotDeliveredMessage();
        dispatcher.dispatch(Messages.actions.removeMessage(message));
    }

    public void editMessage(Message message, String text) {
        // Replaces the whole content with a text-only one, so other fields of the original content
        // are not carried over.
        Message edited = message.toBuilder().content(MessageContent.builder().text(text).build()).build();
        dispatcher.dispatch(Messages.actions.editMessage(edited));
    }
}
