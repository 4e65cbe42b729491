/*
 * Stand-in for recycler-fast-scroll's FastScroller (com.futuremind.recyclerfastscroll), which no
 * Maven registry serves: the scroller view that a ScrollerViewProvider draws for; written from the
 * app's calls.
 */
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.widget.LinearLayout;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

public class FastScroller extends LinearLayout {

    public FastScroller(Context context) {
        super(context);
    }

    public void setViewProvider(ScrollerViewProvider viewProvider) {
        viewProvider.setFastScroller(this);
    }

    public boolean isVertical() {
        return getOrientation() == VERTICAL;
    }
}
