/*
 * Shows a single line naming the current device, built from its manufacturer and model, and titles
 * the screen with the manage devices string; no list or presenter lies behind it.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

/**
 * The devices signed in to the profile: the server lists none, so this one alone.
 */
public class DevicesManageFragment extends BaseAppFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_devices_manage;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The device name is the manufacturer and the model joined by one space, formatted into
        // the this_device string.
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.this_device)).setText(getString(R.string.this_device, Build.MANUFACTURER + " " + Build.MODEL));
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.manage_devices);
    }
}
