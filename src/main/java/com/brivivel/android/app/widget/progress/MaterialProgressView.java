/*
 * Indeterminate ProgressBar whose show and hide switch between VISIBLE and GONE, so a hidden wheel
 * takes no room in the layout.
 */
package com.brivivel.android.app.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

/**
 * A spinning progress indicator that shows while work runs.
 */
public class MaterialProgressView extends ProgressBar {

    public MaterialProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
