/*
 * Binds a ConversationsAdapter.ViewHolder to its inflated row. It looks up nine views by id and
 * resolves two text colors and the icon size from the row's context once per holder, rather than
 * on every bind. unbind releases the view references and may run only once.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;

public class ConversationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationsAdapter.ViewHolder target;

  public ConversationsAdapter$ViewHolder_ViewBinding(ConversationsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so a layout without any of
    // these views fails here, at holder creation.
    target.contentView = Utils.findRequiredView(source, R.id.conversation_content, "field 'contentView'");
    target.menuView = Utils.findRequiredView(source, R.id.conversation_menu, "field 'menuView'");
    target.menuItemMute = Utils.findRequiredViewAsType(source, R.id.conversation_menu_mute, "field 'menuItemMute'", ToggleImageButton.class);
    target.menuItemDelete = Utils.findRequiredViewAsType(source, R.id.conversation_menu_delete, "field 'menuItemDelete'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'title'", TextView.class);
    target.lastMessage = Utils.findRequiredViewAsType(source, R.id.conversation_last_message, "field 'lastMessage'", TextView.class);
    target.newMessagesCounter = Utils.findRequiredViewAsType(source, R.id.conversation_new_message_counter, "field 'newMessagesCounter'", CounterFrameLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.conversation_icon, "field 'icon'", ImageView.class);
    target.lastActivityDate = Utils.findRequiredViewAsType(source, R.id.conversation_activity_date, "field 'lastActivityDate'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // These two colors are the normal and the unread text colors for the last-message line. The
    // adapter picks between them on each bind.
    target.defaultMessageColor = ContextCompat.getColor(context, R.color.steel);
    target.unreadMessageColor = ContextCompat.getColor(context, R.color.darth_vader);
    // The pixel size is used both as the Picasso resize target and as the size of the placeholder
    // drawable.
    target.dSize = res.getDimensionPixelSize(R.dimen.small_photo_size);
  }

  @Override
  public void unbind() {
    ConversationsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are nulled. The colors and the size are primitives and keep their
    // values.
    target.contentView = null;
    target.menuView = null;
    target.menuItemMute = null;
    target.menuItemDelete = null;
    target.title = null;
    target.lastMessage = null;
    target.newMessagesCounter = null;
    target.icon = null;
    target.lastActivityDate = null;
  }
}
