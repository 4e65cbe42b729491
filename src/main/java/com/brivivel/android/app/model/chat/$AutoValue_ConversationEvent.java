/*
 * Holds a ConversationEvent's three required strings as an immutable value whose equality, hash
 * and text form use all three. The constructor and each Builder setter reject null, and build
 * lists every property left unset in a single exception.
 */
package com.brivivel.android.app.model.chat;

abstract class $AutoValue_ConversationEvent extends ConversationEvent {

  private final String id;
  private final String name;
  private final String icon;

  /**
   * Checks run in the order id, name, icon, so the exception names the first null property.
   */
  $AutoValue_ConversationEvent(
      String id,
      String name,
      String icon) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String icon() {
    return icon;
  }

  @Override
  public String toString() {
    return "ConversationEvent{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "icon=" + icon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ConversationEvent through its accessors, not only this class.
    if (o instanceof ConversationEvent) {
      ConversationEvent that = (ConversationEvent) o;
      return (this.id.equals(that.id()))
          && (this.name.equals(that.name()))
          && (this.icon.equals(that.icon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property's hash is mixed in after multiplying by 1000003. With id "a", 1 * 1000003 ^ 97
    // gives 999970 before name is mixed in; later products wrap around in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    return h;
  }

  @Override
  public ConversationEvent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ConversationEvent.Builder {
    private String id;
    private String name;
    private String icon;
    Builder() {
    }
    /**
     * Used by toBuilder so that a copy can change some properties and keep the rest.
     */
    private Builder(ConversationEvent source) {
      this.id = source.id();
      this.name = source.name();
      this.icon = source.icon();
    }
    @Override
    public ConversationEvent.Builder id(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public ConversationEvent.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ConversationEvent.Builder icon(String icon) {
      if (icon == null) {
        throw new NullPointerException("Null icon");
      }
      this.icon = icon;
      return this;
    }
    @Override
    public ConversationEvent build() {
      // Collects every unset property before failing, so a Builder with only name set throws
      // "Missing required properties: id icon".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.icon == null) {
        missing += " icon";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConversationEvent(
          this.id,
          this.name,
          this.icon);
    }
  }

}
