/*
 * Holds one map of conversation block info, keyed by string, as an immutable value with equality,
 * a hash, a readable string form and a builder for changed copies. The builder's setter rejects a
 * null map, and build() refuses to run until the map is set. The constructor is private and only
 * build() calls it, so every instance has a non-null map, which equals and hashCode rely on.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.github.andrewoma.dexx.collection.Map;

final class AutoValue_ChatBlocks_State extends ChatBlocks.State {

  private final Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks;

  private AutoValue_ChatBlocks_State(
      Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks) {
    this.conversationBlocks = conversationBlocks;
  }

  @Override
  public Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks() {
    return conversationBlocks;
  }

  @Override
  public String toString() {
    return "State{"
        + "conversationBlocks=" + conversationBlocks
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatBlocks.State) {
      ChatBlocks.State that = (ChatBlocks.State) o;
      // The other side is read through its accessor, so any ChatBlocks.State subtype with an equal
      // map counts as equal.
      return (this.conversationBlocks.equals(that.conversationBlocks()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // h starts at 1 and is multiplied by 1000003, so the result is 1000003 XOR the map's hash.
    h *= 1000003;
    h ^= conversationBlocks.hashCode();
    return h;
  }

  @Override
  public ChatBlocks.State.Builder toBuilder() {
    // The new builder starts from this instance's map, so calling build() with no other calls
    // gives an equal state.
    return new Builder(this);
  }

  static final class Builder extends ChatBlocks.State.Builder {
    private Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks;
    Builder() {
    }
    private Builder(ChatBlocks.State source) {
      this.conversationBlocks = source.conversationBlocks();
    }
    @Override
    public ChatBlocks.State.Builder conversationBlocks(
        Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks) {
      if (conversationBlocks == null) {
        throw new NullPointerException("Null conversationBlocks");
      }
      this.conversationBlocks = conversationBlocks;
      return this;
    }
    @Override
    public ChatBlocks.State build() {
      // Each missing name is added with a leading space, giving "Missing required properties:
      // conversationBlocks".
      String missing = "";
      if (this.conversationBlocks == null) {
        missing += " conversationBlocks";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ChatBlocks_State(
          this.conversationBlocks);
    }
  }

}
