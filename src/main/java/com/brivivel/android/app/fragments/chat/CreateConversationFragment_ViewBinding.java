/*
 * Binds CreateConversationFragment's view fields to views found under a root view, and resolves
 * the toolbar avatar dimension to pixels. Every view is required: a missing id or a wrong type
 * throws, and the quoted field name appears in the message. unbind clears those references once
 * and rejects a second call.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;

public class CreateConversationFragment_ViewBinding implements Unbinder {
  private CreateConversationFragment target;

  public CreateConversationFragment_ViewBinding(CreateConversationFragment target, View source) {
    this.target = target;

    // The toolbar and the three header views are looked up and cast to their declared types in one
    // step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitle'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'avatar'", RoundedImageView.class);
    // The chat container is kept as a plain View, so it is found without a cast.
    target.chatContainer = Utils.findRequiredView(source, R.id.chat_container, "field 'chatContainer'");
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);

    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to a whole number of pixels for the source
    // view's context.
    target.avatarSize = context.getResources().getDimensionPixelSize(R.dimen.toolbar_avatar_size);
  }

  @Override
  public void unbind() {
    CreateConversationFragment target = this.target;
    // target is nulled below, so a second unbind call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // avatarSize is a primitive value, so it is left as is and only the view references are
    // dropped.
    target.toolbar = null;
    target.title = null;
    target.subtitle = null;
    target.avatar = null;
    target.chatContainer = null;
    target.progressView = null;
  }
}
