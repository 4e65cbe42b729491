/*
 * Wires MentionsFragment's four bound fields to views found under the given root view, and clears
 * them again on unbind.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

/**
 * Binds the mention picker's query field, close button, result list and error text.
 */
public class MentionsFragment_ViewBinding implements Unbinder {
  private MentionsFragment target;

  public MentionsFragment_ViewBinding(MentionsFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException naming the field if the id is missing or the view has
    // another type.
    target.queryText = Utils.findRequiredViewAsType(source, R.id.mention_query, "field 'queryText'", EditText.class);
    target.closeButton = Utils.findRequiredView(source, R.id.mention_close, "field 'closeButton'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
  }

  @Override
  public void unbind() {
    MentionsFragment target = this.target;
    // A second unbind throws rather than passing silently. The target is dropped before its fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding its views after they are torn down.
    target.queryText = null;
    target.closeButton = null;
    target.recyclerView = null;
    target.errorText = null;
  }
}
