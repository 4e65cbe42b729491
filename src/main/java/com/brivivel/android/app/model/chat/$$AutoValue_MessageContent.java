/*
 * Immutable wrapper around one non-null text, with equality, hashing and toString based on it,
 * plus a builder. The Builder's text setter already rejects null, so the check in build fires only
 * when text was never set.
 */
package com.brivivel.android.app.model.chat;

abstract class $$AutoValue_MessageContent extends MessageContent {

  private final String text;

  $$AutoValue_MessageContent(
      String text) {
    if (text == null) {
      throw new NullPointerException("Null text");
    }
    this.text = text;
  }

  @Override
  public String text() {
    return text;
  }

  @Override
  public String toString() {
    return "MessageContent{"
        + "text=" + text
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MessageContent) {
      MessageContent that = (MessageContent) o;
      return (this.text.equals(that.text()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, text "a" (hash 97) gives 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= text.hashCode();
    return h;
  }

  @Override
  public MessageContent.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends MessageContent.Builder {
    private String text;
    Builder() {
    }
    private Builder(MessageContent source) {
      this.text = source.text();
    }
    @Override
    public MessageContent.Builder text(String text) {
      // Null is refused here, at set time, rather than being deferred to build.
      if (text == null) {
        throw new NullPointerException("Null text");
      }
      this.text = text;
      return this;
    }
    @Override
    public MessageContent build() {
      String missing = "";
      if (this.text == null) {
        missing += " text";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_MessageContent(
          this.text);
    }
  }

}
