/*
 * Stand-in for recycler-fast-scroll's DefaultBubbleBehavior (com.futuremind.recyclerfastscroll),
 * which no Maven registry serves: the bubble shows while the handle is held; written from the app's
 * calls.
 */
package com.futuremind.recyclerviewfastscroll.viewprovider;

public class DefaultBubbleBehavior implements ViewBehavior {

    private final VisibilityAnimationManager animationManager;

    public DefaultBubbleBehavior(VisibilityAnimationManager animationManager) {
        this.animationManager = animationManager;
    }

    @Override
    public void onHandleGrabbed() {
        animationManager.show();
    }

    @Override
    public void onHandleReleased() {
        animationManager.hide();
    }
}
