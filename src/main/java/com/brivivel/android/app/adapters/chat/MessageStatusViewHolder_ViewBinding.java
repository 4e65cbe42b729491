/*
 * Binds a MessageStatusViewHolder to its view by looking up the label and resolving the default
 * and error status colors from the view's context. unbind releases the label reference and may run
 * only once.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class MessageStatusViewHolder_ViewBinding implements Unbinder {
  private MessageStatusViewHolder target;

  public MessageStatusViewHolder_ViewBinding(MessageStatusViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    Context context = source.getContext();
    // Colors are resolved here once per holder, so that onBindData only has to pick between the
    // two stored values.
    target.defaultStatusColor = ContextCompat.getColor(context, R.color.steel);
    target.errorStatusColor = ContextCompat.getColor(context, R.color.salmon);
  }

  @Override public void unbind() {
    MessageStatusViewHolder target = this.target;
    // A repeated unbind throws, because target was nulled the first time. The color fields are
    // primitives and keep their values.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
