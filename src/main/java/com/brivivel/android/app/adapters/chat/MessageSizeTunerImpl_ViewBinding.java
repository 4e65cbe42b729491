/*
 * Binds a MessageSizeTunerImpl to the parent layout it tunes by looking up the message and edited
 * text views. unbind releases both references and may run only once.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class MessageSizeTunerImpl_ViewBinding implements Unbinder {
  private MessageSizeTunerImpl target;

  public MessageSizeTunerImpl_ViewBinding(MessageSizeTunerImpl target, View source) {
    this.target = target;

    target.messageView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageView'", TextView.class);
    // findRequiredViewAsType throws if either id is missing or is not a TextView.
    target.editedView = Utils.findRequiredViewAsType(source, R.id.edited, "field 'editedView'", TextView.class);
  }

  @Override public void unbind() {
    MessageSizeTunerImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind throws here, because target is nulled on the first call.
    this.target = null;

    target.messageView = null;
    target.editedView = null;
  }
}
