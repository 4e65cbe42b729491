/*
 * Sends each action to the matching AppConfigs.ConfigReducer handler by comparing action.a with
 * known names. When there is no state yet, it starts from initialState.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;

class ConfigReducerImpl extends AppConfigs.ConfigReducer {

  @Override
  public AppConfigs.State reduce(AppConfigs.State state, Action action) {
    if (state == null) {
      state = initialState();
    }

    // Rehydrate is matched by its literal string. Any action without a case returns the state
    // unchanged.
    switch (action.a) {
      case "META_ACTION_REHYDRATE":
        return rehydrate(state, action.a(0));
      case AppConfigs.ConfigActions.UPDATED:
        return updated(state, action.a(0));
      case AppConfigs.ConfigActions.RELOAD:
        return reload(state, action.a(0));
      case AppConfigs.ConfigActions.NOT_MODIFIED:
        return notModified(state);
      case AppConfigs.ConfigActions.RELOAD_ERROR:
        return reloadError(state, action.a(0));
      case AppConfigs.ConfigActions.RESTORE_CONFIG:
        return restoreConfig(state, action.a(0));
    }
    return state;
  }
}
