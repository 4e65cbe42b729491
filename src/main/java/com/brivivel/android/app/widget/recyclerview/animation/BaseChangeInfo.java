/*
 * Holds the immutable description of a change animation: an optional old and new view holder plus
 * integer start and end coordinates. The accessors expose the stored fields, equals and hashCode
 * use all six values, and toBuilder hands them to a nested builder that can alter any of them and
 * build a fresh ChangeInfoImpl. The builder requires all four coordinates but lets either holder
 * stay null.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory.ChangeInfo;

/**
 * Abstract because withOldHolder and withNewHolder are left to ChangeInfoImpl; every field is
 * final, so an instance never changes after construction.
 */
abstract class BaseChangeInfo extends AbstractItemAnimationExecutorFactory.ChangeInfo {

    /**
     * Either holder may be null, describing a change that has only an old view or only a new view.
     */
    private final RecyclerView.ViewHolder oldHolder;
    private final RecyclerView.ViewHolder newHolder;
    /**
     * The executors use only the differences toX - fromX and toY - fromY, not the absolute values.
     */
    private final int fromX;
    private final int fromY;
    private final int toX;
    private final int toY;

    BaseChangeInfo(
            @Nullable RecyclerView.ViewHolder oldHolder,
            @Nullable RecyclerView.ViewHolder newHolder,
            int fromX,
            int fromY,
            int toX,
            int toY
    ) { this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Nullable
    @Override
    public RecyclerView.ViewHolder oldHolder() {
        return oldHolder;
    }

    @Nullable
    @Override
    public RecyclerView.ViewHolder newHolder() {
        return newHolder;
    }

    @Override
    public int fromX() {
        return fromX;
    }

    @Override
    public int fromY() {
        return fromY;
    }

    @Override
    public int toX() {
        return toX;
    }

    @Override
    public int toY() {
        return toY;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ChangeInfo, not only this class, and reads the other object through its
        // accessors, so two implementations holding the same values compare equal.
        if (o instanceof ChangeInfo) {
            ChangeInfo that = (ChangeInfo) o;
            // A null holder matches only a null holder; otherwise the holders are compared with
            // equals.
            return (this.oldHolder == null ? ((ChangeInfo) o).oldHolder() == null : this.oldHolder.equals(that.oldHolder()))
                    && (this.newHolder == null ? ((ChangeInfo) o).newHolder() == null : this.newHolder.equals(that.newHolder()))
                    && this.fromX == that.fromX()
                    && this.fromY == that.fromY()
                    && this.toX == that.toX()
                    && this.toY == that.toY();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field in order multiplies by 1000003 and XORs the field in,
        // with a null holder counting as 0. Int overflow wraps as Java defines, so the result is
        // deterministic. Example: with a null oldHolder the first steps give 1 * 1000003 =
        // 1000003, then 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (oldHolder == null) ? 0 : oldHolder.hashCode();
        h *= 1000003;
        h ^= (newHolder == null) ? 0 : newHolder.hashCode();
        h *= 1000003;
        h ^= fromX;
        h *= 1000003;
        h ^= fromY;
        h *= 1000003;
        h ^= toX;
        h *= 1000003;
        h ^= toY;
        return h;
    }

    @Override
    public ChangeInfo.Builder toBuilder() {
        // The builder starts with all six values copied, so calling build on it unchanged yields
        // an equal ChangeInfo.
        return new ChangeInfoBuilderImpl(this);
    }

    /**
     * Collects values for a new ChangeInfo; the coordinates are boxed so that null can mark a
     * coordinate that was never set.
     */
    static final class ChangeInfoBuilderImpl extends ChangeInfo.Builder {
        private RecyclerView.ViewHolder oldHolder;
        private RecyclerView.ViewHolder newHolder;
        private Integer fromX;
        private Integer fromY;
        private Integer toX;
        private Integer toY;

        /**
         * Starts empty, so build fails until all four coordinates are given.
         */
        ChangeInfoBuilderImpl() {
        }

        private ChangeInfoBuilderImpl(ChangeInfo source) {
            this.oldHolder = source.oldHolder();
            this.newHolder = source.newHolder();
            this.fromX = source.fromX();
            this.fromY = source.fromY();
            this.toX = source.toX();
            this.toY = source.toY();
        }

        @Override
        public ChangeInfo.Builder oldHolder(@Nullable RecyclerView.ViewHolder viewHolder) {
            this.oldHolder = viewHolder;
            return this;
        }

        @Override
        public ChangeInfo.Builder newHolder(@Nullable RecyclerView.ViewHolder viewHolder) {
            this.newHolder = viewHolder;
            return this;
        }

        @Override
        public ChangeInfo.Builder fromX(int fromX) {
            this.fromX = fromX;
            return this;
        }

        @Override
        public ChangeInfo.Builder fromY(int fromY) {
            this.fromY = fromY;
            return this;
        }

        @Override
        public ChangeInfo.Builder toX(int toX) {
            this.toX = toX;
            return this;
        }

        @Override
        public ChangeInfo.Builder toY(int toY) {
            this.toY = toY;
            return this;
        }

        @Override
        public ChangeInfo build() {
            // The name of each unset coordinate is appended in order with a leading space.
            // Example: with only fromX and toY set, the message is 'Missing required properties:
            // fromY toX'. Holders are never checked, so they may remain null.
            String missing = "";
            if (fromX == null) {
                missing += " fromX";
            }
            if (fromY == null) {
                missing += " fromY";
            }
            if (toX == null) {
                missing += " toX";
            }
            if (toY == null) {
                missing += " toY";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The coordinates unbox here without a NullPointerException because the check above
            // has ruled out nulls.
            return new ChangeInfoImpl(
                    oldHolder,
                    newHolder,
                    fromX,
                    fromY,
                    toX,
                    toY);
        }
    }
}
