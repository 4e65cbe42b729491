/*
 * Binds the seven view fields of SelectParticipantsFragment to the views with the matching ids
 * under a root view, and clears them again. The constructor looks up and assigns every field, and
 * unbind sets them all back to null and can run only once.
 */
package com.brivivel.android.app.fragments.chat;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelEditText;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.google.android.material.appbar.AppBarLayout;

public class SelectParticipantsFragment_ViewBinding implements Unbinder {
  private SelectParticipantsFragment target;

  public SelectParticipantsFragment_ViewBinding(SelectParticipantsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and puts
    // the field description in its error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.attendee_search, "field 'searchEditText'", BrivivelEditText.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    // filterResultsView is a plain View, so it is found without a type check.
    target.filterResultsView = Utils.findRequiredView(source, R.id.filter_results_layout, "field 'filterResultsView'");
  }

  @Override
  public void unbind() {
    SelectParticipantsFragment target = this.target;
    // A second unbind throws; the target reference is cleared first, so later calls see the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null and must not be used until they are bound
    // again.
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.emptyText = null;
    target.searchEditText = null;
    target.progressView = null;
    target.filterResultsView = null;
  }
}
