/*
 * Picks the Conversations reducer method by the action's type string and passes it the action's
 * arguments by position, starting from the initial state when none exists yet.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

class ConversationsReducerImpl extends Conversations.ConversationsReducer {

  @Override
  public Conversations.State reduce(Conversations.State state, Action action) {
    // The first call gets a null state, which is replaced by the empty initial state.
    if (state == null) {
      state = initial();
    }

    // These literals must equal the constants in Conversations.Actions; the rehydrate type is
    // matched here although Conversations.Actions does not declare it.
    switch (action.a) {
      case "META_ACTION_REHYDRATE":
        final Persister persister = action.a(0);
        return rehydrate(state, persister);
      case "CONVERSATIONS_LOAD":
        return load(state);
      case "CONVERSATIONS_UPDATED":
        return updated(state, action.a(0));
      case "CONVERSATION_CREATE":
        return createConversation(state, action.a(0), action.a(1));
      case "CONVERSATION_CREATED":
        return conversationCreated(state, action.a(0));
      case "CONVERSATION_UPDATE":
        return updateConversation(state, action.a(0));
      case "CONVERSATION_EDIT":
        return editConversation(state, action.a(0), action.a(1));
      case "CONVERSATION_UPDATED":
        return conversationUpdated(state, action.a(0));
      case "CONVERSATION_SWITCH_MUTE":
        return switchMute(state, action.a(0));
      case "CONVERSATION_CLEAR":
        return clearConversation(state, action.a(0));
      case "CONVERSATION_LEAVE":
        return leaveConversation(state, action.a(0));
      case "CONVERSATION_LEFT":
        return conversationLeft(state, action.a(0));
      case "CONVERSATION_REMOVE":
        return removeConversation(state, action.a(0));
      case "CONVERSATION_REMOVED":
        return conversationRemoved(state, action.a(0));
      case "CONVERSATIONS_ERROR":
        return error(state, action.a(0), action.a(1));
      // Actions of other types leave the state unchanged, which lets this reducer see every action
      // in the store.
      default:
        return state;
    }
  }
}
