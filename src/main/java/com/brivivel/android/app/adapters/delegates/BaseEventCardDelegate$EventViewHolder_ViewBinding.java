/*
 * Binds the views of a BaseEventCardDelegate.EventViewHolder by id when built, and nulls them on
 * unbind. Each lookup is required, so a layout without one of these ids throws at bind time with a
 * message that names the field.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds an event card row's views (layout adapter_item_event_card) by id.
 */
public class BaseEventCardDelegate$EventViewHolder_ViewBinding implements Unbinder {
  private BaseEventCardDelegate.EventViewHolder target;

  public BaseEventCardDelegate$EventViewHolder_ViewBinding(BaseEventCardDelegate.EventViewHolder target, View source) {
    this.target = target;

    target.eventCardIcon = Utils.findRequiredViewAsType(source, R.id.event_card_icon, "field 'eventCardIcon'", ImageView.class);
    target.eventCardName = Utils.findRequiredViewAsType(source, R.id.event_card_name, "field 'eventCardName'", TextView.class);
    // The checkout view and the circle view are taken as plain View, with no type check.
    target.eventCardCheckout = Utils.findRequiredView(source, R.id.event_card_checkout_button, "field 'eventCardCheckout'");
    target.eventCardDate = Utils.findRequiredViewAsType(source, R.id.event_card_date, "field 'eventCardDate'", TextView.class);
    target.circlePitView = Utils.findRequiredView(source, R.id.circle_pit_view, "field 'circlePitView'");
  }

  @Override
  public void unbind() {
    BaseEventCardDelegate.EventViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventCardIcon = null;
    target.eventCardName = null;
    target.eventCardCheckout = null;
    target.eventCardDate = null;
    target.circlePitView = null;
  }
}
