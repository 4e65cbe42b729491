/*
 * Binds an EditProfileAvatarHelper to views found in a source view. Three fields are set from
 * required views, and clicks on the avatar layout reach onAvatarClick through a debouncing
 * listener. unbind clears those fields and removes the click listener, and each binding can be
 * unbound only once.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EditProfileAvatarHelper_ViewBinding implements Unbinder {
  private EditProfileAvatarHelper target;

  private View avatarView;

  public EditProfileAvatarHelper_ViewBinding(final EditProfileAvatarHelper target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails when its id is absent, so the layout must contain all four
    // ids; the avatar must also be a RoundedImageView.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarImageView'", RoundedImageView.class);
    target.addPhotoView = Utils.findRequiredView(source, R.id.add_photo, "field 'addPhotoView'");
    target.editPhotoLayout = Utils.findRequiredView(source, R.id.edit_photo_layout, "field 'editPhotoLayout'");
    view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onAvatarClick'");
    // Kept so that unbind can remove the click listener, which holds the target.
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAvatarClick();
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileAvatarHelper target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImageView = null;
    target.addPhotoView = null;
    target.editPhotoLayout = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
