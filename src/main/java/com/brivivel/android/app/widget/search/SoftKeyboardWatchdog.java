/*
 * Watches a window's global layouts to report soft keyboard changes. startWatching records the
 * state at that moment without notifying anyone. A layout listener then re-measures on each global
 * layout and notifies only when the state flips. stopWatching removes that listener. One watchdog
 * follows one window at a time, because starting again stops the previous watch first.
 */
package com.brivivel.android.app.widget.search;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens and closes: the keyboard counts as open while the visible part
 * of the window is less than three quarters of its root view.
 */
public class SoftKeyboardWatchdog {

    public interface SoftKeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    private View root;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean keyboardVisible;

    public void startWatching(Activity activity, SoftKeyboardListener listener) {
        // Removes a listener left from an earlier start, so two never run at once.
        stopWatching();
        root = activity.getWindow().getDecorView().getRootView();
        // Baseline only: a keyboard that is already open at start is not reported.
        keyboardVisible = measureKeyboardVisible();
        layoutListener = () -> {
            boolean visible = measureKeyboardVisible();
            // Layouts that leave the state unchanged are ignored.
            if (visible != keyboardVisible) {
                keyboardVisible = visible;
                if (visible) {
                    listener.onKeyboardShown();
                } else {
                    listener.onKeyboardHidden();
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stopWatching() {
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            root = null;
            layoutListener = null;
        }
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    private boolean measureKeyboardVisible() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Integer math: a 2000px root gives a bound of 1500, so a visible frame of 1200px counts
        // as open; a root not yet laid out (height 0) counts as closed.
        return root.getHeight() > 0 && visible.height() < root.getHeight() * 3 / 4;
    }
}
