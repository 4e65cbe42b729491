/*
 * Stores a required ChatParticipant and an ableToChat flag as an immutable value, with equality,
 * hashing and text output built from both fields. The parcelable subclass passes its fields to
 * this constructor and reads them back through the accessors when writing.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.chat.ChatParticipant;

abstract class $AutoValue_ChatParticipantParams extends ChatParticipantParams {

  private final ChatParticipant chatParticipant;
  private final boolean ableToChat;

  $AutoValue_ChatParticipantParams(
      ChatParticipant chatParticipant,
      boolean ableToChat) {
    // Only the participant needs a null check, since a boolean cannot be null. equals and hashCode
    // call methods on the participant unguarded, so this check is what keeps them from failing.
    if (chatParticipant == null) {
      throw new NullPointerException("Null chatParticipant");
    }
    this.chatParticipant = chatParticipant;
    this.ableToChat = ableToChat;
  }

  @Override
  public ChatParticipant chatParticipant() {
    return chatParticipant;
  }

  @Override
  public boolean ableToChat() {
    return ableToChat;
  }

  @Override
  public String toString() {
    return "ChatParticipantParams{"
        + "chatParticipant=" + chatParticipant + ", "
        + "ableToChat=" + ableToChat
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatParticipantParams) {
      ChatParticipantParams that = (ChatParticipantParams) o;
      return (this.chatParticipant.equals(that.chatParticipant()))
           && (this.ableToChat == that.ableToChat());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order: start at 1, multiply by 1000003, XOR the participant
    // hash, multiply again, then XOR 1231 for true or 1237 for false, the same constants
    // Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= this.chatParticipant.hashCode();
    h *= 1000003;
    h ^= ableToChat ? 1231 : 1237;
    return h;
  }

}
