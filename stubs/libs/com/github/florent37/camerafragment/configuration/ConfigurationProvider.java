/*
 * Stand-in for CameraFragment's configuration provider (com.github.florent37:camerafragment), which
 * no Maven registry serves: the camera settings a controller starts from.
 */
package com.github.florent37.camerafragment.configuration;

public interface ConfigurationProvider {

    int getFlashMode();

    int getCameraFace();
}
