/*
 * Finds the member-count text view in a participants header row and stores it on the holder.
 * unbind clears it, and a repeated unbind throws.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ChatDetailsAdapter$ParticipantsHeaderHolder_ViewBinding implements Unbinder {
  private ChatDetailsAdapter.ParticipantsHeaderHolder target;

  public ChatDetailsAdapter$ParticipantsHeaderHolder_ViewBinding(
      ChatDetailsAdapter.ParticipantsHeaderHolder target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks a view with this id, naming the field in the message.
    target.vCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'vCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatDetailsAdapter.ParticipantsHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCount = null;
  }
}
