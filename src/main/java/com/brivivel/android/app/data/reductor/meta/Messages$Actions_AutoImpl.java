/*
 * Implements Messages.Actions by passing the matching type constant and then the call's arguments,
 * in parameter order, to Action.a. That order is a contract with the readers of each action:
 * Messages.Epics passes index 0 to action.a for a RELOAD's conversation id and index 1 for its
 * limit, and MessageSendingReducerImpl passes index 0 for the Message of SEND, MESSAGE_SENT,
 * SENDING_FAILED and REMOVE. Reordering arguments here would hand those readers the wrong values.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.ChatMessagesResponse;
import com.brivivel.android.app.model.chat.Message;
import com.yheriatovych.reductor.Action;

public final class Messages$Actions_AutoImpl implements Messages.Actions {
    @Override
    public Action reload(String conversationId, int messagesLimit) {
        // conversationId must stay before messagesLimit, since Epics.reload takes the first as a
        // String and the second as an int.
        return Action.a(Messages.Actions.RELOAD, conversationId, messagesLimit);
    }

    @Override
    public Action loadPreviousMessages(String conversationId) {
        return Action.a(Messages.Actions.LOAD_PREVIOUS_MESSAGES, conversationId);
    }

    @Override
    public Action loadNewMessages(String conversationId) {
        return Action.a(Messages.Actions.LOAD_NEW_MESSAGES, conversationId);
    }

    @Override
    public Action reloadDone(String conversationId, ChatMessagesResponse response) {
        return Action.a(Messages.Actions.RELOAD_DONE, conversationId, response);
    }

    @Override
    public Action loadPreviousMessagesDone(String conversationId, ChatMessagesResponse response) {
        return Action.a(Messages.Actions.LOAD_PREVIOUS_MESSAGES_DONE, conversationId, response);
    }

    @Override
    public Action loadNewMessagesDone(String conversationId, ChatMessagesResponse response) {
        return Action.a(Messages.Actions.LOAD_NEW_MESSAGES_DONE, conversationId, response);
    }

    @Override
    public Action sendMessage(Message text) {
        // The Message is the only argument, matching the single action.a(0) read in
        // MessageSendingReducerImpl.
        return Action.a(Messages.Actions.SEND, text);
    }

    @Override
    public Action messageSent(Message message) {
        return Action.a(Messages.Actions.MESSAGE_SENT, message);
    }

    @Override
    public Action messageSendingFailed(Message message) {
        return Action.a(Messages.Actions.SENDING_FAILED, message);
    }

    @Override
    public Action removeMessage(Message message) {
        return Action.a(Messages.Actions.REMOVE, message);
    }

    @Override
    public Action editMessage(Message message) {
        return Action.a(Messages.Actions.EDIT, message);
    }

    @Override
    public Action clear(String conversationId) {
        return Action.a(Messages.Actions.CLEAR, conversationId);
    }

    @Override
    public Action clearState(String conversationId) {
        return Action.a(Messages.Actions.CLEAR_STATE, conversationId);
    }

    @Override
    public Action markRead(Message message) {
        return Action.a(Messages.Actions.MARK_READ, message);
    }

    @Override
    public Action markReadDone(Message message) {
        return Action.a(Messages.Actions.MARK_READ_DONE, message);
    }

    @Override
    public Action updateViewState(String conversationId, ConversationState.ViewState viewState) {
        // Carries a whole ViewState; the epics emit it on a failed page fetch and from markActive,
        // each with a changed copy of the current view state.
        return Action.a(Messages.Actions.UPDATE_VIEW_STATE, conversationId, viewState);
    }

    @Override
    public Action markActive(String conversationId, boolean active) {
        return Action.a(Messages.Actions.MARK_ACTIVE, conversationId, active);
    }
}
