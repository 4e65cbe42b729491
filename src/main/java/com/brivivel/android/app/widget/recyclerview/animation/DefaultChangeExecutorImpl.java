/*
 * Runs a cross-fade for a changed item: the old holder's view slides by the coordinate difference
 * while fading out, and the new holder's view starts offset and invisible, then slides to zero
 * translation while fading in. The constructor snapshots the old view's translation and alpha,
 * onPrepareForAnimation positions both views from that snapshot, and animate starts both
 * animations with one duration. A null holder skips its half. After an end or cancel, and in the
 * cleanup hooks, a view is reset to alpha 1 with no translation.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import rx.functions.Action1;

/**
 * {@link ItemAnimationExecutor} implementation for change animation.
 */

public class DefaultChangeExecutorImpl extends AbstractChangeExecutor {

    /**
     * Snapshot of the old view taken at construction. Translations are truncated to int, so 10.7
     * becomes 10. Without an old holder the values stay 0, 0 and 0f.
     */
    private int prevTranslationX;
    private int prevTranslationY;
    private float prevAlpha;

    public DefaultChangeExecutorImpl(@NonNull AbstractItemAnimationExecutorFactory.ChangeInfo changeInfo) {
        super(changeInfo);
        if (changeInfo.oldHolder() != null) {
            View oldHolder = changeInfo.oldHolder().itemView;
            prevTranslationX = (int) oldHolder.getTranslationX();
            prevTranslationY = (int) oldHolder.getTranslationY();
            prevAlpha = oldHolder.getAlpha();
        }
    }

    @Override
    protected void cleanupOldHolder(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
    }

    /**
     * Shared resting state for both views, so a view is not left faded or shifted once its part of
     * the animation is over.
     */
    private void onAnimationFinished(final View view) {
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    protected void cleanupNewHolder(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
    }

    @Override
    public boolean onPrepareForAnimation() {

        // Example: fromX 0, toX 100 and a captured translation of 10 give startDeltaX 90, so the
        // new view gets translationX -90 and is later animated to 0.
        int startDeltaX = getInfo().toX() - getInfo().fromX() - prevTranslationX;
        int startDeltaY = getInfo().toY() - getInfo().fromY() - prevTranslationY;

        if (getInfo().oldHolder() != null) {
            View oldHolderView = getInfo().oldHolder().itemView;

            // Puts the old view back to the state captured at construction, so its animation
            // starts from those values.
            oldHolderView.setTranslationX(prevTranslationX);
            oldHolderView.setTranslationY(prevTranslationY);
            oldHolderView.setAlpha(prevAlpha);
        }
        if (getInfo().newHolder() != null) {

            View newHolderView = getInfo().newHolder().itemView;

            newHolderView.setTranslationX(-startDeltaX);
            newHolderView.setTranslationY(-startDeltaY);
            newHolderView.setAlpha(0f);
        }
        // Always returns true, so a change is animated even when the coordinates are equal.
        return true;
    }

    @Override
    public void animate(
            long duration,
            @NonNull Action1<RecyclerView.ViewHolder> startAction,
            @NonNull Action1<RecyclerView.ViewHolder> endAction
    ) {
        // Each half calls startAction and endAction with its own holder, so when both holders
        // exist, each action runs twice.
        animateOld(duration, startAction, endAction);
        animateNew(duration, startAction, endAction);
    }

    private void animateOld(
            long duration,
            @NonNull final Action1<RecyclerView.ViewHolder> startAction,
            @NonNull final Action1<RecyclerView.ViewHolder> endAction
    ) {

        final RecyclerView.ViewHolder oldHolder = getInfo().oldHolder();

        final View v = oldHolder == null ? null : oldHolder.itemView;

        if (v != null) {
            // The old view moves by the full coordinate difference, for example 100 when fromX is
            // 0 and toX is 100, while it fades to transparent.
            v.animate()
                    .translationX(getInfo().toX() - getInfo().fromX())
                    .translationY(getInfo().toY() - getInfo().fromY())
                    .alpha(0f)
                    .setDuration(duration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            startAction.call(oldHolder);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // Cancellation only resets the view; endAction is not called from this
                            // callback.
                            onAnimationFinished(v);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The listener is cleared first so that a later animation on this
                            // view's ViewPropertyAnimator does not call back into this executor.
                            v.animate()
                                    .setListener(null);
                            onAnimationFinished(v);
                            endAction.call(oldHolder);
                        }
                    })
                    .start();
        }
    }

    private void animateNew(
            long duration,
            @NonNull final Action1<RecyclerView.ViewHolder> startAction,
            @NonNull final Action1<RecyclerView.ViewHolder> endAction
    ) {

        final RecyclerView.ViewHolder newHolder = getInfo().newHolder();

        final View v = newHolder == null ? null : newHolder.itemView;

        if (v != null) {
            // Animates from the offset and zero alpha set in onPrepareForAnimation back to no
            // translation and full opacity.
            v.animate()
                    .translationX(0f)
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(duration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            startAction.call(newHolder);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            onAnimationFinished(v);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            v.animate()
                                    .setListener(null);
                            onAnimationFinished(v);
                            endAction.call(newHolder);
                        }
                    })
                    .start();
        }
    }
}
