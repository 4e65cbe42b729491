/*
 * Holds a message's id and rev as an immutable, null-rejecting value whose equality and hash use
 * both strings.
 */
package com.brivivel.android.app.model.chat;

abstract class $AutoValue_MessageStripped extends MessageStripped {

  private final String id;
  private final String rev;

  /**
   * id is checked first, so if both are null the exception names id.
   */
  $AutoValue_MessageStripped(
      String id,
      String rev) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (rev == null) {
      throw new NullPointerException("Null rev");
    }
    this.rev = rev;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String rev() {
    return rev;
  }

  @Override
  public String toString() {
    return "MessageStripped{"
        + "id=" + id + ", "
        + "rev=" + rev
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any MessageStripped through its accessors.
    if (o instanceof MessageStripped) {
      MessageStripped that = (MessageStripped) o;
      return (this.id.equals(that.id()))
          && (this.rev.equals(that.rev()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same 1000003 multiply-and-xor scheme, over id then rev.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= rev.hashCode();
    return h;
  }

}
