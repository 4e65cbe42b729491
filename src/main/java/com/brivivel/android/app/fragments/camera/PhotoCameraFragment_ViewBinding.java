/*
 * Binds a PhotoCameraFragment to its camera screen layout with ButterKnife. The constructor
 * resolves each required view by id, casting the typed ones, into the fragment's fields. It also
 * hooks five buttons to fragment handlers through debounced click listeners. Switch camera, take
 * photo and camera access are both stored as fields and wired to clicks, while close and pick
 * photo are wired to clicks only. unbind first nulls the fragment's fields, then removes the
 * listeners, and throws if called twice.
 */
package com.brivivel.android.app.fragments.camera;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.github.florent37.camerafragment.internal.ui.view.AspectFrameLayout;

public class PhotoCameraFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value afterwards marks the binding as released.
   */
  private PhotoCameraFragment target;

  /**
   * These view references exist only for the listeners, so unbind can detach them even though the
   * fragment's own fields are nulled first.
   */
  private View switchCameraView;

  private View takePhotoView;

  private View cameraAccessBtnView;

  private View closeView;

  private View pickPhotoView;

  public PhotoCameraFragment_ViewBinding(final PhotoCameraFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description names both uses
    // so a missing id reports either.
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCameraButton' and method 'onSwitchCameraClick'");
    // castView throws if the found view is not an ImageButton, naming the field in the message.
    target.switchCameraButton = Utils.castView(view, R.id.switch_camera, "field 'switchCameraButton'", ImageButton.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchCameraClick();
      }
    });
    target.showHideGridToggle = Utils.findRequiredViewAsType(source, R.id.grid, "field 'showHideGridToggle'", ToggleImageButton.class);
    target.flashModeToggle = Utils.findRequiredViewAsType(source, R.id.flash_mode, "field 'flashModeToggle'", ToggleImageButton.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.guideGridView = Utils.findRequiredView(source, R.id.camera_grid_view, "field 'guideGridView'");
    target.cameraViewContainer = Utils.findRequiredViewAsType(source, R.id.camera_view_container, "field 'cameraViewContainer'", AspectFrameLayout.class);
    target.topBar = Utils.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", MaterialProgressView.class);
    // Same pattern as switch camera: one lookup, then a checked cast to ImageButton for the field,
    // then the click hook.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'photoBtn' and method 'onTakePhoto'");
    target.photoBtn = Utils.castView(view, R.id.take_photo, "field 'photoBtn'", ImageButton.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePhoto();
      }
    });
    target.emptyPermissions = Utils.findRequiredView(source, R.id.empty_permission, "field 'emptyPermissions'");
    // cameraAccessBtn must be an BrivivelButton. Its click asks for permissions again from the
    // empty-permission state.
    view = Utils.findRequiredView(source, R.id.camera_access_btn, "field 'cameraAccessBtn' and method 'requestPermissions'");
    target.cameraAccessBtn = Utils.castView(view, R.id.camera_access_btn, "field 'cameraAccessBtn'", BrivivelButton.class);
    cameraAccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestPermissions();
      }
    });
    target.cameraAccessTitle = Utils.findRequiredViewAsType(source, R.id.camera_access_title, "field 'cameraAccessTitle'", TextView.class);
    target.cameraAccessText = Utils.findRequiredViewAsType(source, R.id.camera_access_text, "field 'cameraAccessText'", TextView.class);
    // Close and pick photo have no field on the fragment; the binding keeps the only reference to
    // them, which unbind needs to remove their listeners.
    view = Utils.findRequiredView(source, R.id.close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_photo, "method 'onPickPhotoClick'");
    pickPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickPhotoClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCameraFragment target = this.target;
    // Checking before any field is touched ensures a repeated unbind changes nothing before it
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchCameraButton = null;
    target.showHideGridToggle = null;
    target.flashModeToggle = null;
    target.guideGridView = null;
    target.cameraViewContainer = null;
    target.topBar = null;
    target.bottomBar = null;
    target.progressView = null;
    target.photoBtn = null;
    target.emptyPermissions = null;
    target.cameraAccessBtn = null;
    target.cameraAccessTitle = null;
    target.cameraAccessText = null;

    // Listeners are removed from the held views so that clicks arriving after unbind do not call
    // handlers on a fragment whose view fields are already null.
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    cameraAccessBtnView.setOnClickListener(null);
    cameraAccessBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    pickPhotoView.setOnClickListener(null);
    pickPhotoView = null;
  }
}
