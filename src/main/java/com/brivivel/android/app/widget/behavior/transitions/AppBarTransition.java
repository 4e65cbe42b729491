/*
 * Animates an AppBarLayout's scroll offset across a scene change. For each app bar it captures the
 * behaviour's top/bottom offset and whether that offset is within half the scroll range.
 * createAnimator picks the app bar that can scroll, treats a side with no scroll range as fully
 * collapsed, and drives the behaviour offset with a ValueAnimator that re-lays out the bar each
 * frame. When the animation ends, it applies the captured end expanded state.
 */
package com.brivivel.android.app.widget.behavior.transitions;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import com.brivivel.android.app.utils.AnimationUtils;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Transition implementation for {@link AppBarLayout}
 *
 * Captures start and end scroll offsets and animates transition between them
 */
public class AppBarTransition extends Transition {

    private static final String PROPNAME_OFFSET = "com.brivivel.android.app:AppBarTransition:offset";
    private static final String PROPNAME_EXPANDED = "com.brivivel.android.app:AppBarTransition:expanded";

    @Override
    public void captureStartValues(final TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    private void captureValues(final TransitionValues transitionValues) {
        if (transitionValues.view instanceof AppBarLayout) {
            final AppBarLayout abl = (AppBarLayout) transitionValues.view;
            final int offset = ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) abl.getLayoutParams()).getBehavior()).getTopAndBottomOffset();
            // Integer division applies here. For example, with a range of 200, an offset of −80 is
            // above −100 and counts as expanded, while −150 does not.
            final boolean expanded = offset > -abl.getTotalScrollRange()/2;
            transitionValues.values.put(PROPNAME_OFFSET, offset);
            transitionValues.values.put(PROPNAME_EXPANDED, expanded);
        }
    }

    @Override
    public void captureEndValues(final TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, final TransitionValues endValues) {

        // A view that exists in only one scene gets no animation.
        if (endValues == null || startValues == null) {
            return null;
        }

        if (endValues.view instanceof AppBarLayout) {
            final boolean startExpanded = (Boolean) startValues.values.get(PROPNAME_EXPANDED);
            final boolean endExpanded = (Boolean) endValues.values.get(PROPNAME_EXPANDED);
            final int startOffset = (Integer) startValues.values.get(PROPNAME_OFFSET);
            final int endOffset = (Integer) endValues.values.get(PROPNAME_OFFSET);
            // A scroll range above zero marks an app bar that can move. The end bar is animated
            // when it can scroll, and the start bar otherwise.
            final boolean endView = ((AppBarLayout) endValues.view).getTotalScrollRange() > 0;
            final boolean startView = ((AppBarLayout) startValues.view).getTotalScrollRange() > 0;

            final AppBarLayout appBar = (AppBarLayout) (endView ? endValues.view : startValues.view);

            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();

            int startPosition = startOffset;
            int endPosition = endOffset;

            // A side without a scroll range is treated as fully collapsed. For example, with a
            // range of 200 and a non-scrollable start, the animation runs from −200 to endOffset.
            if (endView) {
                if (!startView) {
                    startPosition = -appBar.getTotalScrollRange();
                }
            } else {
                endPosition = -appBar.getTotalScrollRange();
            }

            if (startView) {
                // Snaps to the captured start state without animation before the offsets are
                // driven.
                appBar.setExpanded(startExpanded, false);
            }

            if (startPosition != endPosition) {
                final ValueAnimator animator = ValueAnimator.ofInt(startPosition, endPosition);

                animator.addUpdateListener(valueAnimator -> {
                    behavior.setTopAndBottomOffset((int) valueAnimator.getAnimatedValue());
                    // onLayoutChild is needed so that each new offset is applied to the layout
                    // during the animation frame.
                    behavior.onLayoutChild((CoordinatorLayout) appBar.getParent(), appBar, ViewCompat.getLayoutDirection(appBar));
                });

                animator.addListener(new AnimationUtils.CommonAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        appBar.setExpanded(endExpanded, false);
                    }
                });

                return animator;
            }
        }

        // Non-AppBarLayout views, and app bars whose start and end positions match, get no
        // animator.
        return null;
    }
}
