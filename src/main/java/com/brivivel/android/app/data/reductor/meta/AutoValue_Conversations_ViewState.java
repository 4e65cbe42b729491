/*
 * Holds a pair of Conversations.Status values, previous and current, as an immutable value with
 * equality, hashing, a string form and a builder. Both are required: the setters throw
 * NullPointerException on null, and build() throws IllegalStateException while either is unset.
 * Because the constructor is private and only build() calls it, equals and hashCode can use both
 * fields without null checks.
 */
package com.brivivel.android.app.data.reductor.meta;

@SuppressWarnings({"WeakerAccess", "unused", "PointlessNullCheck", "Convert2Lambda",
    "ConstantConditions", "Convert2Diamond"})
final class AutoValue_Conversations_ViewState extends Conversations.ViewState {

  private final Conversations.Status previous;
  private final Conversations.Status current;

  private AutoValue_Conversations_ViewState(
      Conversations.Status previous,
      Conversations.Status current) {
    this.previous = previous;
    this.current = current;
  }

  @Override
  public Conversations.Status previous() {
    return previous;
  }

  @Override
  public Conversations.Status current() {
    return current;
  }

  @Override
  public String toString() {
    return "ViewState{"
        + "previous=" + previous + ", "
        + "current=" + current
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Conversations.ViewState) {
      Conversations.ViewState that = (Conversations.ViewState) o;
      // Two view states are equal only when both statuses match. The same current status with a
      // different previous one is a different value.
      return (this.previous.equals(that.previous())) &&
           (this.current.equals(that.current()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The result is ((1 * 1000003) ^ previous hash) * 1000003 ^ current hash, so which value sits
    // in previous and which in current affects the hash.
    h *= 1000003;
    h ^= previous.hashCode();
    h *= 1000003;
    h ^= current.hashCode();
    return h;
  }

  @Override
  public Conversations.ViewState.Builder toBuilder() {
    // The builder starts with both statuses, so a caller can replace just one and keep the other.
    return new Builder(this);
  }

  static final class Builder extends Conversations.ViewState.Builder {
    private Conversations.Status previous;
    private Conversations.Status current;
    Builder() {
    }
    private Builder(Conversations.ViewState source) {
      this.previous = source.previous();
      this.current = source.current();
    }
    @Override
    public Conversations.ViewState.Builder previous(Conversations.Status previous) {
      if (previous == null) {
        throw new NullPointerException("Null previous");
      }
      this.previous = previous;
      return this;
    }
    @Override
    public Conversations.ViewState.Builder current(Conversations.Status current) {
      if (current == null) {
        throw new NullPointerException("Null current");
      }
      this.current = current;
      return this;
    }
    @Override
    public Conversations.ViewState build() {
      // Every unset field is reported in one message, for example "Missing required properties:
      // previous current" when neither was set.
      String missing = "";
      if (this.previous == null) {
        missing += " previous";
      }
      if (this.current == null) {
        missing += " current";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Conversations_ViewState(
          this.previous,
          this.current);
    }
  }

}
