/*
 * Connects ConversationsFragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each id in source and writes the matching field. unbind nulls the same nine
 * fields and drops the target, so each binding can be unbound only once.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.guide.CustomMultilineCollapsingToolbarLayout;
import com.brivivel.android.app.widget.BrivivelButton;
import com.google.android.material.appbar.AppBarLayout;

public class ConversationsFragment_ViewBinding implements Unbinder {
  private ConversationsFragment target;

  public ConversationsFragment_ViewBinding(ConversationsFragment target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has another type;
    // the quoted field name appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CustomMultilineCollapsingToolbarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // emptyView is typed as plain View, so this lookup does no cast check.
    target.emptyView = Utils.findRequiredView(source, R.id.empty, "field 'emptyView'");
    target.emptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'emptyTitle'", TextView.class);
    target.emptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessage'", TextView.class);
    target.emptyButton = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyButton'", BrivivelButton.class);
  }

  @Override
  public void unbind() {
    ConversationsFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that still uses the fragment's views sees null, and the views no longer
    // held here can be collected.
    target.toolbar = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyView = null;
    target.emptyTitle = null;
    target.emptyMessage = null;
    target.emptyButton = null;
  }
}
