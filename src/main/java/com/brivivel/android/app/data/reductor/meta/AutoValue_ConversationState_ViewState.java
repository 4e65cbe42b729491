/*
 * Holds a conversation's view flags, read marker ids, unread count and active flag. withActive
 * returns a copy that differs only in active.
 */
package com.brivivel.android.app.data.reductor.meta;

final class AutoValue_ConversationState_ViewState extends $AutoValue_ConversationState_ViewState {
  AutoValue_ConversationState_ViewState(
      boolean reloading,
      boolean loadingNew,
      boolean loadingOld,
      String lastReadId,
      String newMessagesAfterId,
      int unreadCount,
      boolean active) {
    super(reloading, loadingNew, loadingOld, lastReadId, newMessagesAfterId, unreadCount, active);
  }

  @Override public final ConversationState.ViewState withActive(boolean active) {
    // The other six values come from this instance's accessors, in constructor order.
    return new AutoValue_ConversationState_ViewState(reloading(), loadingNew(), loadingOld(), lastReadId(),
        newMessagesAfterId(), unreadCount(), active);
  }
}
