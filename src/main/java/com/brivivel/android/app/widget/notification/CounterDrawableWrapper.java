package com.brivivel.android.app.widget.notification;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

/**
 * A toolbar icon, wrapped so that it can be tinted as a whole.
 */
public class CounterDrawableWrapper extends DrawableWrapper {

    public CounterDrawableWrapper(Drawable drawable) {
        super(drawable);
    }
}
