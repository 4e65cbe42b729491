/*
 * Base for change animations that pair an old and a new view holder, where either side may be
 * null. It reports the holders still present, matches holders by identity, and on cancel runs the
 * subclass cleanup for that one holder and drops it from its info. Only when both holders are gone
 * does it report itself finished.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractChangeExecutor implements ItemAnimationExecutor {
    /**
     * Not final: each cancel replaces it with a ChangeInfo lacking the canceled holder.
     */
    private AbstractItemAnimationExecutorFactory.ChangeInfo info;

    protected AbstractChangeExecutor(AbstractItemAnimationExecutorFactory.ChangeInfo info) {
        this.info = info;
    }

    protected AbstractItemAnimationExecutorFactory.ChangeInfo getInfo() {
        return info;
    }

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        // With no old holder, only the new one is animated; the reverse holds in the next branch.
        if (info.oldHolder() == null) {
            return Collections.singletonList(info.newHolder());
        }
        else if (info.newHolder() == null) {
            return Collections.singletonList(info.oldHolder());
        }
        else {
            return Arrays.asList(info.oldHolder(), info.newHolder());
        }
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        return isOldHolder(holder) || isNewHolder(holder);
    }

    @Override
    public boolean isOldHolder(RecyclerView.ViewHolder holder) {
        return (info.oldHolder() != null) && (info.oldHolder() == holder);
    }

    private boolean isNewHolder(RecyclerView.ViewHolder holder) {
        return (info.newHolder() != null) && (info.newHolder() == holder);
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        if (isOldHolder(holder)) {
            cleanupOldHolder(holder);
            // The returned value must be stored, since later calls to isOldHolder and
            // animatedHolders read this field.
            info = info.withOldHolder(null);
        }
        else if (isNewHolder(holder)) {
            cleanupNewHolder(holder);
            info = info.withNewHolder(null);
        }
        // True tells the animator it can drop this executor. If only the old holder was canceled,
        // this returns false and the executor stays listed for the new holder.
        return info.oldHolder() == null && info.newHolder() == null;
    }

    protected abstract void cleanupOldHolder(RecyclerView.ViewHolder oldHolder);

    protected abstract void cleanupNewHolder(RecyclerView.ViewHolder newHolder);
}
