/*
 * Routes the four message-sending action types from Messages.Actions (SEND, MESSAGE_SENT,
 * SENDING_FAILED, REMOVE) to the matching handlers of MessageManagement.MessageSendingReducer,
 * each given action.a(0); any other action.a value returns the given state unchanged.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.Message;
import com.yheriatovych.reductor.Action;

class MessageSendingReducerImpl extends MessageManagement.MessageSendingReducer {

    @Override
    public Messages.State reduce(Messages.State state, Action action) {
        switch (action.a) {
            case Messages.Actions.SEND:
                return sendMessage(state, action.a(0));
            case Messages.Actions.MESSAGE_SENT:
                return messageSent(state, action.a(0));
            case Messages.Actions.SENDING_FAILED:
                return messageSendingFailed(state, action.a(0));
            case Messages.Actions.REMOVE:
                return removeMessage(state, action.a(0));
            default:
                return state;
        }
    }
}
