/*
 * Binds a FeatureViewHolder's name view, which must exist and be a TextView, and clears it on
 * unbind.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds a feature row's name.
 */
public class FeatureViewHolder_ViewBinding implements Unbinder {
  private FeatureViewHolder target;

  public FeatureViewHolder_ViewBinding(FeatureViewHolder target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.feature_name, "field 'nameView'", TextView.class);
  }

  @Override
  public void unbind() {
    FeatureViewHolder target = this.target;
    // A second unbind throws IllegalStateException, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
