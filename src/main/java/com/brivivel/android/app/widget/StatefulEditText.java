package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field whose background can be held as it is drawn now while the field changes, and let go
 * again.
 */
public class StatefulEditText extends AppCompatEditText {

    private int[] retainedState;

    public StatefulEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps the background in its current state (focused, pressed) until invalidateDrawingState.
     */
    public void retainDrawingState() {
        retainedState = getDrawableState().clone();
    }

    public void invalidateDrawingState() {
        retainedState = null;
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable background = getBackground();
        if (retainedState != null && background != null) {
            background.setState(retainedState);
        }
    }
}
