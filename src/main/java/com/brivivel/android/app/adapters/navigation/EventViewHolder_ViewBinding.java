/*
 * Binds an EventViewHolder's name text and check-out button by id when built, each required and
 * checked against its view class, and nulls both on unbind.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds an event row's name and its check-out button.
 */
public class EventViewHolder_ViewBinding implements Unbinder {
  private EventViewHolder target;

  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'nameView'", TextView.class);
    target.checkoutButton = Utils.findRequiredViewAsType(source, R.id.event_checkout, "field 'checkoutButton'", Button.class);
  }

  @Override
  public void unbind() {
    EventViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.checkoutButton = null;
  }
}
