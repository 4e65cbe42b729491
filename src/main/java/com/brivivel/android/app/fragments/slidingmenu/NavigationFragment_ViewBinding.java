/*
 * Looks up the side menu's list, back-to-events view and footer in an inflated view and stores
 * them in the fragment's fields, then clears them on unbind, which may run only once per binding.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the side menu's list, back-to-events button and footer.
 */
public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from source, naming the field in its message;
    // only navigationList is cast to a specific class.
    target.navigationList = Utils.findRequiredViewAsType(source, R.id.navigation_list, "field 'navigationList'", RecyclerView.class);
    target.backToEventsButton = Utils.findRequiredView(source, R.id.back_to_events, "field 'backToEventsButton'");
    target.poweredByView = Utils.findRequiredView(source, R.id.powered_by, "field 'poweredByView'");
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationList = null;
    target.backToEventsButton = null;
    target.poweredByView = null;
  }
}
