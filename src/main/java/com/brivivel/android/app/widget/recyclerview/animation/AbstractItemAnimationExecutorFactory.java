/*
 * Factory base that packs the animator's change and move arguments into value objects and hands
 * them to subclasses, which choose the concrete executor. ChangeInfo and MoveInfo are AutoValue
 * types filled through builders. ChangeInfo also offers with-methods that yield an instance with
 * one holder replaced, which change executors use as their holders are canceled.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.google.auto.value.AutoValue;

public abstract class AbstractItemAnimationExecutorFactory implements ItemAnimationExecutorFactory {
    @Override
    public ItemAnimationExecutor createChangeExecutor(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // Coordinates are set by name, so the builder call order does not matter; each argument
        // lands in the field of the same name.
        return buildChangeExecutor(ChangeInfo.builder()
                .oldHolder(oldHolder)
                .newHolder(newHolder)
                .fromX(fromX).toX(toX)
                .fromY(fromY).toY(toY)
                .build());
    }

    @Override
    public ItemAnimationExecutor createMoveExecutor(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        return buildMoveExecutor(MoveInfo.builder()
                .holder(holder)
                .fromX(fromX).toX(toX)
                .fromY(fromY).toY(toY)
                .build());
    }

    /**
     * Subclasses receive the packed change data and return the executor that the animator will
     * queue and run.
     */
    protected abstract ItemAnimationExecutor buildChangeExecutor(ChangeInfo info);

    protected abstract ItemAnimationExecutor buildMoveExecutor(MoveInfo changeInfo);

    /**
     * Holds both holders of a change plus the start and end position on each axis.
     */
    @AutoValue
    public static abstract class ChangeInfo {

        public abstract RecyclerView.ViewHolder oldHolder();

        public abstract RecyclerView.ViewHolder newHolder();

        public abstract int fromX();

        public abstract int toX();

        public abstract int fromY();

        public abstract int toY();

        /**
         * Returns a builder preloaded with this instance's values, for making variants.
         */
        public abstract Builder toBuilder();

        /**
         * Prints the from values on both axes before the to values, not in accessor order.
         */
        @Override
        public String toString() {
            return "ChangeInfo{" +
                    "oldHolder=" + oldHolder() +
                    ", newHolder=" + newHolder() +
                    ", fromX=" + fromX() +
                    ", fromY=" + fromY() +
                    ", toX=" + toX() +
                    ", toY=" + toY() +
                    '}';
        }

        /**
         * Returns a ChangeInfo with only the old holder replaced; AbstractChangeExecutor passes
         * null here when that holder's animation is canceled.
         */
        public abstract ChangeInfo withOldHolder (RecyclerView.ViewHolder oldHolder);

        public abstract ChangeInfo withNewHolder (RecyclerView.ViewHolder newHolder);

        /**
         * Every ChangeInfo, including those built in createChangeExecutor, starts from the builder
         * type named here.
         */
        public static Builder builder() {
            return new BaseChangeInfo.ChangeInfoBuilderImpl();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder oldHolder (RecyclerView.ViewHolder oldHolder);

            public abstract Builder newHolder (RecyclerView.ViewHolder newHolder);

            public abstract Builder fromX (int value);

            public abstract Builder toX (int value);

            public abstract Builder fromY (int value);

            public abstract Builder toY (int value);

            public abstract ChangeInfo build ();
        }

    }

    /**
     * Describes a single holder's move between two positions; unlike ChangeInfo it has no
     * with-methods, so move executors keep it unchanged.
     */
    @AutoValue
    public static abstract class MoveInfo {

        public abstract RecyclerView.ViewHolder holder();

        public abstract int fromX();

        public abstract int toX();

        public abstract int fromY();

        public abstract int toY();

        public abstract Builder toBuilder();

        /**
         * Every MoveInfo, including those built in createMoveExecutor, starts from the builder
         * type named here.
         */
        public static Builder builder() {
            return new MoveInfoImpl.MoveInfoBuilderImpl();
        }

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder holder (RecyclerView.ViewHolder holder);
            public abstract Builder fromX (int value);

            public abstract Builder toX (int value);

            public abstract Builder fromY (int value);

            public abstract Builder toY (int value);

            public abstract MoveInfo build ();
        }

    }
}
