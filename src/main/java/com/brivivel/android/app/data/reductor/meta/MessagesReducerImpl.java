/*
 * Routes each chat action to the matching handler inherited from Messages.MessagesReducer by
 * comparing action.a with eleven fixed names, casting the positional arguments to the types each
 * handler takes.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.ChatMessagesResponse;
import com.brivivel.android.app.model.chat.Message;
import com.yheriatovych.reductor.Action;

class MessagesReducerImpl extends Messages.MessagesReducer {
    @Override
    @SuppressWarnings("unchecked")
    public Messages.State reduce(Messages.State state, Action action) {
        // Replacing a null state with initial() first means no handler ever receives null.
        if (state == null) state = initial();
        // A String switch compares with equals, so names must match exactly, and a null action.a
        // throws NullPointerException.
        switch (action.a) {
            // Arguments are cast by position, so an action built with a different order or type
            // throws ClassCastException here.
            case "CHAT_RELOAD_MESSAGES": return reload(state, (String) action.a(0), (Integer) action.a(1));
            case "CHAT_LOADED_MESSAGES": return reloadDone(state, (String) action.a(0), (ChatMessagesResponse) action.a(1));
            case "CHAT_LOAD_PREVIOUS_MESSAGES": return loadPreviousMessages(state, (String) action.a(0));
            case "CHAT_LOAD_PREVIOUS_MESSAGES_DONE": return loadPreviousMessagesDone(state, (String) action.a(0), (ChatMessagesResponse) action.a(1));
            case "CHAT_LOAD_NEW_MESSAGES": return loadNewMessages(state, (String) action.a(0));
            case "CHAT_LOAD_NEW_MESSAGES_DONE": return loadNewMessagesDone(state, (String) action.a(0), (ChatMessagesResponse) action.a(1));
            case "CHAT_CLEAR_MESSAGES_IN_STATE": return clearMessages(state, (String) action.a(0));
            case "CHAT_MARK_READ_MESSAGES": return markRead(state, (Message) action.a(0));
            case "CHAT_MARK_READ_MESSAGES_DONE": return markReadDone(state, (Message) action.a(0));
            case "CHAT_UPDATE_CHAT_VIEW_STATE": return updateViewState(state, (String)action.a(0), (ConversationState.ViewState)action.a(1));
            case "CHAT_ACTIVATE": return markActive(state, (String)action.a(0), (Boolean)action.a(1));
            // Any other name returns the same state instance unchanged.
            default:
                return state;
        }
    }
}
