/*
 * Runs PhotoActivity's camera screen through a CameraPresenter. Button presses go to the
 * presenter, which reports back through the CameraPresenter.View callbacks: flash state, grid,
 * front camera, preview view and captured photo. Every onStart asks for the camera permission: a
 * grant starts the preview, and a refusal shows a panel whose button asks again. onStop stops the
 * preview, and the previewing flag keeps start and stop paired so the presenter is attached and
 * detached once per cycle. A captured photo goes to PhotoActivity.onPhotoReady.
 */
package com.brivivel.android.app.fragments.camera;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.mvp.camera.CameraPresenter;
import com.brivivel.android.app.mvp.camera.CameraPresenterImpl;
import com.brivivel.android.app.utils.PermissionsHelper;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.ToggleImageButton;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.github.florent37.camerafragment.internal.ui.view.AspectFrameLayout;

/**
 * The camera of PhotoActivity: a preview with the flash, guide grid and front/back switches, the
 * shutter, and a way to the gallery instead. Without the camera permission it offers to ask again.
 */
public class PhotoCameraFragment extends BaseAppFragment implements CameraPresenter.View {

    @BindView(R.id.switch_camera) ImageButton switchCameraButton;
    @BindView(R.id.grid) ToggleImageButton showHideGridToggle;
    @BindView(R.id.flash_mode) ToggleImageButton flashModeToggle;
    @BindView(R.id.camera_grid_view) View guideGridView;
    @BindView(R.id.camera_view_container) AspectFrameLayout cameraViewContainer;
    @BindView(R.id.top_bar) View topBar;
    @BindView(R.id.bottom_bar) View bottomBar;
    @BindView(R.id.progress) MaterialProgressView progressView;
    @BindView(R.id.take_photo) ImageButton photoBtn;
    @BindView(R.id.empty_permission) View emptyPermissions;
    @BindView(R.id.camera_access_btn) BrivivelButton cameraAccessBtn;
    @BindView(R.id.camera_access_title) TextView cameraAccessTitle;
    @BindView(R.id.camera_access_text) TextView cameraAccessText;

    /**
     * Built in onViewCreated with the application context rather than the activity; each new view
     * gets a new presenter.
     */
    private CameraPresenter presenter;
    /**
     * True between startPreview and stopPreview. It stops a second grant from attaching the
     * presenter twice, and stops onStop from stopping a preview that never started, for example
     * after a refusal.
     */
    private boolean previewing;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_photo_camera;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CameraPresenterImpl(requireContext().getApplicationContext());
        // Each toggle sends the negation of its current checked state. Its checked state is set
        // later, from onGuideGridEnabled or onFlashStateUpdated.
        showHideGridToggle.setOnClickListener(v -> presenter.showGuideGrid(!showHideGridToggle.isChecked()));
        flashModeToggle.setOnClickListener(v -> presenter.enableFlash(!flashModeToggle.isChecked()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so after each onStop the preview starts again once permission is
        // granted.
        requestPermissions();
    }

    @Override
    public void onStop() {
        stopPreview();
        super.onStop();
    }

    @OnClick(R.id.camera_access_btn)
    void requestPermissions() {
        // A grant hides the permission panel and then starts the preview. A refusal only shows the
        // panel and leaves any running preview as it is.
        PermissionsHelper.requestPermissions(getBaseActivity(), new String[]{Manifest.permission.CAMERA},
                new PermissionsHelper.PermissionListener() {
                    @Override
                    public void onPermissionsGranted() {
                        emptyPermissions.setVisibility(View.GONE);
                        startPreview();
                    }

                    @Override
                    public void onPermissionsRejected() {
                        emptyPermissions.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void startPreview() {
        if (!previewing) {
            previewing = true;
            presenter.attachView(this);
            presenter.startCameraPreview();
        }
    }

    private void stopPreview() {
        if (previewing) {
            previewing = false;
            presenter.stopCameraPreview();
            presenter.detachView();
        }
    }

    @OnClick(R.id.switch_camera)
    void onSwitchCameraClick() {
        presenter.switchCamera();
    }

    @OnClick(R.id.take_photo)
    void onTakePhoto() {
        // The progress view stays visible until onPhotoCaptured hides it.
        progressView.show();
        presenter.takePhoto();
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        getBaseActivity().finish();
    }

    @OnClick(R.id.pick_photo)
    void onPickPhotoClick() {
        ((PhotoActivity) getBaseActivity()).pickFromGallery();
    }

    @Override
    public void onFlashStateUpdated(CameraPresenter.CameraFlashState flashState) {
        // the button goes with its word
        ((View) flashModeToggle.getParent()).setVisibility(flashState == CameraPresenter.CameraFlashState.UNAVAILABLE ? View.GONE : View.VISIBLE);
        // Checked only while the flash is IN_USE; every other state, unavailable included, leaves
        // it unchecked.
        flashModeToggle.setChecked(flashState == CameraPresenter.CameraFlashState.IN_USE);
    }

    @Override
    public void onGuideGridEnabled(boolean enabled) {
        showHideGridToggle.setChecked(enabled);
        guideGridView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFrontCamera(boolean frontCameraExists) {
        ((View) switchCameraButton.getParent()).setVisibility(frontCameraExists ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCameraViewUpdated(View preview, double heightWidthRatio, boolean frontCamera) {
        // Removing the old children first leaves exactly one preview in the container after each
        // update. The ratio passed on is height divided by width.
        cameraViewContainer.removeAllViews();
        cameraViewContainer.addView(preview);
        cameraViewContainer.setAspectRatio(heightWidthRatio);
    }

    @Override
    public void onPhotoCaptured(Uri photo) {
        progressView.hide();
        ((PhotoActivity) getBaseActivity()).onPhotoReady(photo);
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }
}
