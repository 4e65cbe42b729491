/*
 * Stand-in for CameraFragment's camera view callbacks (com.github.florent37:camerafragment), which no
 * Maven registry serves: what a controller tells the screen that shows its camera.
 */
package com.github.florent37.camerafragment.internal.controller.view;

import android.view.View;

import com.github.florent37.camerafragment.internal.utils.Size;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;

public interface CameraView {

    void updateCameraPreview(Size size, View cameraPreview);

    void updateUiForMediaAction(int mediaAction);

    void updateCameraSwitcher(int numberOfCameras);

    void onPhotoTaken(byte[] bytes, CameraFragmentResultListener resultListener);

    void onVideoRecordStart(int width, int height);

    void onVideoRecordStop(CameraFragmentResultListener resultListener);

    void releaseCameraPreview();
}
