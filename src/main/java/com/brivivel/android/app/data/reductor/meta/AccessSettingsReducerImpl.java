/*
 * Reduces access-setting actions by handing them to the AccessSettings.AccessSettingsReducer
 * handlers. The Persister given to the constructor goes straight to the parent.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

class AccessSettingsReducerImpl extends AccessSettings.AccessSettingsReducer {

  AccessSettingsReducerImpl(Persister persister) {
    super(persister);
  }

  @Override
  public AccessSettings.State reduce(AccessSettings.State state, Action action) {
    if (state == null) {
      state = initialState();
    }

    // Only SET_ACCESS_HASH passes an argument, action.a(0). Other actions keep the state, which
    // starts from initialState when null.
    switch (action.a) {
      case AccessSettings.SettingsActions.SET_ACCESS_HASH:
        return setAccessHash(state, action.a(0));
      case AccessSettings.SettingsActions.ACCESS_DENIED:
        return accessDenied(state);
      case AccessSettings.SettingsActions.ACCESS_GRANTED:
        return accessGranted(state);
    }
    return state;
  }
}
