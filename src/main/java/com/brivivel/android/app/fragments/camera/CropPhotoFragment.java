/*
 * Crops a photo for PhotoActivity. newInstance packs the photo Uri and a square flag into the
 * arguments, and onViewCreated reads them back to load the image, with or without a fixed aspect
 * ratio. The attach button writes the current crop as a JPEG into the app's cache directory and
 * passes the file's absolute path to onImageReady. The retake button calls retakePhoto, and the
 * activity's toolbar is hidden for this screen.
 */
package com.brivivel.android.app.fragments.camera;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.PhotoActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.PhotoUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the photo to crop (square when PhotoActivity asks so); attaching writes the cropped image
 * to a file that PhotoActivity hands back, retaking goes back to where the photo came from.
 */
public class CropPhotoFragment extends BaseAppFragment {

    /**
     * newInstance writes these argument keys and onViewCreated reads them, so both sides must use
     * these constants.
     */
    private static final String ARG_PHOTO = "CropPhotoFragment.PHOTO";
    private static final String ARG_SQUARE = "CropPhotoFragment.SQUARE";

    @BindView(R.id.crop_image_view) CropImageView cropImageView;
    @BindView(R.id.progress) MaterialProgressView progressView;
    @BindView(R.id.bottom_bar) View bottomBar;

    public static CropPhotoFragment newInstance(Uri photo, boolean squareCrop) {
        CropPhotoFragment fragment = new CropPhotoFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_PHOTO, photo);
        arguments.putBoolean(ARG_SQUARE, squareCrop);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_crop_photo;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cropImageView.setFixedAspectRatio(requireArguments().getBoolean(ARG_SQUARE));
        // The image loads asynchronously, and onPhotoOk checks for a null crop before writing
        // anything.
        cropImageView.setImageUriAsync(requireArguments().getParcelable(ARG_PHOTO));
        progressView.hide();
    }

    @OnClick(R.id.retake_button)
    void onRetakePhoto() {
        ((PhotoActivity) getBaseActivity()).retakePhoto();
    }

    @OnClick(R.id.attach_button)
    void onPhotoOk() {
        Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            Utils.showAlert(getActivity(), getString(R.string.sorry_image_loadin_error));
            return;
        }
        // try-with-resources closes the stream before the path is handed on. An IOException shows
        // the same alert as an empty crop and returns without calling onImageReady.
        File file = new File(requireContext().getCacheDir(), PhotoUtils.createDefaultPhotoName());
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Utils.showAlert(getActivity(), getString(R.string.sorry_image_loadin_error));
            return;
        }
        ((PhotoActivity) getBaseActivity()).onImageReady(file.getAbsolutePath());
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }
}
