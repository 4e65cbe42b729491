package com.brivivel.android.app.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * Draws a drawable inset by the same amount on every side.
 */
public class LollipopInsetDrawable extends InsetDrawable {

    public LollipopInsetDrawable(Drawable drawable, int inset) {
        super(drawable, inset);
    }
}
