package com.brivivel.android.app.activities;

import com.brivivel.android.app.activities.base.BaseAppActivity;

/**
 * The launcher: the app's own stage (builder_app_id, no event unless the intent names one).
 */
public class MainActivity extends BaseAppActivity {
}
