/*
 * Concrete change description that adds copy methods to BaseChangeInfo. Each with-method builds a
 * new instance that replaces one holder and keeps the other holder and all four coordinates,
 * leaving the receiver unchanged.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory.ChangeInfo;

final class ChangeInfoImpl extends BaseChangeInfo {
    ChangeInfoImpl(
            @Nullable RecyclerView.ViewHolder oldHolder,
            @Nullable RecyclerView.ViewHolder newHolder,
            int fromX,
            int fromY,
            int toX,
            int toY
    ) { super(oldHolder, newHolder, fromX, fromY, toX, toY);
    }

    @Override
    public final ChangeInfo withOldHolder(@Nullable RecyclerView.ViewHolder holder) {
        // Passing null yields a change with no old holder.
        return new ChangeInfoImpl(holder, newHolder(), fromX(), fromY(), toX(), toY());
    }

    @Override
    public final ChangeInfo withNewHolder(@Nullable RecyclerView.ViewHolder holder) {
        return new ChangeInfoImpl(oldHolder(), holder, fromX(), fromY(), toX(), toY());
    }
}
