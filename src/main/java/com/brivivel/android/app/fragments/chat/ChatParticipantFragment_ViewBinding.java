/*
 * Connects ChatParticipantFragment's view and dimension fields and its private-message click
 * handler to a given layout tree, and undoes that again. The constructor resolves each id under
 * source and fails on the first view that is missing or has the wrong type. It stores the views on
 * the fragment, hooks the message view's clicks to onPrivateMessagesClick, and reads the avatar
 * size. unbind nulls all view fields, removes the one listener, and throws if it has already been
 * called.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class ChatParticipantFragment_ViewBinding implements Unbinder {
  private ChatParticipantFragment target;

  /**
   * Kept so that unbind can take its click listener off again.
   */
  private View viewPrivateMessage;

  public ChatParticipantFragment_ViewBinding(ChatParticipantFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the view is absent or has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.photo_image_view, "field 'photoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameTextView'", TextView.class);
    target.positionTextView = Utils.findRequiredViewAsType(source, R.id.attendee_position_company, "field 'positionTextView'", TextView.class);
    target.nonExpandableLayout = Utils.findRequiredViewAsType(source, R.id.non_expandable_layout, "field 'nonExpandableLayout'", LinearLayout.class);
    // The private-message view is stored as a plain View; the fragment only toggles its visibility
    // and listens for its clicks.
    viewPrivateMessage = Utils.findRequiredView(source, R.id.private_message, "field 'messageTextView' and method 'onPrivateMessagesClick'");
    target.messageTextView = viewPrivateMessage;
    ((View)viewPrivateMessage).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivateMessagesClick();
      }
    });
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.attendee_email, "field 'emailTextView'", TextView.class);
    // Row containers are bound untyped, because the fragment only sets their visibility and click
    // listeners.
    target.emailLayout = Utils.findRequiredView(source, R.id.attendee_email_layout, "field 'emailLayout'");
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.attendee_phone, "field 'phoneTextView'", TextView.class);
    target.phoneLayout = Utils.findRequiredView(source, R.id.attendee_phone_layout, "field 'phoneLayout'");
    target.websiteTextView = Utils.findRequiredViewAsType(source, R.id.attendee_website, "field 'websiteTextView'", TextView.class);
    target.websiteLayout = Utils.findRequiredView(source, R.id.attendee_website_layout, "field 'websiteLayout'");
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.attendee_location, "field 'locationTextView'", TextView.class);
    target.locationLayout = Utils.findRequiredView(source, R.id.attendee_location_layout, "field 'locationLayout'");
    target.bioTextView = Utils.findRequiredViewAsType(source, R.id.attendee_bio, "field 'bioTextView'", TextView.class);
    target.bioLayout = Utils.findRequiredView(source, R.id.attendee_bio_layout, "field 'bioLayout'");
    target.socialLayout = Utils.findRequiredView(source, R.id.attendee_social_layout, "field 'socialLayout'");
    target.interestsLayout = Utils.findRequiredView(source, R.id.attendee_interests_layout, "field 'interestsLayout'");
    target.vProgressLayout = Utils.findRequiredView(source, R.id.progress, "field 'vProgressLayout'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // avatarSize is a primitive, so unbind leaves it as it is; only view references are cleared.
    target.avatarSize = res.getDimensionPixelSize(R.dimen.icon_extra_large_size);
  }

  @Override
  public void unbind() {
    ChatParticipantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind reach the exception above.
    this.target = null;

    target.toolbar = null;
    target.photoImageView = null;
    target.nameTextView = null;
    target.positionTextView = null;
    target.nonExpandableLayout = null;
    target.messageTextView = null;
    target.emailTextView = null;
    target.emailLayout = null;
    target.phoneTextView = null;
    target.phoneLayout = null;
    target.websiteTextView = null;
    target.websiteLayout = null;
    target.locationTextView = null;
    target.locationLayout = null;
    target.bioTextView = null;
    target.bioLayout = null;
    target.socialLayout = null;
    target.interestsLayout = null;
    target.vProgressLayout = null;

    ((View)viewPrivateMessage).setOnClickListener(null);
    viewPrivateMessage = null;
  }
}
