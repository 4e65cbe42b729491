/*
 * Binds a ChatDetailsFragment's toolbar, collapsing header and list views by id from the given
 * root into the fragment's fields, and sets them to null again in unbind. All ten lookups happen
 * in the constructor, so a missing id or a view of the wrong class fails at binding time. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CollapsibleFrame;
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChatDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind and null afterwards, which is how unbind detects a repeat call.
   */
  private ChatDetailsFragment target;

  public ChatDetailsFragment_ViewBinding(ChatDetailsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleText'", TextView.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", CollapsibleFrame.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.chat_details_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Several field names don't follow their ids: headerText is group_name, headerIcon is
    // avatar_image_view, headerEventIcon is event_icon. Renaming a layout id means changing the
    // lookup here, not the field.
    target.headerText = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'headerText'", TextView.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'headerIcon'", RoundedForegroundImageView.class);
    target.headerEventIcon = Utils.findRequiredViewAsType(source, R.id.event_icon, "field 'headerEventIcon'", RoundedImageView.class);
    target.headerEventText = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'headerEventText'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsingToolbarLayout'", CustomCollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    ChatDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment let go of its views while the fragment object itself
    // stays alive.
    target.toolbar = null;
    target.titleText = null;
    target.headerView = null;
    target.recyclerView = null;
    target.headerText = null;
    target.headerIcon = null;
    target.headerEventIcon = null;
    target.headerEventText = null;
    target.appBar = null;
    target.collapsingToolbarLayout = null;
  }
}
