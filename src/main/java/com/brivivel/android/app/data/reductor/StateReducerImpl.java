/*
 * Maps user-attendee actions onto UserAttendee.StateReducer handlers. It uses initial() when there
 * is no state yet and returns the state unchanged for any other action.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;

class StateReducerImpl extends UserAttendee.StateReducer {

  @Override
  public UserAttendee.State reduce(UserAttendee.State state, Action action) {
    if (state == null) {
      state = initial();
    }

    switch (action.a) {
      case "META_ACTION_REHYDRATE":
        return rehydrate(state, action.a(0));
      // Clear is matched by its literal name and, like rehydrate, passes action.a(0) on to its
      // handler.
      case "META_ACTION_CLEAR":
        return clear(state, action.a(0));
      case UserAttendee.ActionsCreator.RELOAD:
        return reload(state);
      case UserAttendee.ActionsCreator.UPDATE:
        return update(state, action.a(0));
      case UserAttendee.ActionsCreator.ERROR:
        return error(state, action.a(0));
    }
    return state;
  }
}
