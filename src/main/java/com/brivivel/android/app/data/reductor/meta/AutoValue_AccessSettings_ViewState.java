/*
 * Immutable view state with a single checkAccess flag; withCheckAccess returns a new instance
 * instead of changing this one.
 */
package com.brivivel.android.app.data.reductor.meta;

final class AutoValue_AccessSettings_ViewState extends $AutoValue_AccessSettings_ViewState {
  AutoValue_AccessSettings_ViewState(
      boolean checkAccess) {
    super(checkAccess);
  }

  @Override public final AccessSettings.ViewState withCheckAccess(boolean checkAccess) {
    return new AutoValue_AccessSettings_ViewState(checkAccess);
  }
}
