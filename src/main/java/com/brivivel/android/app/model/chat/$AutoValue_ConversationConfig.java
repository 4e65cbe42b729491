/*
 * Holds a conversation's type, description and parties as an immutable value that rejects nulls at
 * construction. Equality and the hash use all three, so equal values give equal hashes.
 */
package com.brivivel.android.app.model.chat;

@SuppressWarnings("all")
abstract class $AutoValue_ConversationConfig extends ConversationConfig {

  private final ConversationType type;

  private final ConversationDescription description;

  private final ConversationParty participants;

  /**
   * Checks the arguments in declaration order, so the first null one names itself in the exception
   * message.
   */
  $AutoValue_ConversationConfig(
      ConversationType type,
      ConversationDescription description,
      ConversationParty participants) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (participants == null) {
      throw new NullPointerException("Null participants");
    }
    this.participants = participants;
  }

  @Override
  public ConversationType type() {
    return type;
  }

  @Override
  public ConversationDescription description() {
    return description;
  }

  @Override
  public ConversationParty participants() {
    return participants;
  }

  @Override
  public String toString() {
    return "ConversationConfig{"
        + "type=" + type + ", "
        + "description=" + description + ", "
        + "participants=" + participants
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the accessors, so any ConversationConfig with equal parts counts as equal,
    // whatever its class.
    if (o instanceof ConversationConfig) {
      ConversationConfig that = (ConversationConfig) o;
      return (this.type.equals(that.type()))
           && (this.description.equals(that.description()))
           && (this.participants.equals(that.participants()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before each XOR so that field order matters; h starts at 1, becomes
    // 1000003, then is mixed with type's hash.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.participants.hashCode();
    return h;
  }

}
