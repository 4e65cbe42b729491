package com.brivivel.android.app.widget.behavior;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar behaviour helpers.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * The bar then moves only with the content's scrolling, not by dragging the bar itself.
     */
    public static void disableDragGestures(AppBarLayout appBarLayout) {
        FixAppBarLayoutBehavior behavior = new FixAppBarLayoutBehavior();
        behavior.setDragCallback(new DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBar) {
                return false;
            }
        });
        ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(behavior);
    }
}
