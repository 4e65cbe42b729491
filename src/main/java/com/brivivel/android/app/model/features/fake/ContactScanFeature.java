package com.brivivel.android.app.model.features.fake;

import android.content.Context;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.base.Feature;

/**
 * The menu item that the app adds while leads are on: it scans contacts' badges.
 */
public class ContactScanFeature extends Feature {

    public static final String TYPE = "fake-contact-scan";

    public ContactScanFeature(Context context) {
        super(TYPE, TYPE, context.getString(R.string.contact_scan));
    }
}
