/*
 * Reports an enclosing AppBarLayout's collapse to a CollapseHelper as a factor, and tells the
 * helper each time the frame is measured. On attach it walks up the parents to the nearest
 * AppBarLayout and registers an offset listener. It removes that listener on detach. Both the
 * listener and the measure hook do nothing while no helper is set.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A header frame inside an app bar that tells its helper how far the bar has collapsed, from 0
 * (open) to 1 (collapsed).
 */
public class CollapsibleFrame extends FrameLayout {

    public interface CollapseHelper {

        void onFrameMeasured();

        void onCollapseFactorUpdate(float factor);
    }

    private CollapseHelper collapseHelper;
    private AppBarLayout appBarLayout;
    private final AppBarLayout.OnOffsetChangedListener offsetListener = (appBar, verticalOffset) -> {
        int range = appBar.getTotalScrollRange();
        if (collapseHelper != null && range > 0) {
            // The offset runs from 0 down to -range as the bar collapses, so negating it and
            // dividing by range gives 0 to 1. For example, range 200 and offset -50 give 0.25. A
            // zero range is skipped, which avoids dividing by zero.
            collapseHelper.onCollapseFactorUpdate(-verticalOffset / (float) range);
        }
    };

    public CollapsibleFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param collapseHelper null stops the calls
     */
    public void setCollapseHelper(CollapseHelper collapseHelper) {
        this.collapseHelper = collapseHelper;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof AppBarLayout) {
                appBarLayout = (AppBarLayout) parent;
                appBarLayout.addOnOffsetChangedListener(offsetListener);
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
            appBarLayout = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (collapseHelper != null) {
            collapseHelper.onFrameMeasured();
        }
    }
}
