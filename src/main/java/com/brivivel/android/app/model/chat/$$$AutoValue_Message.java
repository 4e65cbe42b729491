/*
 * Immutable value holding a chat message's fields, with equality, hashing and a builder for
 * copies. The constructor rejects null for ownerId, conversationId, createdAt, content and status,
 * while id, rev, updatedAt and tag may be null. A Message.Builder starts empty or, through
 * toBuilder, from an existing message; build checks every required property at once and then
 * constructs AutoValue_Message. equals and hashCode cover all eleven fields, so two messages match
 * only when every field matches.
 */
package com.brivivel.android.app.model.chat;

import java.util.Date;

/**
 * Value base of Message. id, rev, updatedAt and tag may be null: a message written locally has
 * no id or rev until the server accepts it.
 */
abstract class $$$AutoValue_Message extends Message {

  private final String id;
  private final String rev;
  private final String ownerId;
  private final String conversationId;
  private final Date createdAt;
  private final Date updatedAt;
  private final MessageContent content;
  private final boolean seen;
  private final boolean deleted;
  private final String tag;
  private final Message.Status status;

  $$$AutoValue_Message(
      String id,
      String rev,
      String ownerId,
      String conversationId,
      Date createdAt,
      Date updatedAt,
      MessageContent content,
      boolean seen,
      boolean deleted,
      String tag,
      Message.Status status) {
    this.id = id;
    this.rev = rev;
    // The checks run in field order, so with several nulls the exception names only the first,
    // unlike build, which lists them all.
    if (ownerId == null) {
      throw new NullPointerException("Null ownerId");
    }
    this.ownerId = ownerId;
    if (conversationId == null) {
      throw new NullPointerException("Null conversationId");
    }
    this.conversationId = conversationId;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    if (content == null) {
      throw new NullPointerException("Null content");
    }
    this.content = content;
    // seen and deleted are primitives and cannot be null here; the builder keeps them as Boolean
    // so it can tell unset from false.
    this.seen = seen;
    this.deleted = deleted;
    this.tag = tag;
    if (status == null) {
      throw new NullPointerException("Null status");
    }
    this.status = status;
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
  public String ownerId() {
    return ownerId;
  }

  @Override
  public String conversationId() {
    return conversationId;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public Date updatedAt() {
    return updatedAt;
  }

  @Override
  public MessageContent content() {
    return content;
  }

  @Override
  public boolean seen() {
    return seen;
  }

  @Override
  public boolean deleted() {
    return deleted;
  }

  @Override
  public String tag() {
    return tag;
  }

  @Override
  public Message.Status status() {
    return status;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Message can match, not only this class, and that's fields are read through its
    // accessors, so another subclass with the same values compares equal.
    if (o instanceof Message) {
      Message that = (Message) o;
      // Nullable fields count as equal when both are null; required fields call equals directly
      // because the constructor ruled out null.
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.rev == null) ? (that.rev() == null) : this.rev.equals(that.rev()))
          && (this.ownerId.equals(that.ownerId()))
          && (this.conversationId.equals(that.conversationId()))
          && (this.createdAt.equals(that.createdAt()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && (this.content.equals(that.content()))
          && (this.seen == that.seen())
          && (this.deleted == that.deleted())
          && ((this.tag == null) ? (that.tag() == null) : this.tag.equals(that.tag()))
          && (this.status.equals(that.status()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in one field's hash, with null counting as 0 and
    // overflow wrapping. Booleans use 1231 for true and 1237 for false, the same values
    // Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (rev == null) ? 0 : rev.hashCode();
    h *= 1000003;
    h ^= ownerId.hashCode();
    h *= 1000003;
    h ^= conversationId.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h *= 1000003;
    h ^= content.hashCode();
    h *= 1000003;
    h ^= seen ? 1231 : 1237;
    h *= 1000003;
    h ^= deleted ? 1231 : 1237;
    h *= 1000003;
    h ^= (tag == null) ? 0 : tag.hashCode();
    h *= 1000003;
    h ^= status.hashCode();
    return h;
  }

  @Override
  public Message.Builder toBuilder() {
    // The copy starts with every field set, so changing one setter and calling build yields a new
    // message that differs in that field only.
    return new Builder(this);
  }

  static final class Builder extends Message.Builder {
    private String id;
    private String rev;
    private String ownerId;
    private String conversationId;
    private Date createdAt;
    private Date updatedAt;
    private MessageContent content;
    /**
     * Boxed so that null means never set; build reports these as missing instead of defaulting
     * them to false.
     */
    private Boolean seen;
    private Boolean deleted;
    private String tag;
    private Message.Status status;
    Builder() {
    }
    /**
     * Reads any Message through its accessors; seen and deleted are boxed here, so they are never
     * missing after toBuilder.
     */
    private Builder(Message source) {
      this.id = source.id();
      this.rev = source.rev();
      this.ownerId = source.ownerId();
      this.conversationId = source.conversationId();
      this.createdAt = source.createdAt();
      this.updatedAt = source.updatedAt();
      this.content = source.content();
      this.seen = source.seen();
      this.deleted = source.deleted();
      this.tag = source.tag();
      this.status = source.status();
    }
    @Override
    public Message.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public Message.Builder rev(String rev) {
      this.rev = rev;
      return this;
    }
    @Override
    public Message.Builder ownerId(String ownerId) {
      // Setters accept null without checks; a required field set to null is reported only when
      // build runs.
      this.ownerId = ownerId;
      return this;
    }
    @Override
    public Message.Builder conversationId(String conversationId) {
      this.conversationId = conversationId;
      return this;
    }
    @Override
    public Message.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Message.Builder updatedAt(Date updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public Message.Builder content(MessageContent content) {
      this.content = content;
      return this;
    }
    @Override
    public Message.Builder seen(boolean seen) {
      this.seen = seen;
      return this;
    }
    @Override
    public Message.Builder deleted(boolean deleted) {
      this.deleted = deleted;
      return this;
    }
    @Override
    public Message.Builder tag(String tag) {
      this.tag = tag;
      return this;
    }
    @Override
    public Message.Builder status(Message.Status status) {
      this.status = status;
      return this;
    }
    @Override
    public Message build() {
      // The names of all unset required fields are collected so that one exception lists them all,
      // e.g. "Missing required properties: ownerId status" when those two were never set.
      String missing = "";
      if (this.ownerId == null) {
        missing += " ownerId";
      }
      if (this.conversationId == null) {
        missing += " conversationId";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.content == null) {
        missing += " content";
      }
      if (this.seen == null) {
        missing += " seen";
      }
      if (this.deleted == null) {
        missing += " deleted";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // seen and deleted unbox here; the check above ensured they are non-null, so unboxing cannot
      // throw.
      return new AutoValue_Message(
          this.id,
          this.rev,
          this.ownerId,
          this.conversationId,
          this.createdAt,
          this.updatedAt,
          this.content,
          this.seen,
          this.deleted,
          this.tag,
          this.status);
    }
  }

}
