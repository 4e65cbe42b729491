/*
 * Immutable holder for a non-null list of blocked ids, with toString, equals and hashCode all
 * based on that list. The list reference is stored and returned as given, so later changes made
 * through it show up in this value and in its hash.
 */
package com.brivivel.android.app.model.chat;

import java.util.List;

abstract class $AutoValue_ChatBlacklistResponse extends ChatBlacklistResponse {

  private final List<String> blockedIds;

  $AutoValue_ChatBlacklistResponse(
      List<String> blockedIds) {
    if (blockedIds == null) {
      throw new NullPointerException("Null blockedIds");
    }
    this.blockedIds = blockedIds;
  }

  @Override
  public List<String> blockedIds() {
    return blockedIds;
  }

  @Override
  public String toString() {
    return "ChatBlacklistResponse{"
        + "blockedIds=" + blockedIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatBlacklistResponse) {
      ChatBlacklistResponse that = (ChatBlacklistResponse) o;
      // List.equals compares element by element in order, so the same ids in a different order are
      // not equal.
      return (this.blockedIds.equals(that.blockedIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= blockedIds.hashCode();
    return h;
  }

}
