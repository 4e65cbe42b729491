/*
 * Binds an EventHeaderViewHolder to its inflated view by looking up the name and icon views by id.
 * unbind releases both references and may run only once.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class EventHeaderViewHolder_ViewBinding implements Unbinder {
  private EventHeaderViewHolder target;

  public EventHeaderViewHolder_ViewBinding(EventHeaderViewHolder target, View source) {
    this.target = target;

    target.vName = Utils.findRequiredViewAsType(source, R.id.name, "field 'vName'", TextView.class);
    // A missing id makes findRequiredViewAsType throw, as does a view of a different type.
    target.vIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'vIcon'", ImageView.class);
  }

  @Override public void unbind() {
    EventHeaderViewHolder target = this.target;
    // A second call throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vName = null;
    target.vIcon = null;
  }
}
