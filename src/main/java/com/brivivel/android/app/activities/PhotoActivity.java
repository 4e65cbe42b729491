/*
 * Gets a photo at first start either from the gallery picker, when the intent asks for it, or from
 * the camera screen in the content area. The gallery's answer goes to onPhotoReady, which shows
 * the crop screen for the photo's uri. onImageReady sets the activity result from a final image
 * path and finishes. retakePhoto steps back to the source the photo came from.
 */
package com.brivivel.android.app.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.camera.CropPhotoFragment;
import com.brivivel.android.app.fragments.camera.PhotoCameraFragment;

/**
 * Gets a picture for the caller: taken with the camera, or picked from the gallery with
 * IMAGE_PICK_FROM_GALLERY, then cropped (to a square with IMAGE_PARAM_SQUARE_CROP). The result
 * holds the image file's path as RESULT_IMAGE_PATH.
 */
public class PhotoActivity extends BaseAppActivity {

    public static final String IMAGE_PARAM_SQUARE_CROP = "com.brivivel.android.app.IMAGE_PARAM_SQUARE_CROP";
    public static final String IMAGE_PICK_FROM_GALLERY = "com.brivivel.android.app.IMAGE_PICK_FROM_GALLERY";
    public static final String RESULT_IMAGE_PATH = "com.brivivel.android.app.RESULT_IMAGE_PATH";
    /**
     * Tells the gallery's answer apart from any other result reaching onActivityResult.
     */
    private static final int REQUEST_GALLERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, so a restored activity neither reopens the picker nor stacks a
        // second camera screen.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra(IMAGE_PICK_FROM_GALLERY, false)) {
                pickFromGallery();
            } else {
                switchContent(new PhotoCameraFragment());
            }
        }
    }

    public void pickFromGallery() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(pick, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY) {
            return;
        }
        // A cancelled or empty pick finishes the activity only when the content area is empty, as
        // when the gallery was the first step; if a screen is shown it stays.
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            onPhotoReady(data.getData());
        } else if (getContentFragment() == null) {
            finish();
        }
    }

    public void onPhotoReady(Uri photo) {
        // Square cropping defaults to false when the intent does not set it.
        switchContent(CropPhotoFragment.newInstance(photo, getIntent().getBooleanExtra(IMAGE_PARAM_SQUARE_CROP, false)));
    }

    /**
     * Back to the camera when the photo came from it, else to the gallery.
     */
    public void retakePhoto() {
        // Popping returns to the camera screen only when the crop screen was pushed over it, which
        // switchContent does whenever a screen is already shown; a gallery run, or an empty back
        // stack, reopens the picker instead.
        if (!getIntent().getBooleanExtra(IMAGE_PICK_FROM_GALLERY, false)
                && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            pickFromGallery();
        }
    }

    public void onImageReady(String path) {
        // The path goes back under RESULT_IMAGE_PATH with RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_IMAGE_PATH, path));
        finish();
    }
}
