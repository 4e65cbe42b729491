/*
 * Holds a required list of ChatParticipant and compares instances by that list. equals, hashCode
 * and toString all delegate to the list's own methods.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.chat.ChatParticipant;

import java.util.List;

abstract class $AutoValue_CreateConversationParams extends CreateConversationParams {

  private final List<ChatParticipant> participants;

  $AutoValue_CreateConversationParams(
      List<ChatParticipant> participants) {
    // An empty list is accepted; only null is rejected.
    if (participants == null) {
      throw new NullPointerException("Null participants");
    }
    this.participants = participants;
  }

  @Override
  public List<ChatParticipant> participants() {
    return participants;
  }

  @Override
  public String toString() {
    return "CreateConversationParams{"
        + "participants=" + participants
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateConversationParams) {
      CreateConversationParams that = (CreateConversationParams) o;
      // List.equals compares size and then elements in order. The same participants listed in a
      // different order are therefore not equal.
      return (this.participants.equals(that.participants()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.participants.hashCode();
    return h;
  }

}
