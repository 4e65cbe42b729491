/*
 * Binds ChatFragment's views and listeners to a layout tree, then releases them again. The
 * constructor looks up each required view by id under source, casts it to its field's type and
 * stores it on the fragment. It then wires the click and touch handlers to fragment methods and
 * reads a color and a dimension from the view's resources. unbind must come after the constructor:
 * it nulls every view field, removes the three listeners set here, and throws if it is called a
 * second time.
 */
package com.brivivel.android.app.fragments.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class ChatFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ChatFragment target;

  /**
   * Views that carry listeners are kept here so unbind can remove those listeners; the other views
   * are held only by the fragment's fields.
   */
  private View viewFabScrollDown;

  private View viewRecyclerView;

  private View viewToolbarTitle;

  @SuppressLint("ClickableViewAccessibility")
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent under source or the view has another type, so the layout and the fields must stay in
    // step.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitle'", TextView.class);
    target.vAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_image_view, "field 'vAvatar'", RoundedImageView.class);
    // Looked up as a plain View first, because the same view serves both the typed field and the
    // click listener.
    viewFabScrollDown = Utils.findRequiredView(source, R.id.fab_scroll_down, "field 'fabScrollDown' and method 'showLatestMessage'");
    target.fabScrollDown = Utils.castView(viewFabScrollDown, R.id.fab_scroll_down, "field 'fabScrollDown'", FloatingActionButton.class);
    ((View)viewFabScrollDown).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLatestMessage();
      }
    });
    target.vScrollDownContainer = Utils.findRequiredViewAsType(source, R.id.scroll_down_container, "field 'vScrollDownContainer'", CounterFrameLayout.class);
    target.chatContainer = Utils.findRequiredViewAsType(source, R.id.chat_container, "field 'chatContainer'", LinearLayout.class);
    viewRecyclerView = Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView' and method 'onRecyclerViewTouch'");
    target.mRecyclerView = Utils.castView(viewRecyclerView, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    ((View)viewRecyclerView).setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRecyclerViewTouch(v, event);
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
    target.unblockButton = Utils.findRequiredViewAsType(source, R.id.unblock, "field 'unblockButton'", TextView.class);
    target.vMutedBadge = Utils.findRequiredView(source, R.id.muted_badge, "field 'vMutedBadge'");
    // The toolbar title gets only a click handler and no field, so nothing is stored on the
    // fragment for it.
    viewToolbarTitle = Utils.findRequiredView(source, R.id.toolbar_title, "method 'onProfileClick'");
    ((View)viewToolbarTitle).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProfileClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color through the view's context in the same way on old
    // and new API levels.
    target.blockUserColor = ContextCompat.getColor(context, R.color.salmon);
    // getDimensionPixelSize converts the dimension to whole pixels for the screen's density.
    target.avatarSize = res.getDimensionPixelSize(R.dimen.toolbar_avatar_size);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // Stops a second unbind from acting on a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.toolbar = null;
    target.title = null;
    target.subtitle = null;
    target.vAvatar = null;
    target.fabScrollDown = null;
    target.vScrollDownContainer = null;
    target.chatContainer = null;
    target.mRecyclerView = null;
    target.progressView = null;
    target.unblockButton = null;
    target.vMutedBadge = null;

    ((View)viewFabScrollDown).setOnClickListener(null);
    viewFabScrollDown = null;
    ((View)viewRecyclerView).setOnTouchListener(null);
    viewRecyclerView = null;
    ((View)viewToolbarTitle).setOnClickListener(null);
    viewToolbarTitle = null;
  }
}
