/*
 * Supplies the default executor for each kind of item animation: change and move executors are
 * built from their info objects, while add and remove executors take the single affected holder.
 * Each call returns a new executor, and nothing is cached between calls.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Default implementation of {@link AbstractItemAnimationExecutorFactory}.
 */

public class DefaultItemAnimationExecutorFactory extends AbstractItemAnimationExecutorFactory {

    @Override
    protected ItemAnimationExecutor buildChangeExecutor(@NonNull ChangeInfo changeInfo) {
        return new DefaultChangeExecutorImpl(changeInfo);
    }

    @Override
    protected ItemAnimationExecutor buildMoveExecutor(@NonNull MoveInfo moveInfo) {
        return new DefaultMoveExecutorImpl(moveInfo);
    }

    @Override
    public ItemAnimationExecutor createAddExecutor(@NonNull RecyclerView.ViewHolder holder) {
        return new DefaultAddExecutorImpl(holder);
    }

    @Override
    public ItemAnimationExecutor createRemoveExecutor(@NonNull RecyclerView.ViewHolder holder) {
        return new DefaultRemoveExecutorImpl(holder);
    }
}
