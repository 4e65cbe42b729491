/*
 * Immutable value describing one holder's move from (fromX, fromY) to (toX, toY), created only
 * through its nested builder because the constructor is private. The builder rejects a null holder
 * at once and refuses to build until all four coordinates are set, so every instance has a
 * non-null holder. equals and hashCode cover all five values, toString prints them, and toBuilder
 * starts a builder from an existing instance.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory.MoveInfo;

final class MoveInfoImpl extends AbstractItemAnimationExecutorFactory.MoveInfo {
    /**
     * Never null in instances made by the builder, which is why equals, hashCode and toString use
     * it without a null check.
     */
    private final RecyclerView.ViewHolder holder;
    private final int fromX;
    private final int fromY;
    private final int toX;
    private final int toY;

    private MoveInfoImpl(
            @NonNull RecyclerView.ViewHolder holder,
            int fromX,
            int fromY,
            int toX,
            int toY
    ) { this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    public RecyclerView.ViewHolder holder() {
        return holder;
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
    public String toString() {
        return "MoveInfo{"
                + "holder=" + holder + ", "
                + "fromX=" + fromX + ", "
                + "fromY=" + fromY + ", "
                + "toX=" + toX + ", "
                + "toY=" + toY
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any MoveInfo implementation with equal values counts as equal; the holders are compared
        // with equals.
        if (o instanceof MoveInfo) {
            MoveInfo that = (MoveInfo) o;
            return this.holder.equals(that.holder())
                    && this.fromX == that.fromX()
                    && this.fromY == that.fromY()
                    && this.toX == that.toX()
                    && this.toY == that.toY();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same scheme as BaseChangeInfo: multiply by 1000003, then XOR in the next field, letting
        // int overflow wrap. Example: h = 1 times 1000003 gives 1000003, which is then XORed with
        // the holder's hash.
        int h = 1;
        h *= 1000003;
        h ^= holder.hashCode();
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
    public MoveInfo.Builder toBuilder() {
        // Copies all five values, so an unmodified build returns an equal MoveInfo.
        return new MoveInfoBuilderImpl(this);
    }

    static final class MoveInfoBuilderImpl extends MoveInfo.Builder {
        private RecyclerView.ViewHolder holder;
        /**
         * Boxed so that null marks a coordinate that was never set.
         */
        private Integer fromX;
        private Integer fromY;
        private Integer toX;
        private Integer toY;

        MoveInfoBuilderImpl() {
        }

        private MoveInfoBuilderImpl(MoveInfo source) {
            this.holder = source.holder();
            this.fromX = source.fromX();
            this.fromY = source.fromY();
            this.toX = source.toX();
            this.toY = source.toY();
        }

        @Override
        public MoveInfo.Builder holder(RecyclerView.ViewHolder holder) {
            // Fails here rather than in build, so the error points at the call that passed null.
            if (holder == null) {
                throw new NullPointerException("Null holder");
            }
            this.holder = holder;
            return this;
        }

        @Override
        public MoveInfo.Builder fromX(int fromX) {
            this.fromX = fromX;
            return this;
        }

        @Override
        public MoveInfo.Builder fromY(int fromY) {
            this.fromY = fromY;
            return this;
        }

        @Override
        public MoveInfo.Builder toX(int toX) {
            this.toX = toX;
            return this;
        }

        @Override
        public MoveInfo.Builder toY(int toY) {
            this.toY = toY;
            return this;
        }

        @Override
        public MoveInfo build() {
            // Each missing property adds its name with a leading space, in the order holder,
            // fromX, fromY, toX, toY. Example: an empty builder fails with 'Missing required
            // properties: holder fromX fromY toX toY'.
            String missing = "";
            if (holder == null) {
                missing += " holder";
            }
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
            return new MoveInfoImpl(
                    holder,
                    fromX,
                    fromY,
                    toX,
                    toY);
        }
    }
}
