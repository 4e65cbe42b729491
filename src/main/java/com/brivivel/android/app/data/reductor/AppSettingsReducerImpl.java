/*
 * Reduces the AppSettings.State by dispatching on the action's a field to the AppSettingsReducer
 * handlers, after replacing a null state with initialState().
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;

class AppSettingsReducerImpl extends AppSettings.AppSettingsReducer {

  @Override
  public AppSettings.State reduce(AppSettings.State state, Action action) {
    // Replacing null first means every handler below receives a non-null state.
    if (state == null) {
      state = initialState();
    }

    switch (action.a) {
      case "META_ACTION_REHYDRATE":
        return rehydrate(state, action.a(0));
      case AppSettings.SettingsActions.RELOAD:
        return reload(state);
      case AppSettings.SettingsActions.RELOAD_ERROR:
        return reloadError(state, action.a(0));
      case AppSettings.SettingsActions.UPDATED:
        return updated(state, action.a(0));
    }
    // An unhandled action type returns the same instance it was given.
    return state;
  }
}
