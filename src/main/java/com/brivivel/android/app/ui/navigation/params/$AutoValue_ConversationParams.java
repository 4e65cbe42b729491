/*
 * Wraps one required Conversation as an immutable value whose equality, hash and string form
 * depend only on that conversation. Its parcelable subclass calls this constructor, including when
 * rebuilding an instance from a Parcel.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.chat.Conversation;

abstract class $AutoValue_ConversationParams extends ConversationParams {

  private final Conversation conversationInfo;

  $AutoValue_ConversationParams(
      Conversation conversationInfo) {
    if (conversationInfo == null) {
      throw new NullPointerException("Null conversationInfo");
    }
    this.conversationInfo = conversationInfo;
  }

  @Override
  public Conversation conversationInfo() {
    return conversationInfo;
  }

  @Override
  public String toString() {
    return "ConversationParams{"
        + "conversationInfo=" + conversationInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConversationParams) {
      ConversationParams that = (ConversationParams) o;
      return (this.conversationInfo.equals(that.conversationInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is (1 * 1000003) ^ conversationInfo.hashCode(), so it changes only when the
    // conversation's own hash does.
    int h = 1;
    h *= 1000003;
    h ^= this.conversationInfo.hashCode();
    return h;
  }

}
