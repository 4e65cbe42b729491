/*
 * Wraps one required set of event names as an immutable value; equality and hashing delegate to
 * the set.
 */
package com.brivivel.android.app.model.chat;

import java.util.Set;

abstract class $AutoValue_MessagingPermissions extends MessagingPermissions {

  private final Set<String> event;

  /**
   * An empty set is accepted, and the set is stored by reference.
   */
  $AutoValue_MessagingPermissions(
      Set<String> event) {
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
  }

  @Override
  public Set<String> event() {
    return event;
  }

  @Override
  public String toString() {
    return "MessagingPermissions{"
        + "event=" + event
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses Set.equals, so element order plays no part in equality.
    if (o instanceof MessagingPermissions) {
      MessagingPermissions that = (MessagingPermissions) o;
      return (this.event.equals(that.event()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= event.hashCode();
    return h;
  }

}
