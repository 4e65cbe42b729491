/*
 * Connects MessageActionHelper to its views under a root view. It fills five view fields, forwards
 * edit-text changes to onTextChanged, send-button clicks to send, and close-editor clicks to
 * onCloseEditorClick. The view7f0901f7, view7f0902d5 and view7f0900b1 fields keep the views that
 * hold listeners, so unbind can detach them after the helper's own fields are nulled. Clicks go
 * through ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat clicks.
 */
package com.brivivel.android.app.fragments.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StatefulEditText;

public class MessageActionHelper_ViewBinding implements Unbinder {
  private MessageActionHelper target;

  /**
   * Edit-text view, kept together with its watcher so the exact same watcher can be removed later.
   */
  private View view7f0901f7;

  private TextWatcher view7f0901f7TextWatcher;

  private View view7f0902d5;

  private View view7f0900b1;

  public MessageActionHelper_ViewBinding(final MessageActionHelper target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.messageEditorTitle = Utils.findRequiredView(source, R.id.message_editor_title, "field 'messageEditorTitle'");
    target.composeMessageLayout = Utils.findRequiredView(source, R.id.compose_message, "field 'composeMessageLayout'");
    // One lookup serves both the messageEditText field and the text listener, so a missing view
    // names both in its error.
    view = Utils.findRequiredView(source, R.id.message_edit_text, "field 'messageEditText' and method 'onTextChanged'");
    target.messageEditText = Utils.castView(view, R.id.message_edit_text, "field 'messageEditText'", StatefulEditText.class);
    view7f0901f7 = view;
    // Only onTextChanged forwards anything, passing the new text alone. The before and after hooks
    // do nothing.
    view7f0901f7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901f7TextWatcher);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'send'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", ImageView.class);
    view7f0902d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // The close button has no field in the helper; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.close_message_editor_button, "method 'onCloseEditorClick'");
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseEditorClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessageActionHelper target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The helper's fields are nulled first, while listener removal relies on the separately saved
    // views.
    target.recyclerView = null;
    target.messageEditorTitle = null;
    target.composeMessageLayout = null;
    target.messageEditText = null;
    target.sendButton = null;

    ((TextView) view7f0901f7).removeTextChangedListener(view7f0901f7TextWatcher);
    view7f0901f7TextWatcher = null;
    view7f0901f7 = null;
    view7f0902d5.setOnClickListener(null);
    view7f0902d5 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
  }
}
