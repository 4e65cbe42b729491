/*
 * Animates the handle of the recyclerviewfastscroll fast scroller. The library calls
 * onHandleGrabbed and onHandleReleased, and each passes an animator resource to a shared
 * HandleAnimationManager. The manager is made through its Builder. It inflates a new animator for
 * each call, points it at the handle and starts it. Any animator still running is cancelled first,
 * so a grab and a release never play at once.
 */
package com.brivivel.android.app.adapters.scrollviewprovider;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.view.View;

import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;

/**
 * Plays the grab animator on the fast-scroll handle while it is held and the release animator when
 * it is let go.
 */
public class CustomHandleBehavior implements ViewBehavior {

    private final HandleAnimationManager animationManager;

    public CustomHandleBehavior(HandleAnimationManager animationManager) {
        this.animationManager = animationManager;
    }

    @Override
    public void onHandleGrabbed() {
        animationManager.play(animationManager.grabAnimator);
    }

    @Override
    public void onHandleReleased() {
        animationManager.play(animationManager.releaseAnimator);
    }

    public static class HandleAnimationManager {

        private final View handle;
        private final int grabAnimator;
        private final int releaseAnimator;
        /**
         * The last animator started, kept only so the next play can cancel it.
         */
        private Animator running;

        private HandleAnimationManager(View handle, int grabAnimator, int releaseAnimator) {
            this.handle = handle;
            this.grabAnimator = grabAnimator;
            this.releaseAnimator = releaseAnimator;
        }

        private void play(int animatorRes) {
            if (running != null) {
                running.cancel();
            }
            // Inflated anew on every call. For example, a release during the grab animation
            // cancels the grab animator and then starts the release one.
            running = AnimatorInflater.loadAnimator(handle.getContext(), animatorRes);
            running.setTarget(handle);
            running.start();
        }

        public static class Builder {

            private final View handle;
            /**
             * Both ids stay 0 unless their with method is called; play passes them straight to
             * AnimatorInflater, which needs a real animator resource.
             */
            private int grabAnimator;
            private int releaseAnimator;

            public Builder(View handle) {
                this.handle = handle;
            }

            public Builder withGrabAnimator(int grabAnimator) {
                this.grabAnimator = grabAnimator;
                return this;
            }

            public Builder withReleaseAnimator(int releaseAnimator) {
                this.releaseAnimator = releaseAnimator;
                return this;
            }

            public HandleAnimationManager build() {
                return new HandleAnimationManager(handle, grabAnimator, releaseAnimator);
            }
        }
    }
}
