/*
 * Holds one map from string key to a set of strings as an immutable value with equality, a hash, a
 * readable string form and a builder for changed copies. The builder's setter rejects a null map,
 * and build() fails until the map is set, so an instance's map is never null. equals and hashCode
 * use that map directly.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.github.andrewoma.dexx.collection.Map;

import java.util.Set;

final class AutoValue_ChatPermissions_State extends ChatPermissions.State {

  private final Map<String, Set<String>> permissionsByEvent;

  private AutoValue_ChatPermissions_State(
      Map<String, Set<String>> permissionsByEvent) {
    // The map is stored as passed in, and the sets inside it are not copied here.
    this.permissionsByEvent = permissionsByEvent;
  }

  @Override
  public Map<String, Set<String>> permissionsByEvent() {
    return permissionsByEvent;
  }

  @Override
  public String toString() {
    return "State{"
        + "permissionsByEvent=" + permissionsByEvent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChatPermissions.State) {
      ChatPermissions.State that = (ChatPermissions.State) o;
      // Any ChatPermissions.State whose accessor returns an equal map counts as equal, whatever
      // its concrete class.
      return (this.permissionsByEvent.equals(that.permissionsByEvent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With one field the result is 1000003 XOR the map's hash.
    h *= 1000003;
    h ^= permissionsByEvent.hashCode();
    return h;
  }

  @Override
  public ChatPermissions.State.Builder toBuilder() {
    // The builder starts from this map, so a caller can replace it and build without touching
    // anything else.
    return new Builder(this);
  }

  static final class Builder extends ChatPermissions.State.Builder {
    private Map<String, Set<String>> permissionsByEvent;
    Builder() {
    }
    private Builder(ChatPermissions.State source) {
      this.permissionsByEvent = source.permissionsByEvent();
    }
    @Override
    public ChatPermissions.State.Builder permissionsByEvent(
        Map<String, Set<String>> permissionsByEvent) {
      if (permissionsByEvent == null) {
        throw new NullPointerException("Null permissionsByEvent");
      }
      this.permissionsByEvent = permissionsByEvent;
      return this;
    }
    @Override
    public ChatPermissions.State build() {
      // When the map was never set, this fails with "Missing required properties:
      // permissionsByEvent".
      String missing = "";
      if (this.permissionsByEvent == null) {
        missing += " permissionsByEvent";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ChatPermissions_State(
          this.permissionsByEvent);
    }
  }

}
