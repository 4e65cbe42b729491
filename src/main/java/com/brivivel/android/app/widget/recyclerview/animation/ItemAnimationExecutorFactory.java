package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the {@link ItemAnimationExecutor} that {@link CustomItemAnimator} runs for each kind of
 * item animation.
 */
public interface ItemAnimationExecutorFactory {

    ItemAnimationExecutor createAddExecutor(RecyclerView.ViewHolder holder);

    ItemAnimationExecutor createRemoveExecutor(RecyclerView.ViewHolder holder);

    ItemAnimationExecutor createMoveExecutor(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY);

    ItemAnimationExecutor createChangeExecutor(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY);
}
