/*
 * Extends the platform HorizontalScrollView under the same simple name. Each scroll position
 * change is forwarded to one optional listener after the platform has handled it.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal scroll view that tells a listener each time it scrolls.
 */
public class HorizontalScrollView extends android.widget.HorizontalScrollView {

    public interface ScrollChangedListener {
        void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    private ScrollChangedListener scrollChangedListener;

    public HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param listener null stops the calls
     */
    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangedListener != null) {
            // Passes the new and old offsets in pixels together with this view, so one listener
            // can tell several scroll views apart.
            scrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
