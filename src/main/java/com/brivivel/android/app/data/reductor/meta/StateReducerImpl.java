/*
 * Folds each action into a UserProfile.State. A null state starts from initial(), then action.a
 * picks the handler, and action.a(0) is passed to the handlers that take it.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Action;

class StateReducerImpl extends UserProfile.StateReducer {

  @Override
  public UserProfile.State reduce(UserProfile.State state, Action action) {
    if (state == null) {
      state = initial();
    }

    switch (action.a) {
      case "META_ACTION_REHYDRATE":
        return rehydrate(state, action.a(0));
      case "META_ACTION_CLEAR":
        return clear(state, action.a(0));
      case UserProfile.ActionsCreator.RELOAD:
        return reload(state);
      case UserProfile.ActionsCreator.UPDATE:
        return update(state, action.a(0));
      case UserProfile.ActionsCreator.ERROR:
        return error(state, action.a(0));
    }
    // Any other action.a leaves the state unchanged.
    return state;
  }
}
