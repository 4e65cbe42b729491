/*
 * Builds the reductor Action for each Conversations.Actions method: the type is the matching
 * constant and the arguments are stored in parameter order, so the reducer and epics read them
 * back by position with a(0), a(1).
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationConfig;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.github.andrewoma.dexx.collection.List;
import com.yheriatovych.reductor.Action;

public final class Conversations$Actions_AutoImpl implements Conversations.Actions {
  @Override public Action load() {
    return Action.a(Conversations.Actions.LOAD);
  }

  @Override public Action listUpdated(List<Conversation> list) {
    return Action.a(Conversations.Actions.LIST_UPDATED, list);
  }

  /**
   * The reducer and the create epic read targetGroup as a(0) and config as a(1), so the argument
   * order here must match theirs.
   */
  @Override public Action create(String targetGroup, ConversationConfig config) {
    return Action.a(Conversations.Actions.CREATE, targetGroup, config);
  }

  @Override public Action update(String conversationId) {
    return Action.a(Conversations.Actions.UPDATE, conversationId);
  }

  @Override public Action updated(Conversation conversation) {
    return Action.a(Conversations.Actions.UPDATED, conversation);
  }

  /**
   * The conversation goes first and the new description second; editConversation reads them in
   * that order.
   */
  @Override public Action edit(Conversation conversation, ConversationDescription description) {
    return Action.a(Conversations.Actions.EDIT, conversation, description);
  }

  @Override public Action created(Conversation conversation) {
    return Action.a(Conversations.Actions.CREATED, conversation);
  }

  @Override public Action remove(Conversation conversation) {
    return Action.a(Conversations.Actions.REMOVE, conversation);
  }

  @Override public Action removed(Conversation conversation) {
    return Action.a(Conversations.Actions.REMOVED, conversation);
  }

  @Override public Action leave(Conversation conversation) {
    return Action.a(Conversations.Actions.LEAVE, conversation);
  }

  @Override public Action left(Conversation conversation) {
    return Action.a(Conversations.Actions.LEFT, conversation);
  }

  @Override public Action switchMute(Conversation conversation) {
    return Action.a(Conversations.Actions.SWITCH_MUTE, conversation);
  }

  @Override public Action clear(Conversation conversation) {
    return Action.a(Conversations.Actions.CLEAR, conversation);
  }

  /**
   * The Status is stored first and names the operation that failed; the error reducer reads it as
   * a(0) and the cause as a(1).
   */
  @Override public Action error(Conversations.Status type, Throwable cause) {
    return Action.a(Conversations.Actions.ERROR, type, cause);
  }
}
