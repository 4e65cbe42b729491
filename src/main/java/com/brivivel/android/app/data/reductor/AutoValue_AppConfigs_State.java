/*
 * Holds an AppConfigs.State as two immutable fields and gives it value semantics through equals,
 * hashCode and toString. The Builder builds new instances, and toBuilder copies an existing one
 * for editing. viewState is required and appConfig may be null. Only the Builder enforces this, so
 * anyone calling the constructor directly must pass a non-null viewState, because equals and
 * hashCode dereference it.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.model.config.AppStageConfig;

final class AutoValue_AppConfigs_State extends AppConfigs.State {

  private final AppConfigs.ViewState viewState;

  private final AppStageConfig appConfig;

  AutoValue_AppConfigs_State(
      AppConfigs.ViewState viewState,
      AppStageConfig appConfig) {
    this.viewState = viewState;
    this.appConfig = appConfig;
  }

  @Override
  public AppConfigs.ViewState viewState() {
    return viewState;
  }

  @Override
  public AppStageConfig appConfig() {
    return appConfig;
  }

  @Override
  public String toString() {
    return "State{"
        + "viewState=" + viewState
        + ", appConfig=" + appConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AppConfigs.State and compares through its accessors, not its fields.
    if (o instanceof AppConfigs.State) {
      AppConfigs.State that = (AppConfigs.State) o;
      // viewState is compared without a null guard, while a null appConfig equals only another
      // null appConfig.
      return (this.viewState.equals(that.viewState()))
          && ((this.appConfig == null) ? (that.appConfig() == null) : this.appConfig.equals(that.appConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With appConfig null the result is (1000003 ^ viewState.hashCode()) * 1000003, since the
    // final XOR with 0 changes nothing.
    h *= 1000003;
    h ^= viewState.hashCode();
    h *= 1000003;
    h ^= (appConfig == null) ? 0 : appConfig.hashCode();
    return h;
  }

  @Override
  public AppConfigs.State.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AppConfigs.State.Builder {
    private AppConfigs.ViewState viewState;
    private AppStageConfig appConfig;
    Builder() {
    }
    /**
     * Starts from the source's values, so build after toBuilder with no setter calls gives an
     * equal State.
     */
    private Builder(AppConfigs.State source) {
      this.viewState = source.viewState();
      this.appConfig = source.appConfig();
    }
    @Override
    public AppConfigs.State.Builder viewState(AppConfigs.ViewState viewState) {
      // A null viewState is refused here at once, while appConfig accepts null.
      if (viewState == null) {
        throw new NullPointerException("Null viewState");
      }
      this.viewState = viewState;
      return this;
    }
    @Override
    public AppConfigs.State.Builder appConfig(AppStageConfig appConfig) {
      this.appConfig = appConfig;
      return this;
    }
    @Override
    public AppConfigs.State build() {
      // Covers a Builder whose viewState was never set; build then throws with the message
      // "Missing required properties: viewState".
      String missing = "";
      if (this.viewState == null) {
        missing += " viewState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AppConfigs_State(
          this.viewState,
          this.appConfig);
    }
  }

}
