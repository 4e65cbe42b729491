package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * A collapsing toolbar layout whose expanded title may take several lines.
 */
public class CustomMultilineCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public CustomMultilineCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(3);
    }
}
