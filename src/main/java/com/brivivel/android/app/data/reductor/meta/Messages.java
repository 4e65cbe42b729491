/*
 * Keeps the chat message state as an immutable map from conversation id to ConversationState,
 * together with the action types and creators that change it, a reducer holding the state
 * transitions, and epics that call RpcApi. The reducer's request steps set a loading flag, and the
 * matching epic reads the store's current state, calls the API and emits a *_DONE action, or
 * updateViewState clearing the flag on failure. Each transition builds a new State around the map
 * returned by put. Message lists keep newer messages toward index 0: new pages are inserted at the
 * front and older pages appended at the end.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.text.TextUtils;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.chat.ChatMessagesResponse;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.utils.Utils;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.HashMap;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Store;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

public interface Messages {

    /**
     * The two OLD limits size Epics.reload's request: a conversation still in its initial state
     * asks for MAX_OLD_MESSAGES_LIMIT old messages and any other for DEFAULT_OLD_MESSAGES_LIMIT,
     * plus the unread count carried by the RELOAD action, e.g. 30 + 5 = 35 or 10 + 5 = 15.
     */
    int DEFAULT_OLD_MESSAGES_LIMIT = 10;
    int DEFAULT_UNREAD_MESSAGES_LIMIT = 40;
    int MAX_UNREAD_MESSAGES_LIMIT = 100;
    int MAX_OLD_MESSAGES_LIMIT = 30;

    @AutoValue
    abstract class State {

        public abstract Map<String, ConversationState> conversations();

        /**
         * Never returns null: an unknown id yields ConversationState.empty(), which is not added
         * to the map, so a caller that changes it must store it back with updateConversationState.
         */
        public ConversationState getConversation(String conversationId) {
            ConversationState state = conversations().get(conversationId);
            if (state == null) {
                return ConversationState.empty();
            } else {
                return state;
            }
        }

        public abstract Builder toBuilder();

        public static Builder builder() {
            return new AutoValue_Messages_State.Builder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder conversations(Map<String, ConversationState> value);

            public abstract State build();
        }
    }

    /**
     * Single creator instance, built once from the Actions interface, that the epics use to make
     * the actions they emit.
     */
    Actions actions = com.yheriatovych.reductor.Actions.from(Actions.class);


    /**
     * Each string is the type of one action; the parameter order of each creator matches the
     * indexes readers pass to action.a, e.g. 0 for conversationId and 1 for messagesLimit in a
     * RELOAD.
     */
    @com.yheriatovych.reductor.annotations.ActionCreator
    interface Actions {
        String RELOAD = "CHAT_RELOAD_MESSAGES";
        String LOAD_PREVIOUS_MESSAGES = "CHAT_LOAD_PREVIOUS_MESSAGES";
        String LOAD_NEW_MESSAGES = "CHAT_LOAD_NEW_MESSAGES";

        String RELOAD_DONE = "CHAT_LOADED_MESSAGES";
        String LOAD_PREVIOUS_MESSAGES_DONE = "CHAT_LOAD_PREVIOUS_MESSAGES_DONE";
        String LOAD_NEW_MESSAGES_DONE = "CHAT_LOAD_NEW_MESSAGES_DONE";

        String SEND = "CHAT_SEND_MESSAGE";
        String MESSAGE_SENT = "CHAT_MESSAGE_SENT";
        String SENDING_FAILED = "CHAT_MESSAGE_SENDING_FAILED";
        String EDIT = "CHAT_EDIT_MESSAGE";
        String REMOVE = "CHAT_REMOVE_MESSAGE";

        String CLEAR = "CHAT_CLEAR_MESSAGES";
        String CLEAR_STATE = "CHAT_CLEAR_MESSAGES_IN_STATE";

        String MARK_READ = "CHAT_MARK_READ_MESSAGES";
        String MARK_READ_DONE = "CHAT_MARK_READ_MESSAGES_DONE";

        String MARK_ACTIVE = "CHAT_ACTIVATE";

        String UPDATE_VIEW_STATE = "CHAT_UPDATE_CHAT_VIEW_STATE";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RELOAD)
        Action reload(String conversationId, int messagesLimit);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = LOAD_PREVIOUS_MESSAGES)
        Action loadPreviousMessages(String conversationId);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = LOAD_NEW_MESSAGES)
        Action loadNewMessages(String conversationId);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = RELOAD_DONE)
        Action reloadDone(String conversationId, ChatMessagesResponse response);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = LOAD_PREVIOUS_MESSAGES_DONE)
        Action loadPreviousMessagesDone(String conversationId, ChatMessagesResponse response);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = LOAD_NEW_MESSAGES_DONE)
        Action loadNewMessagesDone(String conversationId, ChatMessagesResponse response);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = SEND)
        Action sendMessage(Message text);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = MESSAGE_SENT)
        Action messageSent(Message message);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = SENDING_FAILED)
        Action messageSendingFailed(Message message);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = EDIT)
        Action editMessage(Message message);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = REMOVE)
        Action removeMessage(Message message);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = CLEAR)
        Action clear(String conversationId);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = CLEAR_STATE)
        Action clearState(String conversationId);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = MARK_READ)
        Action markRead(Message message);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = MARK_READ_DONE)
        Action markReadDone(Message message);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATE_VIEW_STATE)
        Action updateViewState(String conversationId, ConversationState.ViewState viewState);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = MARK_ACTIVE)
        Action markActive(String conversationId, boolean opened);

    }

    /**
     * Each method takes the current State plus action arguments and returns either that same
     * State, when nothing applies, or a newly built one; none changes its input.
     */
    abstract class MessagesReducer implements Reducer<State> {

        public static MessagesReducer create() {
            return new MessagesReducerImpl();
        }

        /**
         * Starts with no conversations; entries appear only when a step stores one through
         * updateConversationState.
         */
        State initial() {
            return State.builder().conversations(HashMap.empty()).build();
        }

        /**
         * Only flags the conversation as reloading; the fetch sized by limit happens in
         * Epics.reload.
         */
        State reload(State state, String conversationId, int limit) {
            ConversationState conversationState = state.getConversation(conversationId);
            ConversationState.ViewState viewState = conversationState.viewState()
                    .toBuilder()
                    .reloading(true)
                    .build();
            conversationState = conversationState.toBuilder()
                    .viewState(viewState)
                    .build();
            return updateConversationState(state, conversationId, conversationState);
        }

        /**
         * Replaces any entry already stored under conversationId, so callers pass the complete new
         * ConversationState, not just the changed fields.
         */
        private State updateConversationState(State state, String conversationId, ConversationState conversationState) {
            return state.toBuilder()
                    .conversations(state.conversations().put(conversationId, conversationState))
                    .build();
        }

        /**
         * When isStateInvalid holds, the held messages are dropped and the conversation restarts
         * from the response alone; otherwise the response is merged into the held list and the
         * view keeps its last read id. Both paths then clear reloading, recount unread messages
         * and take the newer-side cursor from the response.
         */
        State reloadDone(State state, String conversationId, ChatMessagesResponse response) {
            List<Message> messages = new ArrayList<>();
            ConversationState conversationState = state.getConversation(conversationId);
            ConversationState.ViewState.Builder viewStateBuilder = conversationState.viewState().toBuilder();

            ConversationState.Builder stateBuilder;
            String lastReadMessageId;
            if (isStateInvalid(conversationState, response.items)) {
                // nextPageCursor and hasNext describe the older side, so they feed oldCursor and
                // hasMoreOld, while prevPageCursor and hasPrev feed the newer side further down.
                stateBuilder = ConversationState.empty()
                        .toBuilder()
                        .oldCursor(response.nextPageCursor)
                        .hasMoreOld(response.hasNext);

                // The list is rebuilt from this response alone, so both paging flags are cleared.
                viewStateBuilder.loadingNew(false).loadingOld(false);

                messages.addAll(response.items);

                lastReadMessageId = null;

            } else {
                stateBuilder = conversationState.toBuilder();

                // mergeWith decides how held and fetched messages combine; only its messages()
                // list is kept, while the rest of the held conversation comes from toBuilder
                // above.
                messages.addAll(conversationState.mergeWith(response.items).messages());

                lastReadMessageId = conversationState.viewState().lastReadId();
            }

            viewStateBuilder.lastReadId(lastReadMessageId).reloading(false);

            final String finalLastReadId = lastReadMessageId;
            final ConversationState.Builder finalStateBuilder = stateBuilder;

            // Example: messages [m5 unseen, m4 unseen, m3 seen], all LOADED, with finalLastReadId
            // "m2" count 2 and stop at m3; since "m3" sorts after "m2", both the conversation and
            // its view get last read id m3. With a null finalLastReadId the first seen message
            // always wins.
            int unreadMessagesCount = countUnreadMessages(messages, m -> {
                String messageId = m.id();
                if (finalLastReadId == null || finalLastReadId.compareTo(messageId) < 0) {
                    finalStateBuilder.lastReadId(messageId);
                    viewStateBuilder.lastReadId(messageId);
                }
            });

            stateBuilder
                    .messages(messages)
                    .newCursor(response.prevPageCursor)
                    .hasMoreNew(response.hasPrev)
                    .viewState(viewStateBuilder.unreadCount(unreadMessagesCount).build());

            return updateConversationState(state, conversationId, stateBuilder.build());
        }

        /**
         * True when the conversation was never loaded, the response is empty, or the response's
         * last item is absent from the held list (findPosition returns -1), so the page does not
         * join what is held; the isEmpty test comes first so an empty list never reaches
         * items.get(size - 1).
         */
        private boolean isStateInvalid(ConversationState conversationState, List<Message> items) {
            return conversationState.isInitialState()
                    || items.isEmpty()
                    || conversationState.findPosition(items.get(items.size() - 1)) == -1;
        }

        private int countUnreadMessages(List<Message> messages) {
            return countUnreadMessages(messages, m -> {
            });
        }

        // Counts loaded or sent messages up to the first seen one, which is passed to stopAction
        private int countUnreadMessages(List<Message> messages, Action1<Message> stopAction) {
            // Messages whose status is neither LOADED nor SENT are skipped without stopping the
            // walk. The result is 0 for an empty list or when the first counted message is seen,
            // and stopAction runs at most once, never when no counted message is seen.
            int count = 0;

            for (Message message : messages) {
                if (message.status() != Message.Status.LOADED && message.status() != Message.Status.SENT) {
                    continue;
                }

                if (message.seen()) {
                    stopAction.call(message);
                    break;
                } else {
                    count++;
                }
            }

            return count;
        }

        /**
         * Returns the state untouched when there is no older page or no cursor, so loadingOld
         * stays false and loadPreviousMessagesDone ignores any page that still arrives.
         */
        State loadPreviousMessages(State state, String conversationId) {
            ConversationState conversationState = state.getConversation(conversationId);
            if (!conversationState.hasMoreOld() || Utils.isEmpty(conversationState.oldCursor())) {
                return state;
            }

            ConversationState.ViewState viewState = conversationState.viewState()
                    .toBuilder()
                    .loadingOld(true)
                    .build();
            conversationState = conversationState.toBuilder()
                    .viewState(viewState)
                    .build();

            return updateConversationState(state, conversationId, conversationState);
        }

        /**
         * The loadingOld guard drops pages nobody waits for, e.g. a page arriving after the
         * invalid branch of reloadDone cleared loadingOld and replaced the list.
         */
        State loadPreviousMessagesDone(State state, String conversationId, ChatMessagesResponse response) {
            ConversationState conversationState = state.getConversation(conversationId);
            if (!conversationState.viewState().loadingOld()) {
                return state;
            }

            List<Message> messages = new ArrayList<>(conversationState.messages());
            // Older messages go after the held ones, keeping newer messages toward index 0; the
            // unread count and both last read ids are left as they were.
            messages.addAll(response.items);

            conversationState = conversationState.toBuilder()
                    .messages(messages)
                    .oldCursor(response.nextPageCursor)
                    .hasMoreOld(response.hasNext)
                    .viewState(conversationState.viewState().toBuilder().loadingOld(false).build())
                    .build();

            return updateConversationState(state, conversationId, conversationState);
        }

        State loadNewMessages(State state, String conversationId) {
            ConversationState conversationState = state.getConversation(conversationId);
            if (!conversationState.hasMoreNew() || Utils.isEmpty(conversationState.newCursor())) {
                return state;
            }

            ConversationState.ViewState viewState = conversationState.viewState()
                    .toBuilder()
                    .loadingNew(true)
                    .build();
            conversationState = conversationState.toBuilder()
                    .viewState(viewState)
                    .build();

            return updateConversationState(state, conversationId, conversationState);
        }

        /**
         * Puts a page of newer messages in front of the held list and recounts unread messages
         * over the whole list; the page is ignored unless loadingNew is set.
         */
        State loadNewMessagesDone(State state, String conversationId, ChatMessagesResponse response) {
            ConversationState conversationState = state.getConversation(conversationId);
            if (!conversationState.viewState().loadingNew()) {
                return state;
            }

            List<Message> messages = new ArrayList<>(conversationState.messages());
            messages.addAll(0, response.items);

            ConversationState.ViewState.Builder viewStateBuilder = conversationState.viewState().toBuilder();
            ConversationState.Builder stateBuilder = conversationState.toBuilder();

            // The conversation's and the view's last read ids are raised separately, each only if
            // the first seen message sorts after its own current value, because the two can
            // differ; markRead below writes only the view's id.
            int unreadMessagesCount = countUnreadMessages(messages, m -> {
                String lastReadId = conversationState.lastReadId();
                String viewStateLastReadId = conversationState.viewState().lastReadId();
                String messageId = m.id();

                if (lastReadId == null || lastReadId.compareTo(messageId) < 0) {
                    stateBuilder.lastReadId(messageId);
                }

                if (viewStateLastReadId == null || viewStateLastReadId.compareTo(messageId) < 0) {
                    viewStateBuilder.lastReadId(messageId);
                }
            });

            viewStateBuilder.unreadCount(unreadMessagesCount).loadingNew(false);

            ConversationState newConversationState = stateBuilder
                    .messages(messages)
                    .newCursor(response.prevPageCursor)
                    .hasMoreNew(response.hasPrev)
                    .viewState(viewStateBuilder.build())
                    .build();

            return updateConversationState(state, conversationId, newConversationState);
        }

        /**
         * Replaces the conversation with ConversationState.empty(), discarding its messages,
         * cursors and view state together.
         */
        State clearMessages(State state, String conversationId) {
            return updateConversationState(state, conversationId, ConversationState.empty());
        }

        /**
         * Marks a message read locally before the server answers: stores it as seen, raises the
         * view's last read id if the message sorts later, and recounts unread messages over the
         * updated list. An already seen message changes nothing.
         */
        State markRead(State state, Message message) {
            if (message.seen()) {
                return state;
            }
            ConversationState conversationState = state.getConversation(message.conversationId()).update(message.withSeen(true));
            String lastReadMessageId = conversationState.viewState().lastReadId();

            String newMessageId = message.id();
            // Example: view last read id "m3" and message "m5" give "m5"; message "m2" leaves
            // "m3".
            if (lastReadMessageId == null
                    || newMessageId.compareTo(lastReadMessageId) > 0) {
                lastReadMessageId = newMessageId;
            }

            ConversationState.Builder stateBuilder = conversationState.toBuilder()
                    .viewState(conversationState.viewState().toBuilder()
                    .lastReadId(lastReadMessageId)
                    .unreadCount(countUnreadMessages(conversationState.messages()))
                    .build());
            return updateConversationState(state, message.conversationId(), stateBuilder.build());
        }

        /**
         * Applies the server's answer, which Epics.markRead builds as a copy of the message with
         * seen true on success or false on failure. Success raises the conversation-level last
         * read id; failure, when the view's last read id is this message, recounts unread messages
         * and moves the view's id back to the first seen message found.
         */
        State markReadDone(State state, Message message) {
            ConversationState conversationState = state.getConversation(message.conversationId()).update(message);

            ConversationState.Builder stateBuilder = conversationState.toBuilder();
            if (message.seen()) {
                stateBuilder = conversationState.toBuilder();
                String lastReadId = conversationState.lastReadId();
                if (lastReadId == null || lastReadId.compareTo(message.id()) < 0) {
                    stateBuilder.lastReadId(message.id());
                }
            } else {
                String lastReadId = conversationState.viewState().lastReadId();
                // Example: list [m7 now unseen, m6 seen] with view last read id m7 gives an unread
                // count of 1 and view last read id m6; if no seen message is found, the id stays
                // m7.
                if (lastReadId != null && lastReadId.equals(message.id())) {
                    ConversationState.ViewState.Builder viewStateBuilder = conversationState
                            .viewState()
                            .toBuilder();
                    stateBuilder.viewState(
                            viewStateBuilder.unreadCount(
                                    countUnreadMessages(conversationState.messages(), m -> viewStateBuilder.lastReadId(m.id()))
                            ).build()
                    );
                }
            }
            return updateConversationState(state, message.conversationId(), stateBuilder.build());
        }

        /**
         * Replaces the whole ViewState, so callers pass a copy of the current one with only their
         * fields changed, as the epics do.
         */
        State updateViewState(State state, String conversationId, ConversationState.ViewState viewState) {
            ConversationState conversationState = state.getConversation(conversationId);
            conversationState = conversationState.toBuilder().viewState(viewState).build();
            return updateConversationState(state, conversationId, conversationState);
        }

        /**
         * Makes conversationId the only active conversation when active is true, and clears the
         * flag on every held conversation when it is false. Only held entries are visited, so an
         * id not in the map gets no entry, and entries whose flag already matches are not rebuilt.
         */
        State markActive(State state, String conversationId, boolean active) {
            Map<String, ConversationState> mutableCopy = state.conversations();
            // keys() is taken once from the starting map; each put yields a new map kept in
            // mutableCopy, so the walk runs over the original keys while the updates pile up.
            for (String id : mutableCopy.keys()) {
                ConversationState conversationState = mutableCopy.get(id);
                ConversationState.ViewState viewState = conversationState.viewState();
                boolean updatedValue = (id.equals(conversationId)) && active;
                if (viewState.active() != updatedValue) {
                    viewState = viewState.withActive(updatedValue);
                    conversationState = conversationState.toBuilder().viewState(viewState).build();
                    mutableCopy = mutableCopy.put(id, conversationState);
                }
            }
            return state.toBuilder().conversations(mutableCopy).build();
        }
    }

    /**
     * Each method returns an epic that filters one action type and reads the store through
     * state.getState(). switchMap keeps only the newest request of each epic: a new matching
     * action unsubscribes from the previous one's inner stream, whichever conversation it was for.
     */
    class Epics {
        GlobalAppEpic reload(@ForApplication RpcApi rpcApi) {
            return (actions, state) -> actions
                    .filter(ofType(Actions.RELOAD))
                    .switchMap(action -> {
                        String conversationId = action.a(0);
                        int unreadMessages = action.a(1);

                        ConversationState conversationState = state.getState().messagesState()
                                .getConversation(conversationId);

                        Integer oldMessagesCount = conversationState.isInitialState() ? MAX_OLD_MESSAGES_LIMIT : DEFAULT_OLD_MESSAGES_LIMIT;

                        Integer limit = oldMessagesCount + unreadMessages;

                        // Errors are logged with Timber at debug level and then swallowed, so a
                        // failed reload emits no action.
                        return rpcApi
                                .fetchMessagesInitial(conversationId, limit, unreadMessages)
                                .flatMapObservable(response -> Observable.just(Messages.actions.reloadDone(conversationId, response)))
                                .doOnError(Timber::d)
                                .onErrorResumeNext(Observable.empty());

                    });
        }

        GlobalAppEpic loadPreviousMessages(@ForApplication RpcApi rpcApi) {
            return (actions, state) -> actions
                    .filter(ofType(Actions.LOAD_PREVIOUS_MESSAGES))
                    .switchMap(action -> {
                        String conversationId = action.a(0);

                        // The older-page cursor is passed to fetchMessagesPage as the request
                        // address; an empty cursor ends the stream with no action.
                        String fetchUrl = state.getState()
                                .messagesState()
                                .getConversation(conversationId)
                                .oldCursor();

                        if (Utils.isEmpty(fetchUrl)) {
                            return Observable.empty();
                        }

                        // retry(1) resubscribes once after an error. On a final failure a view
                        // state with loadingOld false is emitted, built from the store state read
                        // when the error arrives, not when the action came in.
                        return rpcApi.fetchMessagesPage(fetchUrl)
                                .flatMapObservable(response -> Observable.just(Messages.actions.loadPreviousMessagesDone(conversationId, response)))
                                .retry(1L)
                                .onErrorReturn(throwable -> Messages.actions.updateViewState(conversationId, state.getState()
                                        .messagesState()
                                        .getConversation(conversationId)
                                        .viewState()
                                        .toBuilder()
                                        .loadingOld(false)
                                        .build()));
                    });
        }

        GlobalAppEpic loadNewMessages(@ForApplication RpcApi rpcApi) {
            return (actions, state) -> actions
                    .filter(ofType(Actions.LOAD_NEW_MESSAGES))
                    .switchMap(action -> {
                        String conversationId = action.a(0);

                        String fetchUrl = state.getState()
                                .messagesState()
                                .getConversation(conversationId)
                                .newCursor();

                        if (Utils.isEmpty(fetchUrl)) {
                            return Observable.empty();
                        }

                        // Same flow as loadPreviousMessages for the newer side, using newCursor,
                        // loadNewMessagesDone and loadingNew.
                        return rpcApi.fetchMessagesPage(fetchUrl)
                                .flatMapObservable(response -> Observable.just(Messages.actions.loadNewMessagesDone(conversationId, response)))
                                .retry(1L)
                                .onErrorReturn(throwable -> Messages.actions.updateViewState(conversationId, state.getState()
                                        .messagesState()
                                        .getConversation(conversationId)
                                        .viewState()
                                        .toBuilder()
                                        .loadingNew(false)
                                        .build()));
                    });
        }

        GlobalAppEpic clearMessages(@ForApplication RpcApi rpcApi) {
            return (actions, state) -> actions
                    .filter(ofType(Actions.CLEAR))
                    .switchMap(action -> {
                        String conversationId = action.a(0);
                        // The id is read from the state as it stands when CLEAR arrives; with no
                        // message id there is nothing to clear and nothing is emitted.
                        String lastMessageId = findLastMessageId(state.getState()
                                .messagesState()
                                .getConversation(conversationId));
                        if (lastMessageId == null) {
                            return Observable.empty();
                        }

                        // clearState goes out first; the server call follows, resubscribed up to
                        // twice on error, and neither its completion nor its failure emits
                        // anything, so the local clear is never undone.
                        return Observable.<Object>just(Messages.actions.clearState(conversationId))
                                .concatWith(rpcApi
                                        .clearMessages(conversationId, lastMessageId)
                                        .retry(2L)
                                        .andThen(Observable.empty())
                                        .onErrorResumeNext(Observable.empty()));
                    });
        }

        /**
         * Returns the first id in list order, the newest held message that has one; messages
         * without an id are skipped, and null comes back for an empty list.
         */
        private String findLastMessageId(ConversationState conversationState) {
            for (Message message : conversationState.messages()) {
                if (message.id() != null) {
                    return message.id();
                }
            }
            return null;
        }

        /**
         * Sends a read receipt only when the message sorts after the conversation-level last read
         * id; the answer comes back as markReadDone with seen true on success, or false once the
         * call has failed three times.
         */
        GlobalAppEpic markRead(@ForApplication RpcApi rpcApi) {
            return (actions, state) -> actions
                    .filter(ofType(Actions.MARK_READ))
                    .switchMap(action -> {
                        Message message = action.a(0);

                        String lastReadId = state.getState()
                                .messagesState()
                                .getConversation(message.conversationId())
                                .lastReadId();

                        if (lastReadId == null || lastReadId.compareTo(message.id()) < 0) {
                            return rpcApi
                                    .markMessageRead(message.conversationId(), message.id())
                                    .retry(2L)
                                    .andThen(Observable.just(Messages.actions.markReadDone(message.withSeen(true))))
                                    .onErrorReturn(throwable -> Messages.actions.markReadDone(message.withSeen(false)));
                        } else {
                            return Observable.empty();
                        }
                    });
        }

        /**
         * Runs for every MARK_ACTIVE whatever its boolean, emitting one updateViewState that
         * records the new-messages marker and raises the view's last read id to it when the marker
         * is non-empty and sorts later.
         */
        GlobalAppEpic markActive() {
            return (actions, state) -> actions.filter(ofType(Actions.MARK_ACTIVE))
                    .switchMap(action -> {
                        String conversationId = action.a(0);
                        ConversationState conversationState = state.getState()
                                .messagesState()
                                .getConversation(conversationId);

                        String newMessageMarker = getNewMessagesMark(state, conversationId);
                        ConversationState.ViewState.Builder viewStateBuilder = conversationState
                                .viewState()
                                .toBuilder();
                        viewStateBuilder.newMessagesAfterId(newMessageMarker);
                        String lastReadId = conversationState.viewState().lastReadId();

                        // TextUtils.isEmpty keeps the "" marker from being written as a last read
                        // id.
                        if (!TextUtils.isEmpty(newMessageMarker)&& (lastReadId == null || lastReadId.compareTo(newMessageMarker) < 0)){
                            viewStateBuilder.lastReadId(newMessageMarker);
                        }

                        return Observable.just(Messages.actions.updateViewState(conversationId, viewStateBuilder.build()));
                    });
        }

        /**
         * A non-null newMessagesAfterId in the view, including "", is returned unchanged, so the
         * marker is worked out once until the view state drops it. Otherwise the lastSeen of the
         * participant getParticipant returns for the profile id is used when the conversation list
         * shows unread messages, and "" stands for no marker.
         */
        private String getNewMessagesMark(Store<GlobalAppState> state, String conversationId) {
            final ConversationState conversationState =
                    state.getState().messagesState().getConversation(conversationId);
            String newMessagesMark = conversationState.viewState().newMessagesAfterId();
            String lastReadId = conversationState.lastReadId();

            if (newMessagesMark == null) {
                for (Conversation conversation : state.getState().conversationsState().conversationsList()) {
                    if (conversation.id().equals(conversationId)) {
                        if (conversation.unread() > 0) {
                            Profile profile = state.getState().userProfile().profile();
                            newMessagesMark = ConversationHelper
                                    .getParticipant(conversation, profile == null ? "" : profile.id())
                                    .lastSeen();
                        }
                        break;
                    }
                }
                //if last seen was null or last read id greater non null
                if (newMessagesMark == null || (lastReadId != null && lastReadId.compareTo(newMessagesMark) > 0)) {
                    // Example: unread 3, lastSeen "m40" and conversation last read id "m38" keep
                    // "m40"; last read id "m45" gives "", as does a conversation missing from the
                    // list or with no unread messages.
                    newMessagesMark = "";
                }
            }
            return newMessagesMark;
        }

    }
}
