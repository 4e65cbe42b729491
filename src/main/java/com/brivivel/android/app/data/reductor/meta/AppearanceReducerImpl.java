/*
 * Reduces the appearance slice: a null state is first replaced by initial(), then only two action
 * types can change it, and every other action returns the state unchanged.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Action;

class AppearanceReducerImpl extends AppearanceSettings.AppearanceReducer {

  @Override
  public AppearanceSettings.State reduce(AppearanceSettings.State state, Action action) {
    if (state == null) {
      state = initial();
    }

    switch (action.a) {
      case "META_ACTION_REHYDRATE":
        return rehydrate(state, action.a(0));
      case AppearanceSettings.AppearanceActions.SET_COLORS_AND_APPEARANCE:
        return setColors(state, action.a(0), action.a(1));
    }
    return state;
  }
}
