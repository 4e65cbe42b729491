/*
 * Animates a TextView's text size across a transition. Both capture passes store the view's
 * current size in pixels under one key. createAnimator reads the two stored sizes and, if they
 * differ, returns an animator that drives the end view from the start size to the end size. No
 * animator is made when either side is missing or the end view is not a TextView.
 */
package com.brivivel.android.app.widget.behavior.transitions;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Animates a shared text's size between the two screens.
 */
public class TextResizeTransition extends Transition {

    /**
     * Key in TransitionValues.values; the start and end maps share it, so createAnimator reads
     * both sides by the same name.
     */
    private static final String TEXT_SIZE = "brivivel:textResize:size";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    private void capture(TransitionValues values) {
        if (values.view instanceof TextView) {
            // getTextSize returns pixels, which is why the update listener applies each value with
            // COMPLEX_UNIT_PX.
            values.values.put(TEXT_SIZE, ((TextView) values.view).getTextSize());
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null || !(endValues.view instanceof TextView)) {
            return null;
        }
        float start = (Float) startValues.values.get(TEXT_SIZE);
        float end = (Float) endValues.values.get(TEXT_SIZE);
        // Equal sizes, for example 42f and 42f, need no animation, so null tells the transition
        // framework to skip this view.
        if (start == end) {
            return null;
        }
        TextView view = (TextView) endValues.view;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "textSize", start, end);
        // On each frame the animated value is set as a pixel size, the same unit the capture step
        // recorded.
        animator.addUpdateListener(animation -> view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                (Float) animation.getAnimatedValue()));
        return animator;
    }
}
