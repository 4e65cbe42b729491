/*
 * Looks up each view of an AttendeeFragment's layout by id in the given root, assigns it to the
 * fragment's matching field, and clears those fields again in unbind. All lookups happen in the
 * constructor, so a missing id or a view of another class fails at binding time. unbind works only
 * once: a second call throws because target is already null.
 */
package com.brivivel.android.app.fragments.attendees;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

/**
 * Binds the attendee list's buttons, list, error text and progress views.
 */
public class AttendeeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have been cleared.
   */
  private AttendeeFragment target;

  public AttendeeFragment_ViewBinding(AttendeeFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception that findRequiredViewAsType raises
    // when the id is absent or the view has the wrong class.
    target.sortButton = Utils.findRequiredViewAsType(source, R.id.sort_button, "field 'sortButton'", Button.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    target.signupButton = Utils.findRequiredViewAsType(source, R.id.signup_button, "field 'signupButton'", Button.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressView'", MaterialProgressView.class);
    target.loadMoreProgress = Utils.findRequiredViewAsType(source, R.id.load_more_progress, "field 'loadMoreProgress'", MaterialProgressView.class);
  }

  @Override
  public void unbind() {
    AttendeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortButton = null;
    target.searchButton = null;
    target.signupButton = null;
    target.swipeRefresh = null;
    target.recyclerView = null;
    target.errorText = null;
    target.progressView = null;
    target.loadMoreProgress = null;
  }
}
