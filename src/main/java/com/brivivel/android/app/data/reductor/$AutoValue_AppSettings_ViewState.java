/*
 * Immutable value for the settings view state, holding two flags: loading and hasData. Equality
 * and hashing use both flags. Its Builder must have both set before build succeeds.
 */
package com.brivivel.android.app.data.reductor;

abstract class $AutoValue_AppSettings_ViewState extends AppSettings.ViewState {

  private final boolean loading;

  private final boolean hasData;

  $AutoValue_AppSettings_ViewState(
      boolean loading,
      boolean hasData) {
    this.loading = loading;
    this.hasData = hasData;
  }

  @Override
  public boolean loading() {
    return loading;
  }

  @Override
  public boolean hasData() {
    return hasData;
  }

  @Override
  public String toString() {
    return "ViewState{"
        + "loading=" + loading
        + ", hasData=" + hasData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any ViewState implementation with the same
    // two flags is equal.
    if (o instanceof AppSettings.ViewState) {
      AppSettings.ViewState that = (AppSettings.ViewState) o;
      return (this.loading == that.loading())
          && (this.hasData == that.hasData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each flag is folded in as 1231 or 1237 after a multiply by 1000003, in the same order as
    // equals.
    int h = 1;
    h *= 1000003;
    h ^= loading ? 1231 : 1237;
    h *= 1000003;
    h ^= hasData ? 1231 : 1237;
    return h;
  }

  /**
   * Package-private, so only code in this package can derive a modified copy.
   */
  @Override
  AppSettings.ViewState.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AppSettings.ViewState.Builder {
    /**
     * Null means unset; build rejects it.
     */
    private Boolean loading;
    private Boolean hasData;
    Builder() {
    }
    private Builder(AppSettings.ViewState source) {
      this.loading = source.loading();
      this.hasData = source.hasData();
    }
    @Override
    public AppSettings.ViewState.Builder loading(boolean loading) {
      this.loading = loading;
      return this;
    }
    @Override
    public AppSettings.ViewState.Builder hasData(boolean hasData) {
      this.hasData = hasData;
      return this;
    }
    @Override
    public AppSettings.ViewState build() {
      // An empty builder throws "Missing required properties: loading hasData".
      String missing = "";
      if (this.loading == null) {
        missing += " loading";
      }
      if (this.hasData == null) {
        missing += " hasData";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppSettings_ViewState(
          this.loading,
          this.hasData);
    }
  }

}
