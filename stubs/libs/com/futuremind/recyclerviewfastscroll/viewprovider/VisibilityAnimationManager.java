/*
 * Stand-in for recycler-fast-scroll's VisibilityAnimationManager (com.futuremind.recyclerfastscroll),
 * which no Maven registry serves: shows and hides a view scaled about a pivot given as fractions of
 * its size; written from the app's calls.
 */
package com.futuremind.recyclerviewfastscroll.viewprovider;

import android.view.View;

public class VisibilityAnimationManager {

    private final View view;
    private final float pivotXRelative;
    private final float pivotYRelative;

    private VisibilityAnimationManager(View view, float pivotXRelative, float pivotYRelative) {
        this.view = view;
        this.pivotXRelative = pivotXRelative;
        this.pivotYRelative = pivotYRelative;
    }

    public void show() {
        view.setPivotX(pivotXRelative * view.getMeasuredWidth());
        view.setPivotY(pivotYRelative * view.getMeasuredHeight());
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).alpha(1f);
    }

    public void hide() {
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).withEndAction(() -> view.setVisibility(View.INVISIBLE));
    }

    public static class Builder {

        private final View view;
        private float pivotX = 0.5f;
        private float pivotY = 0.5f;

        public Builder(View view) {
            this.view = view;
        }

        public Builder withPivotX(float pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public Builder withPivotY(float pivotY) {
            this.pivotY = pivotY;
            return this;
        }

        public VisibilityAnimationManager build() {
            return new VisibilityAnimationManager(view, pivotX, pivotY);
        }
    }
}
