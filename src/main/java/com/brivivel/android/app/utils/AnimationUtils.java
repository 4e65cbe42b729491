package com.brivivel.android.app.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * View animators and interpolators shared by the list animations.
 */
public class AnimationUtils {

    public static final TimeInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final TimeInterpolator EASE_IN_OUT_CUBIC_INTERPOLATOR = new PathInterpolator(0.645f, 0.045f, 0.355f, 1f);
    public static final TimeInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public static ObjectAnimator translateX(View view, float x) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, x);
    }

    public static ObjectAnimator translateY(View view, float y) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y);
    }

    public static Animator fadeIn(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f);
    }

    public static ObjectAnimator fadeOut(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f);
    }

    public static Animator together(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        return set;
    }

    public static Animator sequence(Animator... animators) {
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animators);
        return set;
    }

    /**
     * An animator listener whose calls do nothing until a subclass overrides them.
     */
    public abstract static class CommonAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
