package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * The app's collapsing toolbar layout.
 */
public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Told how far the header has collapsed, from 0 (expanded) to 1 (collapsed).
     */
    public interface CollapseListener {
        void onCollapseFactorUpdate(float factor);
    }
}
