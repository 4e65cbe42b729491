/*
 * Sends navigation actions to the AppNavigation.NavigationReducer handlers, starting from
 * initialState when the state is null.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;

class NavigationReducerImpl extends AppNavigation.NavigationReducer {

  @Override
  public AppNavigation.State reduce(AppNavigation.State state, Action action) {
    if (state == null) {
      state = initialState();
    }

    switch (action.a) {
      case "META_ACTION_REHYDRATE":
        return rehydrate(state, action.a(0));
      case AppNavigation.NavigationActions.SELECTED:
        return updatedSelection(state, action.a(0));
      case AppNavigation.NavigationActions.UPDATED_ITEMS_VISIBILITY:
        // The only handler with two arguments, taken from action.a(0) and action.a(1); any other
        // action keeps the state.
        return updatedItemsVisibility(state, action.a(0), action.a(1));
    }
    return state;
  }
}
