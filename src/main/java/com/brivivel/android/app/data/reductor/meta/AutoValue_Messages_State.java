/*
 * Immutable messages state holding one map from string keys to ConversationState. It is built
 * through the nested Builder, either fresh or via toBuilder(), and compared by the map's value
 * equality.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.github.andrewoma.dexx.collection.Map;

final class AutoValue_Messages_State extends Messages.State {

  private final Map<String, ConversationState> conversations;

  AutoValue_Messages_State(
      Map<String, ConversationState> conversations) {
    // The constructor takes the map as given; it is the Builder's setter and build() that keep
    // null out.
    this.conversations = conversations;
  }

  @Override
  public Map<String, ConversationState> conversations() {
    return conversations;
  }

  @Override
  public String toString() {
    return "State{"
        + "conversations=" + conversations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Messages.State) {
      Messages.State that = (Messages.State) o;
      return (this.conversations.equals(that.conversations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= conversations.hashCode();
    return h;
  }

  @Override
  public Messages.State.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends Messages.State.Builder {
    private Map<String, ConversationState> conversations;
    Builder() {
    }
    private Builder(Messages.State source) {
      // Takes over the source's map reference, so a Builder from toBuilder() already passes the
      // build() check.
      this.conversations = source.conversations();
    }
    @Override
    public Messages.State.Builder conversations(Map<String, ConversationState> conversations) {
      if (conversations == null) {
        throw new NullPointerException("Null conversations");
      }
      this.conversations = conversations;
      return this;
    }
    @Override
    public Messages.State build() {
      // With no map set, build() fails with "Missing required properties: conversations". An empty
      // map is accepted, since only null counts as missing.
      String missing = "";
      if (this.conversations == null) {
        missing += " conversations";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Messages_State(
          this.conversations);
    }
  }

}
