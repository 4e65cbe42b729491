/*
 * Immutable value for a conversation's view flags. It holds three loading flags, a last-read id,
 * an id after which new messages start, an unread count and an active flag. Equality and hashing
 * cover all seven fields. toBuilder copies an instance into a mutable Builder, and build checks
 * that every required property was set before creating AutoValue_ConversationState_ViewState. The
 * two id strings are optional; the other five are required.
 */
package com.brivivel.android.app.data.reductor.meta;

abstract class $$AutoValue_ConversationState_ViewState extends ConversationState.ViewState {

  private final boolean reloading;

  private final boolean loadingNew;

  private final boolean loadingOld;

  private final String lastReadId;

  private final String newMessagesAfterId;

  private final int unreadCount;

  private final boolean active;

  /**
   * No null checks here, because the only reference fields are the two optional id strings.
   */
  $$AutoValue_ConversationState_ViewState(
      boolean reloading,
      boolean loadingNew,
      boolean loadingOld,
      String lastReadId,
      String newMessagesAfterId,
      int unreadCount,
      boolean active) {
    this.reloading = reloading;
    this.loadingNew = loadingNew;
    this.loadingOld = loadingOld;
    this.lastReadId = lastReadId;
    this.newMessagesAfterId = newMessagesAfterId;
    this.unreadCount = unreadCount;
    this.active = active;
  }

  @Override
  public boolean reloading() {
    return reloading;
  }

  @Override
  public boolean loadingNew() {
    return loadingNew;
  }

  @Override
  public boolean loadingOld() {
    return loadingOld;
  }

  @Override
  public String lastReadId() {
    return lastReadId;
  }

  @Override
  public String newMessagesAfterId() {
    return newMessagesAfterId;
  }

  @Override
  public int unreadCount() {
    return unreadCount;
  }

  @Override
  public boolean active() {
    return active;
  }

  @Override
  public String toString() {
    return "ViewState{"
        + "reloading=" + reloading + ", "
        + "loadingNew=" + loadingNew + ", "
        + "loadingOld=" + loadingOld + ", "
        + "lastReadId=" + lastReadId + ", "
        + "newMessagesAfterId=" + newMessagesAfterId + ", "
        + "unreadCount=" + unreadCount + ", "
        + "active=" + active
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ViewState implementation and compares through its accessors. The nullable
    // strings compare equal when both are null.
    if (o instanceof ConversationState.ViewState) {
      ConversationState.ViewState that = (ConversationState.ViewState) o;
      return (this.reloading == that.reloading())
          && (this.loadingNew == that.loadingNew())
          && (this.loadingOld == that.loadingOld())
          && (this.lastReadId == null ? that.lastReadId() == null : this.lastReadId.equals(that.lastReadId()))
          && (this.newMessagesAfterId == null ? that.newMessagesAfterId() == null : this.newMessagesAfterId.equals(that.newMessagesAfterId()))
          && (this.unreadCount == that.unreadCount())
          && (this.active == that.active());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash.
    // Booleans add 1231 or 1237, a null string adds 0, and unreadCount adds itself, with int
    // overflow wrapping. For example, with reloading true the first step gives 1000003 ^ 1231 =
    // 1001100.
    int h = 1;
    h *= 1000003;
    h ^= reloading ? 1231 : 1237;
    h *= 1000003;
    h ^= loadingNew ? 1231 : 1237;
    h *= 1000003;
    h ^= loadingOld ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastReadId == null) ? 0 : this.lastReadId.hashCode();
    h *= 1000003;
    h ^= (newMessagesAfterId == null) ? 0 : this.newMessagesAfterId.hashCode();
    h *= 1000003;
    h ^= unreadCount;
    h *= 1000003;
    h ^= active ? 1231 : 1237;
    return h;
  }

  @Override
  public ConversationState.ViewState.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends ConversationState.ViewState.Builder {
    /**
     * Fields are boxed so that null means "not set yet". build relies on this to detect missing
     * required properties.
     */
    private Boolean reloading;
    private Boolean loadingNew;
    private Boolean loadingOld;
    private String lastReadId;
    private String newMessagesAfterId;
    private Integer unreadCount;
    private Boolean active;
    Builder() {
    }
    /**
     * Used by toBuilder, so every required field starts out set and build succeeds even if no
     * setter is called.
     */
    private Builder(ConversationState.ViewState source) {
      this.reloading = source.reloading();
      this.loadingNew = source.loadingNew();
      this.loadingOld = source.loadingOld();
      this.lastReadId = source.lastReadId();
      this.newMessagesAfterId = source.newMessagesAfterId();
      this.unreadCount = source.unreadCount();
      this.active = source.active();
    }
    @Override
    public ConversationState.ViewState.Builder reloading(boolean reloading) {
      this.reloading = reloading;
      return this;
    }
    @Override
    public ConversationState.ViewState.Builder loadingNew(boolean loadingNew) {
      this.loadingNew = loadingNew;
      return this;
    }
    @Override
    public ConversationState.ViewState.Builder loadingOld(boolean loadingOld) {
      this.loadingOld = loadingOld;
      return this;
    }
    @Override
    public ConversationState.ViewState.Builder lastReadId(String lastReadId) {
      this.lastReadId = lastReadId;
      return this;
    }
    @Override
    public ConversationState.ViewState.Builder newMessagesAfterId(String newMessagesAfterId) {
      this.newMessagesAfterId = newMessagesAfterId;
      return this;
    }
    @Override
    public ConversationState.ViewState.Builder unreadCount(int unreadCount) {
      this.unreadCount = unreadCount;
      return this;
    }
    @Override
    public ConversationState.ViewState.Builder active(boolean active) {
      this.active = active;
      return this;
    }
    @Override
    public ConversationState.ViewState build() {
      // Collects every missing required name before throwing once. For example, if reloading and
      // active were never set, the message is "Missing required properties: reloading active". The
      // two id strings are not checked, and the boxed values are unboxed only after this check
      // passes.
      String missing = "";
      if (this.reloading == null) {
        missing += " reloading";
      }
      if (this.loadingNew == null) {
        missing += " loadingNew";
      }
      if (this.loadingOld == null) {
        missing += " loadingOld";
      }
      if (this.unreadCount == null) {
        missing += " unreadCount";
      }
      if (this.active == null) {
        missing += " active";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ConversationState_ViewState(
          this.reloading,
          this.loadingNew,
          this.loadingOld,
          this.lastReadId,
          this.newMessagesAfterId,
          this.unreadCount,
          this.active);
    }
  }

}
