/*
 * Binds an AttendeeFilteredListFragment's views by id from the given root into its fields, and
 * clears them in unbind, which may run only once. Every lookup is required, so a missing id, or a
 * view that is not of the requested class, fails at construction.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

/**
 * Binds the filtered attendee list's list, toolbar, sticky header, empty text, filter panel and
 * progress view.
 */
public class AttendeeFilteredListFragment_ViewBinding implements Unbinder {
  private AttendeeFilteredListFragment target;

  public AttendeeFilteredListFragment_ViewBinding(AttendeeFilteredListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text_view, "field 'mEmptyText'", TextView.class);
    // Uses findRequiredView rather than the typed variant, so the filter results panel is kept as
    // a plain View and any view class with this id is accepted.
    target.mFilterResultsView = Utils.findRequiredView(source, R.id.filter_results_view, "field 'mFilterResultsView'");
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressView'", MaterialProgressView.class);
  }

  @Override
  public void unbind() {
    AttendeeFilteredListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after target is cleared lets the fragment release its views; a second
    // unbind throws instead.
    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mStickyHeaderLayout = null;
    target.mEmptyText = null;
    target.mFilterResultsView = null;
    target.progressView = null;
  }
}
