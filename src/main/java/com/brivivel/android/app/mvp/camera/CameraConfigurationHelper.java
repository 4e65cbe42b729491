/*
 * Stores camera choices in a private SharedPreferences file and reads them back on every query.
 * Each getter therefore reflects the latest switch without any cached state. The switch methods
 * read the current value and write its opposite with apply(), which commits to disk in the
 * background. getConfigurationProvider hands the camera library delegating getters over the same
 * preferences.
 */
package com.brivivel.android.app.mvp.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.github.florent37.camerafragment.configuration.ConfigurationProvider;

/**
 * The camera's settings, kept in the camera's own preferences between shots: flash on or off, the
 * camera face (0 back, 1 front) and the guide grid. It listens to the accelerometer while the
 * preview runs; the stand-in camera takes its photos upright, so the readings change nothing.
 */
public class CameraConfigurationHelper implements SensorEventListener {

    private static final String PREFERENCES = "camera_configuration";
    private static final String KEY_FLASH = "flash_enabled";
    private static final String KEY_FACE = "camera_face";
    private static final String KEY_GRID = "guide_grid_enabled";
    /**
     * getFlashMode returns these codes, 1 and 2, to the camera library; the stored flag itself is
     * a boolean.
     */
    private static final int FLASH_MODE_ON = 1;
    private static final int FLASH_MODE_OFF = 2;
    private static final int CAMERA_FACE_BACK = 0;
    private static final int CAMERA_FACE_FRONT = 1;

    private final SharedPreferences preferences;

    public CameraConfigurationHelper(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public ConfigurationProvider getConfigurationProvider() {
        return new ConfigurationProvider() {
            @Override
            public int getFlashMode() {
                return CameraConfigurationHelper.this.getFlashMode();
            }

            @Override
            public int getCameraFace() {
                return CameraConfigurationHelper.this.getCameraFace();
            }
        };
    }

    public boolean isFlashEnabled() {
        // Defaults to false, so flash stays off until the first switchFlash.
        return preferences.getBoolean(KEY_FLASH, false);
    }

    public void switchFlash() {
        // Toggles the flag: a stored true becomes false, and an unset flag becomes true.
        preferences.edit().putBoolean(KEY_FLASH, !isFlashEnabled()).apply();
    }

    public int getFlashMode() {
        return isFlashEnabled() ? FLASH_MODE_ON : FLASH_MODE_OFF;
    }

    public int getCameraFace() {
        // Defaults to the back camera (0) when no face is stored.
        return preferences.getInt(KEY_FACE, CAMERA_FACE_BACK);
    }

    public boolean isFronCameraEnabled() {
        return getCameraFace() == CAMERA_FACE_FRONT;
    }

    public void switchCamera() {
        // Flips between 1 and 0. Any other stored number counts as back, so the next switch sets
        // front.
        preferences.edit().putInt(KEY_FACE, isFronCameraEnabled() ? CAMERA_FACE_BACK : CAMERA_FACE_FRONT).apply();
    }

    public boolean isGuideGridEnabled() {
        return preferences.getBoolean(KEY_GRID, false);
    }

    public void setGuideGridEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_GRID, enabled).apply();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
