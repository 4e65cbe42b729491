/*
 * Stand-in for CameraFragment's camera controller interface (com.github.florent37:camerafragment),
 * which no Maven registry serves: the members the app calls.
 */
package com.github.florent37.camerafragment.internal.controller;

import android.os.Bundle;

import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;

import java.io.File;

public interface CameraController {

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroy();

    void takePhoto(CameraFragmentResultListener resultListener, String directoryPath, String fileName);

    void switchCamera(int cameraFace);

    void setFlashMode(int flashMode);

    int getNumberOfCameras();

    File getOutputFile();
}
