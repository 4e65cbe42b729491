/*
 * Binds a SectionViewHolder's title, which must be a TextView, and its divider, which may be any
 * View, by id when built. unbind nulls both and can run only once.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds a section row's title and divider.
 */
public class SectionViewHolder_ViewBinding implements Unbinder {
  private SectionViewHolder target;

  public SectionViewHolder_ViewBinding(SectionViewHolder target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'titleView'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.section_divider, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    SectionViewHolder target = this.target;
    // Throws on a second call, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.dividerView = null;
  }
}
