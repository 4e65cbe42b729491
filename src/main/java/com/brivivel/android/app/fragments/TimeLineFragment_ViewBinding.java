/*
 * Binds TimeLineFragment's views and resources from an inflated layout and wires two click
 * handlers, and unbind reverses the view part. The constructor looks up seven views by id into the
 * fragment's fields and hooks the post-message view to sendMessage and the icon view to sendPhoto.
 * It then reads four dimension sizes and two drawables through the source view's context. The two
 * clickable views are kept in fields so unbind can detach their listeners. Unbind works once,
 * after which target is null.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import com.brivivel.android.app.utils.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.ProgressLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class TimeLineFragment_ViewBinding implements Unbinder {
  private TimeLineFragment target;

  private View viewPostMessage;

  private View viewPostMessageIcon;

  public TimeLineFragment_ViewBinding(final TimeLineFragment target, View source) {
    this.target = target;

    // One local is reused for both click targets, and each view is saved to its own field before
    // the local is reassigned.
    View view;
    target.mFailedPostsLayout = Utils.findRequiredViewAsType(source, R.id.failed_posts_layout, "field 'mFailedPostsLayout'", LinearLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNewItemsButton = Utils.findRequiredViewAsType(source, R.id.new_items_button, "field 'mNewItemsButton'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.my_photo, "field 'photo'", RoundedImageView.class);
    target.postMessageLayout = Utils.findRequiredView(source, R.id.post_message_layout, "field 'postMessageLayout'");
    view = Utils.findRequiredView(source, R.id.timeline_post_message, "method 'sendMessage'");
    viewPostMessage = view;
    // Butter Knife's DebouncingOnClickListener lets through only the first of clicks arriving in
    // quick succession, so a double tap does not call sendMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.post_message_icon, "method 'sendPhoto'");
    viewPostMessageIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPhoto();
      }
    });

    // Sizes are read in whole pixels for the source view's context, so they match the display the
    // layout was inflated for.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.avatarSize = res.getDimensionPixelSize(R.dimen.post_message_avatar_size);
    target.mItemsMargin = res.getDimensionPixelSize(R.dimen.timeline_margin);
    target.smallMargin = res.getDimensionPixelSize(R.dimen.margin_small);
    target.normalMargin = res.getDimensionPixelSize(R.dimen.margin_normal);
    target.newItemsBg = ContextCompat.getDrawable(context, R.drawable.bg_new_items);
    target.newItemsIcon = ContextCompat.getDrawable(context, R.drawable.ic_new_stories);
  }

  @Override
  public void unbind() {
    TimeLineFragment target = this.target;
    // A second unbind throws here because the first call already cleared target. target is nulled
    // before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared. avatarSize, the three margins and the two drawables stay on
    // the fragment.
    target.mFailedPostsLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNewItemsButton = null;
    target.mProgressLayout = null;
    target.photo = null;
    target.postMessageLayout = null;

    // Removing the listeners drops the anonymous listeners' hold on target before the view
    // references themselves are released.
    viewPostMessage.setOnClickListener(null);
    viewPostMessage = null;
    viewPostMessageIcon.setOnClickListener(null);
    viewPostMessageIcon = null;
  }
}
