/*
 * Fills a participant row holder with its icon, name and info views, and reads the large icon size
 * in pixels from the row's resources. unbind clears the three view references and throws when
 * called a second time.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ChatDetailsAdapter$ParticipantHolder_ViewBinding implements Unbinder {
  private ChatDetailsAdapter.ParticipantHolder target;

  public ChatDetailsAdapter$ParticipantHolder_ViewBinding(ChatDetailsAdapter.ParticipantHolder target,
      View source) {
    this.target = target;

    target.vIcon = Utils.findRequiredViewAsType(source, R.id.participant_icon, "field 'vIcon'", ImageView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.participant_name, "field 'vName'", TextView.class);
    target.vInfo = Utils.findRequiredViewAsType(source, R.id.participant_info, "field 'vInfo'", TextView.class);
    Context context = source.getContext();
    // dSize is a plain pixel count read once per holder. unbind leaves it in place because it
    // holds no view.
    target.dSize = context.getResources().getDimensionPixelSize(R.dimen.icon_large_size);
  }

  @Override
  public void unbind() {
    ChatDetailsAdapter.ParticipantHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.vIcon = null;
    target.vName = null;
    target.vInfo = null;
  }
}
