/*
 * Runs a camera preview and photo capture for one view. It builds a Camera1Controller when the
 * view binds and passes itself as the controller's CameraView, so the controller's preview and
 * photo callbacks arrive here. Flash, guide grid and camera face live in CameraConfigurationHelper
 * and are copied to the controller and the view. The busy flag cameraStateUpdate lets enableFlash,
 * switchCamera and takePhoto proceed only when they can set it from false to true. enableFlash
 * clears it itself, switchCamera leaves it set, and updateCameraPreview, onPhotoTaken and
 * stopCameraPreview clear it. A controller exists only after bindSubscriptions, so every other
 * method depends on that having run first.
 */
package com.brivivel.android.app.mvp.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaActionSound;
import android.net.Uri;

import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.utils.PhotoUtils;
import com.github.florent37.camerafragment.internal.controller.CameraController;
import com.github.florent37.camerafragment.internal.utils.Size;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.subscriptions.CompositeSubscription;

public class CameraPresenterImpl
        extends BasePresenter<CameraPresenter.View>
        implements CameraPresenter, com.github.florent37.camerafragment.internal.controller.view.CameraView {

    /**
     * Holds the flash mode, camera face and guide-grid setting, and is also the accelerometer
     * listener registered while the preview runs.
     */
    private final CameraConfigurationHelper cameraConfigurationHelper;
    private final SensorManager sensorManager;
    private final Context applicationContext;

    private CompositeSubscription innerSubscription;
    private CameraController cameraController;
    private AtomicBoolean cameraStateUpdate; // all updates to show one effect at a time
    /**
     * Created on the first photo and reused for later ones; released and set back to null in
     * detachView.
     */
    private MediaActionSound mediaActionSound;

    public CameraPresenterImpl(Context applicationContext) {
        this.applicationContext = applicationContext;
        this.sensorManager = (SensorManager) applicationContext
                .getSystemService(Context.SENSOR_SERVICE);
        this.cameraConfigurationHelper = new CameraConfigurationHelper(this.applicationContext);
        this.cameraStateUpdate = new AtomicBoolean();
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscription) {
        // A fresh composite on every bind; stopCameraPreview clears it.
        innerSubscription = new CompositeSubscription();

        createCameraController();
    }

    private void createCameraController() {
        // Passing this as the CameraView routes the controller's callbacks, such as
        // updateCameraPreview and onPhotoTaken, back into this presenter.
        cameraController = new com.github.florent37.camerafragment.internal.controller.impl.Camera1Controller(applicationContext, this,
                cameraConfigurationHelper.getConfigurationProvider());
        cameraController.onCreate(null);
        // The saved flash mode is applied first. The face is switched only when a second camera
        // exists and the helper has the front camera enabled; otherwise the controller keeps its
        // default camera.
        cameraController.setFlashMode(cameraConfigurationHelper.getFlashMode());
        if (isFrontCameraEnabled()) {
            cameraController.switchCamera(cameraConfigurationHelper.getCameraFace());
        }
    }

    private boolean isFrontCameraEnabled() {
        // Reads the controller's camera count, so it can only be called after
        // createCameraController.
        return isFrontCameraExists() && cameraConfigurationHelper.isFronCameraEnabled();
    }

    private boolean isFrontCameraExists() {
        // A front camera counts as present only when the controller's camera count is above 1. With 0
        // or 1, the front camera is never used.
        return cameraController.getNumberOfCameras() > 1;
    }

    @Override
    public void enableFlash(boolean enable) {
        // When another update holds the flag, the request is dropped, not queued.
        if (cameraStateUpdate.compareAndSet(false, true)) {
            CameraPresenter.CameraFlashState flashState = getFlashState();

            // The flash toggles only when the request differs from the current state. For example,
            // IN_USE with enable false turns it off, and AVAILABLE with enable true turns it on.
            // UNAVAILABLE, the front camera, never matches, so the flash setting stays as it is.
            if (flashState == CameraPresenter.CameraFlashState.IN_USE && !enable
                    || flashState == CameraPresenter.CameraFlashState.AVAILABLE && enable) {
                cameraConfigurationHelper.switchFlash();

                cameraController.setFlashMode(cameraConfigurationHelper.getFlashMode());
                withView(view -> view.onFlashStateUpdated(getFlashState()));
            }

            // Cleared whether or not the flash changed, so the next update is not blocked.
            cameraStateUpdate.set(false);
        }
    }

    private CameraFlashState getFlashState() {
        // With the front camera active, the flash is reported as unavailable whatever the helper's
        // flash setting is.
        if (isFrontCameraEnabled()) {
            return CameraFlashState.UNAVAILABLE;
        } else {
            return cameraConfigurationHelper.isFlashEnabled()
                    ? CameraPresenter.CameraFlashState.IN_USE : CameraPresenter.CameraFlashState.AVAILABLE;
        }
    }

    @Override
    public void showGuideGrid(boolean enabled) {
        // Acts only on a real change, so repeating the current value does not notify the view
        // again.
        if (cameraConfigurationHelper.isGuideGridEnabled() != enabled) {
            cameraConfigurationHelper.setGuideGridEnabled(enabled);

            withView(view -> view.onGuideGridEnabled(enabled));
        }
    }

    @Override
    public void switchCamera() {
        // The flag stays set after this method returns. Flash, switch and photo requests are
        // ignored until updateCameraPreview, onPhotoTaken or stopCameraPreview clears it.
        if (cameraStateUpdate.compareAndSet(false, true)) {
            cameraConfigurationHelper.switchCamera();
            cameraController.switchCamera(cameraConfigurationHelper.getCameraFace());
        }
    }

    @Override
    public void startCameraPreview() {
        cameraController.onResume();
        // Accelerometer readings go to the helper only between this call and stopCameraPreview.
        sensorManager.registerListener(cameraConfigurationHelper,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        // Every start pushes the current grid, front-camera and flash state, so the view matches
        // the helper after a pause.
        withView(view -> {
            view.onGuideGridEnabled(cameraConfigurationHelper.isGuideGridEnabled());
            view.onFrontCamera(isFrontCameraExists());
            view.onFlashStateUpdated(getFlashState());
        });
    }

    @Override
    public void stopCameraPreview() {
        // clear unsubscribes the held subscriptions but keeps the composite usable for later
        // additions.
        innerSubscription.clear();
        cameraController.onPause();
        sensorManager.unregisterListener(cameraConfigurationHelper);
        // Releases a flag left set by a switch or capture that had not finished before the pause,
        // so later calls are not blocked.
        cameraStateUpdate.set(false);
    }

    @Override
    public void takePhoto() {
        if (cameraStateUpdate.compareAndSet(false, true)) {
            // No result listener is passed. The directory and file name both come from PhotoUtils.
            cameraController.takePhoto(
                    null,
                    PhotoUtils.getDefaultPhotoDirectory().getAbsolutePath(),
                    PhotoUtils.createDefaultPhotoName()
            );
        }
    }

    @Override
    public void releaseCameraPreview() {

    }

    @Override
    public void updateUiForMediaAction(int mediaAction) {

    }

    @Override
    public void updateCameraPreview(Size size, android.view.View view) {
        // The ratio is height divided by width. For example, 1080 and 1920 give 0.5625.
        double previewHeightWidthRatio = size.getHeight() / (double) size.getWidth();

        withView(presenterView -> {
            // The front-camera state is read when the view callback runs, not when the preview
            // size arrived.
            boolean frontCamera = isFrontCameraEnabled();
            presenterView.onCameraViewUpdated(view, previewHeightWidthRatio, frontCamera);
            presenterView.onFlashStateUpdated(getFlashState());
        });

        // Ends the busy state started by switchCamera, or by any other path that leads to a new
        // preview.
        cameraStateUpdate.set(false);
    }

    @Override
    public void updateCameraSwitcher(int numberOfCameras) {

    }

    @Override
    public void onPhotoTaken(byte[] bytes, CameraFragmentResultListener resultListener) {
        if (mediaActionSound == null) {
            mediaActionSound = new MediaActionSound();
        }
        mediaActionSound.play(MediaActionSound.SHUTTER_CLICK);

        // The controller's output file is handed to PhotoUtils.scanFile before the view receives
        // its Uri.
        File file = cameraController.getOutputFile();
        PhotoUtils.scanFile(applicationContext, file.getAbsolutePath());

        withView(view -> view.onPhotoCaptured(Uri.fromFile(cameraController.getOutputFile())));

        // Allows the next capture, flash change or camera switch.
        cameraStateUpdate.set(false);
    }

    public void onVideoRecordStart(int width, int height) {
        // no video
    }

    @Override
    public void onVideoRecordStop(CameraFragmentResultListener resultListener) {
        // no video
    }

    @Override
    public void detachView() {
        super.detachView();

        // The controller is destroyed after the base detach. The sound is released and set to
        // null, so a later photo creates a new one.
        cameraController.onDestroy();
        if (mediaActionSound != null) {
            mediaActionSound.release();
            mediaActionSound = null;
        }
    }
}
