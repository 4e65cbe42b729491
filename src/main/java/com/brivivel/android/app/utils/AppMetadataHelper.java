package com.brivivel.android.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * What the build says about the app, from its manifest: its name, whether it is an app of one
 * event (meta-data SINGLE_EVENT) and whether its users have profiles and chat (meta-data SOCIAL).
 */
public class AppMetadataHelper {

    private static final String SINGLE_EVENT = "com.brivivel.android.app.SINGLE_EVENT";
    private static final String SOCIAL = "com.brivivel.android.app.SOCIAL";

    private final Context context;

    public AppMetadataHelper(Context context) {
        this.context = context;
    }

    public String getApplicationName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public boolean isSingle() {
        return metaData().getBoolean(SINGLE_EVENT);
    }

    public boolean isSocial() {
        return metaData().getBoolean(SOCIAL);
    }

    private Bundle metaData() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? Bundle.EMPTY : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }
}
