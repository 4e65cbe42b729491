/*
 * Default add animation that fades a holder's view in from fully transparent.
 * onPrepareForAnimation sets alpha to 0 while the executor waits in the pending list. animate
 * fades the view to 1 over the given duration and reports start and end through the callbacks. The
 * listener's cancel handler and onAnimationCanceled both restore full alpha, so a canceled or
 * recycled view is not left invisible.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class DefaultAddExecutorImpl implements ItemAnimationExecutor {

    private final RecyclerView.ViewHolder holder;

    public DefaultAddExecutorImpl(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        return Collections.singletonList(holder);
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        return this.holder == holder;
    }

    @Override
    public boolean onPrepareForAnimation() {
        holder.itemView.setAlpha(0);
        // Always true, so every addition is queued and animated.
        return true;
    }

    @Override
    public void animate(long duration, Action1<RecyclerView.ViewHolder> onStart, Action1<RecyclerView.ViewHolder> onEnd) {
        View view = holder.itemView;
        view.animate()
                .alpha(1)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        onStart.call(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Cancel only restores alpha; the finish callback runs from the end
                        // handler.
                        onAnimationFinished(view);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener is cleared so later animations on this reused view do not
                        // call back into this executor.
                        view.animate().setListener(null);
                        onAnimationFinished(view);
                        onEnd.call(holder);
                    }
                }).start();
    }

    private void onAnimationFinished(View view) {
        view.setAlpha(1f);
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
        // With one holder, canceling it always completes the executor, so the animator removes it
        // from its list.
        return true;
    }
}
