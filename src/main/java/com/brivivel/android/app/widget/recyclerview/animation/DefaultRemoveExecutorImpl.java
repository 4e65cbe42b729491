/*
 * Fades a single removed item out by animating its view's alpha to 0, calling startAction and
 * endAction with that holder. The view is set back to full opacity when the fade ends, when the
 * listener sees a cancellation, and when onAnimationCanceled is called.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * Single Holder executor of remove animation. Does nothing during prepareForAnimation state
 * and just animates alpha of view to 0.
 * No changes in views hierarchy or positions.
 */
public class DefaultRemoveExecutorImpl implements ItemAnimationExecutor {

    @NonNull
    private final RecyclerView.ViewHolder holder;

    public DefaultRemoveExecutorImpl(@NonNull RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @NonNull
    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        // Always a one-element immutable list, because this executor handles exactly one holder.
        return Collections.singletonList(holder);
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        // Matches by reference, not by equals.
        return this.holder == holder;
    }

    @Override
    public boolean onPrepareForAnimation() {
        // Returning true means the removal is always animated.
        return true;
    }

    @Override
    public void animate(
            long duration,
            @NonNull Action1<RecyclerView.ViewHolder> startAction,
            @NonNull Action1<RecyclerView.ViewHolder> endAction
    ) {

        final View v = holder.itemView;
        v.animate().alpha(0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                        startAction.call(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        onAnimationFinished(v);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // The listener is cleared first so that a later animation on the same view
                        // does not call back here; alpha is then reset so the view is not left
                        // invisible.
                        v.animate().setListener(null);
                        onAnimationFinished(v);
                        endAction.call(holder);
                    }
                })
                .start();
    }

    private void onAnimationFinished(View v) {
        v.setAlpha(1f);
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
        // Returns true because resetting alpha is the only cleanup this executor needs.
        return true;
    }
}
