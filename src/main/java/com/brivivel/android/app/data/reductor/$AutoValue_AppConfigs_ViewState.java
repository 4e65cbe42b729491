/*
 * Immutable value for the config view state: whether data is present, whether a load is running,
 * and the time of the last not-modified check. Equality and hashing cover all three properties.
 * The Builder starts with every property unset, or copies one through toBuilder, and build refuses
 * to create an instance until all three are set.
 */
package com.brivivel.android.app.data.reductor;

abstract class $AutoValue_AppConfigs_ViewState extends AppConfigs.ViewState {

  private final boolean hasData;

  private final boolean loading;

  private final long lastNotModifiedCheck;

  /**
   * Takes primitives, so an instance can never hold an unset property; the Builder checks for
   * nulls before calling this.
   */
  $AutoValue_AppConfigs_ViewState(
      boolean hasData,
      boolean loading,
      long lastNotModifiedCheck) {
    this.hasData = hasData;
    this.loading = loading;
    this.lastNotModifiedCheck = lastNotModifiedCheck;
  }

  @Override
  public boolean hasData() {
    return hasData;
  }

  @Override
  public boolean loading() {
    return loading;
  }

  @Override
  public long lastNotModifiedCheck() {
    return lastNotModifiedCheck;
  }

  @Override
  public String toString() {
    return "ViewState{"
        + "hasData=" + hasData
        + ", loading=" + loading
        + ", lastNotModifiedCheck=" + lastNotModifiedCheck
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ViewState implementation and compares through its accessors, so a different
    // subclass with equal values counts as equal.
    if (o instanceof AppConfigs.ViewState) {
      AppConfigs.ViewState that = (AppConfigs.ViewState) o;
      return (this.hasData == that.hasData())
          && (this.loading == that.loading())
          && (this.lastNotModifiedCheck == that.lastNotModifiedCheck());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each property. Booleans become 1231 or 1237, and the
    // long is folded high half XOR low half. For example, 1L<<32 folds to 1.
    int h = 1;
    h *= 1000003;
    h ^= hasData ? 1231 : 1237;
    h *= 1000003;
    h ^= loading ? 1231 : 1237;
    h *= 1000003;
    h ^= (int) ((lastNotModifiedCheck >>> 32) ^ lastNotModifiedCheck);
    return h;
  }

  @Override
  public AppConfigs.ViewState.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AppConfigs.ViewState.Builder {
    /**
     * Boxed types, so null can mean not yet set.
     */
    private Boolean hasData;
    private Boolean loading;
    private Long lastNotModifiedCheck;
    Builder() {
    }
    /**
     * Used by toBuilder to copy all three values, so a changed copy only needs the fields that
     * differ.
     */
    private Builder(AppConfigs.ViewState source) {
      this.hasData = source.hasData();
      this.loading = source.loading();
      this.lastNotModifiedCheck = source.lastNotModifiedCheck();
    }
    @Override
    public AppConfigs.ViewState.Builder hasData(boolean hasData) {
      this.hasData = hasData;
      return this;
    }
    @Override
    public AppConfigs.ViewState.Builder loading(boolean loading) {
      this.loading = loading;
      return this;
    }
    @Override
    public AppConfigs.ViewState.Builder lastNotModifiedCheck(long lastNotModifiedCheck) {
      this.lastNotModifiedCheck = lastNotModifiedCheck;
      return this;
    }
    @Override
    public AppConfigs.ViewState build() {
      // Collects each unset name with a leading space. A builder with only hasData set throws
      // "Missing required properties: loading lastNotModifiedCheck".
      String missing = "";
      if (this.hasData == null) {
        missing += " hasData";
      }
      if (this.loading == null) {
        missing += " loading";
      }
      if (this.lastNotModifiedCheck == null) {
        missing += " lastNotModifiedCheck";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppConfigs_ViewState(
          this.hasData,
          this.loading,
          this.lastNotModifiedCheck);
    }
  }

}
