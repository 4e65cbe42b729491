/*
 * Lets a pluggable SizeTuner override a FrameLayout's measured size. setSizeTuner gives the tuner
 * this layout and asks for a new layout pass. Each onMeasure first measures the children normally,
 * then has the tuner measure with the same specs, and takes the tuner's width and height as the
 * final size.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose measured size a size tuner may change after the children are measured.
 */
public class AdaptiveFrameLayout extends FrameLayout {

    public interface SizeTuner {

        void init(AdaptiveFrameLayout parentView);

        void onMeasure(int widthMeasureSpec, int heightMeasureSpec);

        int getMeasuredWidth();

        int getMeasuredHeight();
    }

    private SizeTuner sizeTuner;

    public AdaptiveFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSizeTuner(SizeTuner sizeTuner) {
        this.sizeTuner = sizeTuner;
        sizeTuner.init(this);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (sizeTuner != null) {
            sizeTuner.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Children keep the sizes measured for the original specs; only the frame's own size
            // changes.
            setMeasuredDimension(sizeTuner.getMeasuredWidth(), sizeTuner.getMeasuredHeight());
        }
    }
}
