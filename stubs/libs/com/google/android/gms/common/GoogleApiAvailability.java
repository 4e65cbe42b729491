/*
 * Stand-in for com.google.android.gms.common.GoogleApiAvailability (Google Play services, which no Maven registry
 * serves). The stand-ins beside it are this device's Play services, so they are always available (0, SUCCESS);
 * codes 1 to 3 (missing, update required, disabled) count as resolvable, with no resolution to offer here.
 */
package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode >= 1 && errorCode <= 3;
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        return null;
    }
}
