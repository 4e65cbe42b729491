/*
 * Animates a view's solid background colour across a transition. Each capture pass records the
 * colour only when the background is a ColorDrawable. createAnimator blends from the start colour
 * to the end colour and sets the end view's background on every frame. A view whose background is
 * missing or of another drawable type on either side gets no animator.
 */
package com.brivivel.android.app.widget.behavior.transitions;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.google.android.material.animation.ArgbEvaluatorCompat;

/**
 * Blends a shared toolbar's plain background colour between the two screens.
 */
public class ToolbarBackgroundTransition extends Transition {

    /**
     * Key of the captured ARGB colour; its absence from a map means that side had no plain colour
     * background.
     */
    private static final String COLOR = "brivivel:toolbarBackground:color";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    private void capture(TransitionValues values) {
        // getBackground may return null; instanceof is false for null, so such a view is simply
        // not recorded.
        Drawable background = values.view.getBackground();
        if (background instanceof ColorDrawable) {
            values.values.put(COLOR, ((ColorDrawable) background).getColor());
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        // Both sides need a recorded colour; otherwise null means this view is not animated.
        if (startValues == null || endValues == null || !startValues.values.containsKey(COLOR)
                || !endValues.values.containsKey(COLOR)) {
            return null;
        }
        // ArgbEvaluatorCompat blends alpha, red, green and blue separately, unlike a plain numeric
        // interpolation of the packed int.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluatorCompat(),
                startValues.values.get(COLOR), endValues.values.get(COLOR));
        animator.addUpdateListener(animation -> endValues.view.setBackgroundColor((Integer) animation.getAnimatedValue()));
        return animator;
    }
}
