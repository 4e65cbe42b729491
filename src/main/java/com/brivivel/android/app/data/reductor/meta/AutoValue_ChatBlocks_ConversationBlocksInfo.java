/*
 * Immutable value holding the list of ignored profile ids, with equals and hashCode based only on
 * that list.
 */
package com.brivivel.android.app.data.reductor.meta;

import java.util.List;

final class AutoValue_ChatBlocks_ConversationBlocksInfo extends ChatBlocks.ConversationBlocksInfo {

  private final List<String> ignoredProfiles;

  AutoValue_ChatBlocks_ConversationBlocksInfo(
      List<String> ignoredProfiles) {
    // A null list is rejected at construction, so ignoredProfiles() never returns null and equals
    // and hashCode can dereference it.
    if (ignoredProfiles == null) {
      throw new NullPointerException("Null ignoredProfiles");
    }
    this.ignoredProfiles = ignoredProfiles;
  }

  @Override
  public List<String> ignoredProfiles() {
    return ignoredProfiles;
  }

  @Override
  public String toString() {
    return "ConversationBlocksInfo{"
        + "ignoredProfiles=" + ignoredProfiles
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any ConversationBlocksInfo implementation and compares lists with
    // List.equals, so element order and duplicates matter.
    if (o instanceof ChatBlocks.ConversationBlocksInfo) {
      ChatBlocks.ConversationBlocksInfo that = (ChatBlocks.ConversationBlocksInfo) o;
      return (this.ignoredProfiles.equals(that.ignoredProfiles()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes 1 times 1000003, XORed with the list's hash; for an empty list, whose hash is 1,
    // the result is 1000003 ^ 1 = 1000002.
    int h = 1;
    h *= 1000003;
    h ^= ignoredProfiles.hashCode();
    return h;
  }

}
