/*
 * Immutable pair of hub settings and the settings view state, both required, with value equality
 * and a Builder. Setters reject null at once with NullPointerException, while build reports any
 * field never set with IllegalStateException.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.requestademo.HubSettings;

final class AutoValue_AppSettings_State extends AppSettings.State {

  private final HubSettings settings;

  private final AppSettings.ViewState viewState;

  AutoValue_AppSettings_State(
      HubSettings settings,
      AppSettings.ViewState viewState) {
    this.settings = settings;
    this.viewState = viewState;
  }

  @Override
  public HubSettings settings() {
    return settings;
  }

  @Override
  public AppSettings.ViewState viewState() {
    return viewState;
  }

  @Override
  public String toString() {
    return "State{"
        + "settings=" + settings
        + ", viewState=" + viewState
        + "}";
  }

  /**
   * Both fields are compared directly with equals, which expects them non-null as the Builder
   * enforces.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppSettings.State) {
      AppSettings.State that = (AppSettings.State) o;
      return (this.settings.equals(that.settings()))
          && (this.viewState.equals(that.viewState()));
    }
    return false;
  }

  /**
   * Uses the same multiply-and-XOR scheme over the two field hashes, consistent with equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= settings.hashCode();
    h *= 1000003;
    h ^= viewState.hashCode();
    return h;
  }

  @Override
  AppSettings.State.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Has no boxed primitives; a null reference field is what marks a value as unset.
   */
  static final class Builder extends AppSettings.State.Builder {
    private HubSettings settings;
    private AppSettings.ViewState viewState;
    Builder() {
    }
    private Builder(AppSettings.State source) {
      this.settings = source.settings();
      this.viewState = source.viewState();
    }
    /**
     * Fails at the call site with NullPointerException, before build ever runs.
     */
    @Override
    public AppSettings.State.Builder settings(HubSettings settings) {
      if (settings == null) {
        throw new NullPointerException("Null settings");
      }
      this.settings = settings;
      return this;
    }
    @Override
    public AppSettings.State.Builder viewState(AppSettings.ViewState viewState) {
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    /**
     * Lists every unset field; for example, a fresh Builder given only settings throws "Missing
     * required properties: viewState".
     */
    @Override
    public AppSettings.State build() {
      String missing = "";
      if (this.settings == null) {
        missing += " settings";
      }
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppSettings_State(
          this.settings,
          this.viewState);
    }
  }

}
