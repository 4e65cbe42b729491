/*
 * Concrete AppConfigs view state; withLoading returns a new instance with the given loading flag,
 * carrying over hasData and lastNotModifiedCheck and leaving the receiver untouched.
 */
package com.brivivel.android.app.data.reductor;

final class AutoValue_AppConfigs_ViewState extends $AutoValue_AppConfigs_ViewState {
  AutoValue_AppConfigs_ViewState(
      boolean hasData,
      boolean loading,
      long lastNotModifiedCheck) {
    super(hasData, loading, lastNotModifiedCheck);
  }

  @Override public final AppConfigs.ViewState withLoading(boolean loading) {
    return new AutoValue_AppConfigs_ViewState(hasData(), loading, lastNotModifiedCheck());
  }
}
