/*
 * Concrete settings view state; withLoading returns a new instance with the given loading flag and
 * the current hasData.
 */
package com.brivivel.android.app.data.reductor;

final class AutoValue_AppSettings_ViewState extends $AutoValue_AppSettings_ViewState {
  AutoValue_AppSettings_ViewState(
      boolean loading,
      boolean hasData) {
    super(loading, hasData);
  }

  @Override public final AppSettings.ViewState withLoading(boolean loading) {
    return new AutoValue_AppSettings_ViewState(loading, hasData());
  }
}
