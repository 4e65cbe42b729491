/*
 * Butter Knife binding for UpdateProfileFragment. The constructor looks up required views in the
 * inflated layout, assigns them to the fragment's fields, and wires the decline and save buttons
 * to onDeclineClick and onSaveClick through debouncing listeners. It keeps both buttons so unbind
 * can remove their listeners. unbind also nulls the fragment's view fields.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class UpdateProfileFragment_ViewBinding implements Unbinder {
  private UpdateProfileFragment target;

  private View declineButton;

  private View saveChangesButton;

  public UpdateProfileFragment_ViewBinding(final UpdateProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when the id is absent from the layout, and the description string names
    // the field or method in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    target.contentEditingView = Utils.findRequiredView(source, R.id.edit_layout, "field 'contentEditingView'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    view = Utils.findRequiredView(source, R.id.button_decline, "method 'onDeclineClick'");
    declineButton = view;
    // The debouncing listener ignores a second click until the first has been released, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDeclineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save_changes, "method 'onSaveClick'");
    saveChangesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateProfileFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so any later call hits the check above.
    this.target = null;

    target.toolbar = null;
    target.progressView = null;
    target.contentEditingView = null;
    target.bottomBar = null;

    // Clearing the listeners drops the anonymous listeners that capture the fragment, so the
    // buttons no longer reach it.
    declineButton.setOnClickListener(null);
    declineButton = null;
    saveChangesButton.setOnClickListener(null);
    saveChangesButton = null;
  }
}
