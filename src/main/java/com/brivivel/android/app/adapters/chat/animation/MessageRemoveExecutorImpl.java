/*
 * Animates removal of a single message view: it slides right by a quarter of its width while
 * fading out. When the animation ends, translation and alpha are reset so the recycled view looks
 * normal when it is reused.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class MessageRemoveExecutorImpl implements ItemAnimationExecutor {

    private final RecyclerView.ViewHolder holder;

    public MessageRemoveExecutorImpl(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        return Collections.singletonList(holder);
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        // Matches by reference, so only this exact holder instance counts.
        return this.holder == holder;
    }

    @Override
    public boolean onPrepareForAnimation() {
        // Needs no setup before animating and always reports that it is ready.
        return true;
    }

    @Override
    public void animate(long duration, Action1<RecyclerView.ViewHolder> onStartCallback,
                        Action1<RecyclerView.ViewHolder> callback) {
        final View view = holder.itemView;
        // Uses the view's ViewPropertyAnimator. A view 400 px wide slides 100 px right while its
        // alpha goes from its current value to 0.
        view.animate()
                .alpha(0.f)
                .translationX(0.25f * view.getWidth())
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        onStartCallback.call(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Cancel only restores the view; the completion callback is sent from
                        // onAnimationEnd.
                        onAnimationFinished(view);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A view's ViewPropertyAnimator keeps its listener for later animations,
                        // so it is cleared here to stop this listener firing again.
                        view.animate().setListener(null);
                        onAnimationFinished(view);
                        callback.call(holder);
                    }
                })
                .start();
    }

    private void onAnimationFinished(View view) {
        view.setTranslationX(0);
        view.setAlpha(1f);
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        // Only restores the view's translation and alpha before reporting the cancel as handled.
        onAnimationFinished(holder.itemView);
        return true;
    }
}
