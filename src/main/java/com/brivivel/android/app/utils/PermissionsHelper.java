/*
 * Checks each requested permission and calls the listener at once if all are held. Otherwise it
 * keeps the listener in one static slot and asks the system. The activity's result call then gives
 * the listener the verdict and clears the slot.
 */
package com.brivivel.android.app.utils;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * Asks for runtime permissions and tells the listener whether all were granted; the activity
 * hands the answer on through onRequestPermissionsResult.
 */
public class PermissionsHelper {

    public interface PermissionListener {
        void onPermissionsGranted();

        void onPermissionsRejected();
    }

    private static final int REQUEST_CODE = 0x51;
    /**
     * Only one request can be pending: asking again before the result arrives replaces the earlier
     * listener.
     */
    private static PermissionListener pendingListener;

    public static void requestPermissions(BaseAppActivity activity, String[] permissions, PermissionListener listener) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionsGranted();
            return;
        }
        pendingListener = listener;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionListener listener = pendingListener;
        // A result with another request code, or one arriving with no pending listener, is
        // ignored.
        if (requestCode != REQUEST_CODE || listener == null) {
            return;
        }
        // The slot is cleared before the callback, so a listener that asks again keeps its new
        // slot.
        pendingListener = null;
        // An empty result array counts as rejected.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionsGranted();
        } else {
            listener.onPermissionsRejected();
        }
    }
}
