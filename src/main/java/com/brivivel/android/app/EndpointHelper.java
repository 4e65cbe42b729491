package com.brivivel.android.app;

import android.content.Context;

/**
 * Where the app is published.
 */
public class EndpointHelper {

    /**
     * The package under which the app's store page is listed: its own.
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
