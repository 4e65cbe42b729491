/*
 * Binds a ChatLoaderViewHolder to its inflated item view by looking up the progress wheel and
 * reading a padding size from resources. unbind releases the view reference and may run only once.
 */
package com.brivivel.android.app.adapters.chat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class ChatLoaderViewHolder_ViewBinding implements Unbinder {
  private ChatLoaderViewHolder target;

  public ChatLoaderViewHolder_ViewBinding(ChatLoaderViewHolder target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    // Read in whole pixels from the dimension resource. Being a primitive, it is left untouched by
    // unbind.
    target.padding = source.getContext().getResources().getDimensionPixelSize(R.dimen.margin_extra_tiny);
  }

  @Override public void unbind() {
    ChatLoaderViewHolder target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
