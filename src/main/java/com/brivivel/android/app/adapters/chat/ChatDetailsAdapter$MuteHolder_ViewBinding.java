/*
 * Looks up the mute switch in a mute row's view and stores it on the holder. unbind clears that
 * reference again, and a second unbind call throws because the stored target is already null.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ChatDetailsAdapter$MuteHolder_ViewBinding implements Unbinder {
  private ChatDetailsAdapter.MuteHolder target;

  public ChatDetailsAdapter$MuteHolder_ViewBinding(ChatDetailsAdapter.MuteHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the row's layout has no view with this id, and the error names the
    // field.
    target.vMuteConversation = Utils.findRequiredViewAsType(source, R.id.mute_unmute, "field 'vMuteConversation'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ChatDetailsAdapter.MuteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vMuteConversation = null;
  }
}
