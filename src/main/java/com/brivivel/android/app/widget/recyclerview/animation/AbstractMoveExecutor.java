/*
 * Base for move animations over one view holder. It keeps the MoveInfo fixed, reports that single
 * holder as animated, and matches holders by identity. Preparing, animating and cancel handling
 * are not done here.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class AbstractMoveExecutor implements ItemAnimationExecutor {
    private final AbstractItemAnimationExecutorFactory.MoveInfo info;

    protected AbstractMoveExecutor(AbstractItemAnimationExecutorFactory.MoveInfo info) {
        this.info = info;
    }

    protected AbstractItemAnimationExecutorFactory.MoveInfo getInfo() {
        return info;
    }

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        return Collections.singletonList(info.holder());
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        // Identity comparison: an equal but distinct holder does not match.
        return info.holder() == holder;
    }
}
