/*
 * RecyclerView item animator that hands every add, remove, move and change to an executor built by
 * a factory. Each animate call resets any running animation on the holder, lets the executor
 * prepare, and queues it by kind. runPendingAnimations starts removals at once and starts moves,
 * changes and additions either immediately or after the remove duration, keeping each delayed
 * batch listed until it starts. Running holders are tracked per kind so that completion is
 * dispatched once every list is empty. endAnimation and endAnimations cancel pending, batched and
 * running work and dispatch the finish callbacks for it.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * The animator delegates actual work to dynamically created delegates.
 */
public class CustomItemAnimator extends SimpleItemAnimator {
    private static final boolean DEBUG = false;

    /**
     * Shared by all instances and created on first reset, so every holder's view animator is set
     * back to the default ValueAnimator interpolator.
     */
    private static TimeInterpolator sDefaultInterpolator;

    // Pending executors
    private final List<ItemAnimationExecutor> mPendingRemovals = new ArrayList<>();
    private final List<ItemAnimationExecutor> mPendingAdditions = new ArrayList<>();
    private final List<ItemAnimationExecutor> mPendingMoves = new ArrayList<>();
    private final List<ItemAnimationExecutor> mPendingChanges = new ArrayList<>();

    // Batches of executors waiting to be run
    private final List<List<ItemAnimationExecutor>> mAdditionsList = new ArrayList<>();
    /**
     * A batch stays listed from its capture until its runnable starts it, keeping isRunning true
     * during the remove delay and letting endAnimation cancel it.
     */
    private final List<List<ItemAnimationExecutor>> mMovesList = new ArrayList<>();
    private final List<List<ItemAnimationExecutor>> mChangesList = new ArrayList<>();
    // List of running animations
    private final List<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    /**
     * Holders are added when their executor starts and removed in its end callback.
     */
    private final List<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();

    /**
     * Builds one executor per animate call; the no-argument constructor uses
     * DefaultItemAnimationExecutorFactory.
     */
    private final ItemAnimationExecutorFactory animationExecutorProvider;

    public CustomItemAnimator(ItemAnimationExecutorFactory animationExecutorProvider) {
        this.animationExecutorProvider = animationExecutorProvider;
    }

    public CustomItemAnimator() {
        this(new DefaultItemAnimationExecutorFactory());
    }

    @Override
    public void runPendingAnimations() {
        // The flags are read before any list is cleared, because the later steps test
        // removalsPending after mPendingRemovals has been emptied.
        boolean removalsPending = !mPendingRemovals.isEmpty();
        boolean movesPending = !mPendingMoves.isEmpty();
        boolean changesPending = !mPendingChanges.isEmpty();
        boolean additionsPending = !mPendingAdditions.isEmpty();
        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            // nothing to animate
            return;
        }

        // First, remove stuff
        for (ItemAnimationExecutor item : mPendingRemovals) {
            animateRemoveImpl(item);
        }
        mPendingRemovals.clear();

        // Next, move stuff
        if (movesPending) {
            // The pending list is copied so that animate calls arriving during the delay queue
            // into a fresh pending list rather than this batch.
            final List<ItemAnimationExecutor> moves = new ArrayList<>(mPendingMoves);
            mMovesList.add(moves);
            mPendingMoves.clear();
            Runnable mover = () -> {
                for (ItemAnimationExecutor moveExecutor : moves) {
                    animateMoveImpl(moveExecutor);
                }
                // Once all of its executors have started, the batch is dropped so that isRunning
                // stops counting it.
                moves.clear();
                mMovesList.remove(moves);
            };
            if (removalsPending) {
                // The delay is posted on the first executor's first holder view, so moves begin
                // one remove duration later; with a 120 ms remove duration, moves start at 120 ms.
                View view = moves.get(0).animatedHolders().get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        // Next, change stuff, to run in parallel with move animations
        if (changesPending) {
            // Changes use the same delay as moves, so both run side by side rather than one after
            // the other.
            final List<ItemAnimationExecutor> changes = new ArrayList<>(mPendingChanges);
            mChangesList.add(changes);
            mPendingChanges.clear();
            Runnable changer = () -> {
                for (ItemAnimationExecutor change : changes) {
                    animateChangeImpl(change);
                }
                changes.clear();
                mChangesList.remove(changes);
            };
            if (removalsPending) {
                // For a change executor, the first animated holder is the old one if present,
                // otherwise the new one.
                View view = changes.get(0).animatedHolders().get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }
        // Next, add stuff
        if (additionsPending) {
            // Additions also wait only for removals, not for moves or changes to finish.
            final List<ItemAnimationExecutor> additions = new ArrayList<>(mPendingAdditions);
            mAdditionsList.add(additions);
            mPendingAdditions.clear();
            Runnable adder = () -> {
                for (ItemAnimationExecutor add : additions) {
                    animateAddImpl(add);
                }
                additions.clear();
                mAdditionsList.remove(additions);
            };
            if (removalsPending) {
                View view = additions.get(0).animatedHolders().get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, adder, getRemoveDuration());
            }
            else {
                adder.run();
            }
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // The executor is created before the reset; resetAnimation ends any earlier executor for
        // this holder, and the new one is not yet queued, so it is untouched.
        ItemAnimationExecutor executor = animationExecutorProvider.createRemoveExecutor(holder);
        resetAnimation(holder);
        // Returning false tells RecyclerView that no runPendingAnimations pass is needed for this
        // item.
        if (executor.onPrepareForAnimation()) {
            mPendingRemovals.add(executor);
            return true;
        } else {
            return false;
        }
    }

    private void animateRemoveImpl(final ItemAnimationExecutor temp) {
        // Holders are registered before starting so isRunning stays true until each end callback
        // removes its holder and checks for completion.
        mRemoveAnimations.addAll(temp.animatedHolders());
        temp.animate(getRemoveDuration(),
                this::dispatchRemoveStarting,
                holder -> {
                    dispatchRemoveFinished(holder);
                    mRemoveAnimations.remove(holder);
                    dispatchFinishedWhenDone();
                }
        );
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        ItemAnimationExecutor executor = animationExecutorProvider.createAddExecutor(holder);
        resetAnimation(holder);
        if (executor.onPrepareForAnimation()) {
            mPendingAdditions.add(executor);
            return true;
        } else {
            return false;
        }
    }

    private void animateAddImpl(final ItemAnimationExecutor executor) {
        mAddAnimations.addAll(executor.animatedHolders());
        executor.animate(getAddDuration(),
                this::dispatchAddStarting,
                holder -> {
                    dispatchAddFinished(holder);
                    mAddAnimations.remove(holder);
                    dispatchFinishedWhenDone();
                }
        );
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        ItemAnimationExecutor executor = animationExecutorProvider.createMoveExecutor(holder, fromX, fromY, toX, toY);
        resetAnimation(holder);
        if (executor.onPrepareForAnimation()) {
            mPendingMoves.add(executor);
            return true;
        }
        else {
            return false;
        }
    }

    private void animateMoveImpl(final ItemAnimationExecutor executor) {
        mMoveAnimations.addAll(executor.animatedHolders());
        executor.animate(getMoveDuration(),
                this::dispatchMoveStarting,
                holder -> {
                    dispatchMoveFinished(holder);
                    mMoveAnimations.remove(holder);
                    dispatchFinishedWhenDone();
                }
        );
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // A single holder cannot cross-fade with itself, so only its position change is animated.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        ItemAnimationExecutor executor = animationExecutorProvider.createChangeExecutor(oldHolder, newHolder, fromX, fromY, toX, toY);
        resetAnimation(oldHolder);
        // The old holder is always reset and is therefore assumed non-null; the new holder may be
        // null.
        if (newHolder != null) {
            resetAnimation(newHolder);
        }
        if (executor.onPrepareForAnimation()) {
            mPendingChanges.add(executor);
            return true;
        } else {
            return false;
        }
    }

    private void animateChangeImpl(final ItemAnimationExecutor executor) {
        mChangeAnimations.addAll(executor.animatedHolders());

        executor.animate(getChangeDuration(),
                holder -> dispatchChangeStarting(holder, executor.isOldHolder(holder)),
                holder -> {
                    dispatchChangeFinished(holder, executor.isOldHolder(holder));
                    mChangeAnimations.remove(holder);
                    dispatchFinishedWhenDone();
                }
        );
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // The view animator is canceled first, so executor listeners such as
        // DefaultAddExecutorImpl's restore the view before the finish dispatches.
        view.animate().cancel();

        // Each pending list dispatches a finish for this holder and cancels it; an executor leaves
        // the list only when it has no holders left.
        endHolderAnimations(mPendingMoves, item, executor -> dispatchMoveFinished(item));
        endHolderAnimations(mPendingChanges, item, executor -> dispatchChangeFinished(item, executor.isOldHolder(item)));
        endHolderAnimations(mPendingRemovals, item, executor -> dispatchRemoveFinished(item));
        endHolderAnimations(mPendingAdditions, item, executor -> dispatchAddFinished(item));

        // Iterating from the end lets emptied batches be removed by index without skipping the
        // next one.
        for (int i = mChangesList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> changes = mChangesList.get(i);
            endHolderAnimations(changes, item, executor -> dispatchChangeFinished(item, executor.isOldHolder(item)));
            if (changes.isEmpty()) {
                mChangesList.remove(i);
            }
        }
        for (int i = mMovesList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> moves = mMovesList.get(i);
            endHolderAnimations(moves, item, executor -> dispatchMoveFinished(item));
            if (moves.isEmpty()) {
                mMovesList.remove(i);
            }
        }
        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> additions = mAdditionsList.get(i);
            endHolderAnimations(additions, item, executor -> dispatchAddFinished(item));
            if (additions.isEmpty()) {
                mAdditionsList.remove(i);
            }
        }

        // Running entries for the holder are removed directly, since its executor's end callback
        // may not follow the cancel.
        mRemoveAnimations.remove(item);
        mAddAnimations.remove(item);
        mChangeAnimations.remove(item);
        mMoveAnimations.remove(item);
        // Reports completion to RecyclerView if this was the last animation of any kind.
        dispatchFinishedWhenDone();
    }

    private void endHolderAnimations(List<ItemAnimationExecutor> pendingAnimations,
                                     RecyclerView.ViewHolder holder,
                                     Action1<ItemAnimationExecutor> dispatcher) {
        // Backward iteration keeps indices valid when an executor is removed.
        for (int i = pendingAnimations.size() - 1; i >= 0; i--) {
            ItemAnimationExecutor executor = pendingAnimations.get(i);
            if (executor.isForHolder(holder)) {
                dispatcher.call(executor);
                // A change executor may stay in the list when only one of its two holders is
                // canceled.
                if (executor.onAnimationCanceled(holder)) {
                    pendingAnimations.remove(i);
                }
            }
        }
    }

    /**
     * Cleans up the animation of the given view holder when the new holder is previously in the
     * process of animation
     */
    private void resetAnimation(RecyclerView.ViewHolder holder) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        // Ending here clears any earlier pending or running animation on the holder before a new
        // one is queued.
        endAnimation(holder);
    }

    @Override
    public boolean isRunning() {
        // True while anything is queued, delayed in a batch, or animating.
        return (!mPendingAdditions.isEmpty()
                || !mPendingChanges.isEmpty()
                || !mPendingMoves.isEmpty()
                || !mPendingRemovals.isEmpty()
                || !mMoveAnimations.isEmpty()
                || !mRemoveAnimations.isEmpty()
                || !mAddAnimations.isEmpty()
                || !mChangeAnimations.isEmpty()
                || !mMovesList.isEmpty()
                || !mAdditionsList.isEmpty()
                || !mChangesList.isEmpty());
    }

    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Pending executors are drained first; if nothing else was running, the method returns
        // here without the final dispatch below.
        endAnimations(mPendingMoves, (executor, holder) -> dispatchMoveFinished(holder));
        endAnimations(mPendingRemovals, (executor, holder) -> dispatchRemoveFinished(holder));
        endAnimations(mPendingAdditions, (executor, holder) -> dispatchAddFinished(holder));
        endAnimations(mPendingChanges, (executor, holder) -> dispatchChangeFinished(holder, executor.isOldHolder(holder)));

        if (!isRunning()) {
            return;
        }
        for (int i = mMovesList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> moves = mMovesList.get(i);
            endAnimations(moves, (executor, holder) -> dispatchMoveFinished(holder));
            if (moves.isEmpty()) {
                mMovesList.remove(i);
            }
        }
        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> additions = mAdditionsList.get(i);
            endAnimations(additions, (executor, holder) -> dispatchAddFinished(holder));
            if (additions.isEmpty()) {
                mAdditionsList.remove(i);
            }
        }
        for (int i = mChangesList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> changes = mChangesList.get(i);
            endAnimations(changes, (executor, holder) -> dispatchChangeFinished(holder, executor.isOldHolder(holder)));
            if (changes.isEmpty()) {
                mChangesList.remove(i);
            }
        }
        // Only view animators are canceled here; the running lists are left as they are.
        cancelAll(mRemoveAnimations);
        cancelAll(mMoveAnimations);
        cancelAll(mAddAnimations);
        cancelAll(mChangeAnimations);

        // Signals completion unconditionally, since all pending and batched work was drained
        // above.
        dispatchAnimationsFinished();
    }

    private void endAnimations(List<ItemAnimationExecutor> executors, Action2<ItemAnimationExecutor, RecyclerView.ViewHolder> dispatcher) {
        for (int i = executors.size() - 1; i >= 0; i--) {
            ItemAnimationExecutor executor = executors.get(i);
            // Every holder of the executor gets a finish dispatch followed by a cancel.
            List<RecyclerView.ViewHolder> holders = executor.animatedHolders();
            for (int j = 0; j < holders.size(); j++) {
                RecyclerView.ViewHolder holder = holders.get(j);
                dispatcher.call(executor, holder);
                if (executor.onAnimationCanceled(holder)) {
                    executors.remove(i);
                }
            }
        }
    }

    private void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder, List<Object> payloads) {
        // A non-empty payload lets RecyclerView keep the same holder for a partial update, which
        // animateChange then animates as a move.
        if (!payloads.isEmpty()) {
            return true;
        } else {
            return super.canReuseUpdatedViewHolder(viewHolder, payloads);
        }
    }

}
