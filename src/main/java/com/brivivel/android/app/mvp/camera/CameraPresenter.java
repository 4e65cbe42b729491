/*
 * Declares the camera screen's presenter actions and the View callbacks through which it reports
 * flash state, guide grid, front camera, preview and the captured photo.
 */
package com.brivivel.android.app.mvp.camera;

import android.net.Uri;

/**
 * The photo camera: preview, front/back switch, flash, guide grid and the shot.
 */
public interface CameraPresenter {

    void attachView(View view);

    void detachView();

    void enableFlash(boolean enable);

    void showGuideGrid(boolean enabled);

    void switchCamera();

    void startCameraPreview();

    void stopCameraPreview();

    void takePhoto();

    /**
     * The three values the view receives through onFlashStateUpdated.
     */
    enum CameraFlashState {
        IN_USE,
        AVAILABLE,
        UNAVAILABLE
    }

    interface View {

        void onFlashStateUpdated(CameraFlashState flashState);

        void onGuideGridEnabled(boolean enabled);

        void onFrontCamera(boolean frontCameraExists);

        void onCameraViewUpdated(android.view.View preview, double heightWidthRatio, boolean frontCamera);

        void onPhotoCaptured(Uri photo);
    }
}
