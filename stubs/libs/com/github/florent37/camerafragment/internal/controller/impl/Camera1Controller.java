/*
 * Stand-in for CameraFragment's Camera1Controller (com.github.florent37:camerafragment), which no Maven
 * registry serves. A camera is a device, so this one has none behind it: its preview is a plain view
 * in the camera face's colour, and a photo is a generated image (that colour with the time on it)
 * written as a JPEG file where the caller asks.
 */
package com.github.florent37.camerafragment.internal.controller.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.github.florent37.camerafragment.configuration.ConfigurationProvider;
import com.github.florent37.camerafragment.internal.controller.CameraController;
import com.github.florent37.camerafragment.internal.controller.view.CameraView;
import com.github.florent37.camerafragment.internal.utils.Size;
import com.github.florent37.camerafragment.listeners.CameraFragmentResultListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

public class Camera1Controller implements CameraController {

    private static final Size PREVIEW_SIZE = new Size(1280, 960);
    private static final int[] FACE_COLORS = {Color.rgb(0x3f, 0x6e, 0xa8), Color.rgb(0xa8, 0x6e, 0x3f)};

    private final Context context;
    private final CameraView cameraView;
    private int cameraFace;
    private View preview;
    private File outputFile;

    public Camera1Controller(Context context, CameraView cameraView, ConfigurationProvider configurationProvider) {
        this.context = context;
        this.cameraView = cameraView;
        this.cameraFace = configurationProvider.getCameraFace();
    }

    /**
     * Does nothing here, whereas the library's controller sets up its camera manager in onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        preview = new View(context);
        preview.setBackgroundColor(FACE_COLORS[cameraFace % FACE_COLORS.length]);
        cameraView.updateCameraPreview(PREVIEW_SIZE, preview);
    }

    @Override
    public void onPause() {
        preview = null;
        cameraView.releaseCameraPreview();
    }

    @Override
    public void onDestroy() {
        preview = null;
    }

    @Override
    public void takePhoto(CameraFragmentResultListener resultListener, String directoryPath, String fileName) {
        Bitmap photo = Bitmap.createBitmap(PREVIEW_SIZE.getWidth(), PREVIEW_SIZE.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(FACE_COLORS[cameraFace % FACE_COLORS.length]);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(64);
        canvas.drawText(DateFormat.getTimeInstance().format(new Date()), 64, PREVIEW_SIZE.getHeight() / 2f, paint);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        File directory = new File(directoryPath);
        directory.mkdirs();
        outputFile = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            bytes.writeTo(out);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to write the photo " + outputFile, e);
        }
        cameraView.onPhotoTaken(bytes.toByteArray(), resultListener);
    }

    @Override
    public void switchCamera(int cameraFace) {
        this.cameraFace = cameraFace;
        if (preview != null) {
            onResume();
        }
    }

    /**
     * The flash mode is ignored here, whereas the library's controller passes it on to its camera
     * manager.
     */
    @Override
    public void setFlashMode(int flashMode) {
    }

    /**
     * Always 2 here, one for each face colour, whereas the library reports the device's number of
     * cameras.
     */
    @Override
    public int getNumberOfCameras() {
        return FACE_COLORS.length;
    }

    @Override
    public File getOutputFile() {
        return outputFile;
    }
}
