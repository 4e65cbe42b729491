package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rx.functions.Action1;

/**
 * Holder for single item animation logic.
 * Also supports cancellation of animations for Views.
 */

public interface ItemAnimationExecutor {

    /**
     * Holders related to this executor.
     *
     * @return  One (moving, animating, etc.) or two (change) holders for this executor.
     *
     */
    @NonNull
    List<RecyclerView.ViewHolder> animatedHolders();

    /**
     * Checks if given holder related to (moving, animating, etc.) this executor.
     *
     * @return  {@code true} if given holder related to this executor,
     *              {@code false} otherwise
     */
    boolean isForHolder(RecyclerView.ViewHolder holder);

    /**
     * Checks if given holder is old relatively to new one (changing animation).
     *
     * @return  {@code true} if given holder is old relatively to new one,
     *              {@code false} otherwise
     */
    default boolean isOldHolder(RecyclerView.ViewHolder holder) {
        // The default suits single-holder executors, which have no old/new pair. An executor that
        // holds two holders must override it to tell them apart.
        return false;
    }

    /**
     * Triggered if animation was canceled.
     * Receives {@link RecyclerView.ViewHolder} that was canceled on.
     *
     * @return  {@code true} if process animation finished on given holder,
     *              {@code false} otherwise
     */
    boolean onAnimationCanceled(RecyclerView.ViewHolder holder);

    /**
     * Triggered when this animation executor should perform preparation steps.
     *
     * @return  {@code true} if preparation steps for all installed {@link #animatedHolders()}
     *              was finished,
     *          {@code false} if executor decide that no animation needed
     */
    boolean onPrepareForAnimation();


    /**
     * Triggers View animation.
     *
     * @param startAction is called with the {@link RecyclerView.ViewHolder}
     *                    whose animation starts.
     * @param endAction is called with the {@link RecyclerView.ViewHolder}
     *                  whose animation ends.
     */
    void animate(long duration, Action1<RecyclerView.ViewHolder> startAction, Action1<RecyclerView.ViewHolder> endAction);
}
