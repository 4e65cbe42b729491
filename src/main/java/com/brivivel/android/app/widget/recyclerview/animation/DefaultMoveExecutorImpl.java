/*
 * Animates an item sliding from its old coordinates to its new ones. It first offsets the view
 * back toward the old spot, then animates the translation to zero. The constructor records the
 * view's translation, onPrepareForAnimation applies the offset or reports that nothing moved, and
 * animate runs the slide and resets the translation when it ends or is cancelled.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import rx.functions.Action1;

/**
 * {@link ItemAnimationExecutor} for move animation.
 */

public class DefaultMoveExecutorImpl extends AbstractMoveExecutor {

    /**
     * Translation the view already had at construction, truncated to int; it is subtracted from
     * every delta.
     */
    private int prevTranslationX;
    private int prevTranslationY;

    public DefaultMoveExecutorImpl(@NonNull AbstractItemAnimationExecutorFactory.MoveInfo info) {
        super(info);
        View v = getInfo().holder().itemView;
        prevTranslationX = (int) v.getTranslationX();
        prevTranslationY = (int) v.getTranslationY();
    }

    @Override
    public boolean onPrepareForAnimation() {
        final View view = getInfo().holder().itemView;

        // Example: fromX 0, toX 50 and a captured translation of 0 give deltaX 50, so the view is
        // set to translationX -50 and later animated to 0. Returning false tells the caller that
        // no animation is needed.
        int deltaX = getInfo().toX() - getInfo().fromX() - prevTranslationX;
        int deltaY = getInfo().toY() - getInfo().fromY() - prevTranslationY;
        if (deltaX == 0 && deltaY == 0) {
            return false;
        }
        // An axis with a zero delta keeps its current translation.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        return true;
    }

    @Override
    public void animate(
            long duration,
            @NonNull final Action1<RecyclerView.ViewHolder> startAction,
            @NonNull final Action1<RecyclerView.ViewHolder> endAction
    ) {
        final View view = getInfo().holder().itemView;

        // These deltas include the captured translation, as in prepare. An axis is animated back
        // to 0 whenever it was offset there.
        int deltaX = getInfo().toX() - getInfo().fromX() - prevTranslationX;
        int deltaY = getInfo().toY() - getInfo().fromY() - prevTranslationY;

        if (deltaX != 0) {
            // Property calls build up on the same ViewPropertyAnimator, so only the offset axes
            // are animated when start runs below.
            view.animate().translationX(0);
        }
        if (deltaY != 0) {
            view.animate().translationY(0);
        }
        view.animate()
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                        startAction.call(getInfo().holder());
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        onAnimationFinished(view);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.animate().setListener(null);
                        onAnimationFinished(view);
                        endAction.call(getInfo().holder());
                    }
                }).start();
    }

    private void onAnimationFinished(View v) {
        v.setTranslationX(0);
        v.setTranslationY(0);
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
        return true;
    }
}
