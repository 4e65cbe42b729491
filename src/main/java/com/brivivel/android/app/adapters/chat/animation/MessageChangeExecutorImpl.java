/*
 * Animates a message item whose content changed. The old view drifts from its from-position to its
 * to-position and fades out, while the new view returns to zero translation and fades in.
 * animate() builds both animators first, stores them and then starts them, so the cleanup hooks
 * can cancel whichever one is still running. Either holder may be null, and that side is then
 * skipped. Ending or cancelling resets alpha and translation, so a recycled view is not left
 * offset or half transparent.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.chat.MessageViewHolder;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory;
import com.brivivel.android.app.widget.recyclerview.animation.DefaultChangeExecutorImpl;

import rx.functions.Action1;

public class MessageChangeExecutorImpl extends DefaultChangeExecutorImpl {

    /**
     * Null until animate() runs, and stays null when the holder or its view is missing; both
     * cleanup hooks check for that.
     */
    private Animator oldAnimator;
    private Animator newAnimator;

    public MessageChangeExecutorImpl(AbstractItemAnimationExecutorFactory.ChangeInfo changeInfo) {
        super(changeInfo);
    }

    @Override
    protected void cleanupOldHolder(RecyclerView.ViewHolder oldHolder) {
        // Cancelling runs the listener's onAnimationCancel, which resets the view before the
        // default cleanup runs.
        if (oldAnimator != null) {
            oldAnimator.cancel();
        }
        super.cleanupOldHolder(oldHolder);
    }

    @Override
    protected void cleanupNewHolder(RecyclerView.ViewHolder newHolder) {
        if (newAnimator != null) {
            newAnimator.cancel();
        }
        super.cleanupNewHolder(newHolder);
    }

    @Override
    public void animate(long duration, Action1<RecyclerView.ViewHolder> onStartCallback,
                        Action1<RecyclerView.ViewHolder> callback) {

        // Both animators are built before either starts, so both start together with the same
        // duration.
        oldAnimator = animateOld(duration, onStartCallback, callback);
        newAnimator = animateNew(duration, onStartCallback, callback);

        if (oldAnimator != null) {
            oldAnimator.start();
        }

        if (newAnimator != null) {
            newAnimator.start();
        }
    }

    private Animator animateOld(long duration, Action1<RecyclerView.ViewHolder> onStartCallback,
                                Action1<RecyclerView.ViewHolder> callback) {

        final RecyclerView.ViewHolder oldHolder = getInfo().oldHolder();
        final View itemView = oldHolder == null ? null : oldHolder.itemView;

        if (itemView != null) { // holder may be null

            // drift
            int dx = getInfo().toX() - getInfo().fromX();
            // Offsets are to minus from: moving from y 100 to y 40 gives dy -60, so the old view
            // slides up 60 px.
            int dy = getInfo().toY() - getInfo().fromY();

            ObjectAnimator xDrift = AnimationUtils.translateX(itemView, dx);
            ObjectAnimator yDrift = AnimationUtils.translateY(itemView, dy);

            // alpha changes only when text changed
            final long alphaAnimationDuration = alphaAnimationDuration(duration);

            // fade out with delay
            Animator fadeOut2 = AnimationUtils.fadeOut(itemView).setDuration(alphaAnimationDuration);
            // The start delay is the total duration minus the fade length, for example 300 − 90 =
            // 210. A zero fade length gives a delay equal to the whole duration.
            fadeOut2.setStartDelay(duration - alphaAnimationDuration);

            Animator animator = AnimationUtils.together(xDrift, yDrift, fadeOut2);
            animator.setDuration(duration);
            animator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
            // onAnimationStart reports the old holder. Cancel only resets the view. End resets the
            // view and then reports completion for the old holder.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onStartCallback.call(oldHolder);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onAnimationFinished(itemView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onAnimationFinished(itemView);
                    callback.call(oldHolder);
                }
            });
            return animator;
        }
        return null;
    }

    /**
     * Returns 0 when there is no new holder or the texts are equal. Otherwise it returns 30% of
     * the duration if the item moves vertically (300 gives 90), or the whole duration if it does
     * not. Only vertical movement counts here.
     */
    private long alphaAnimationDuration(long duration) {
        MessageViewHolder oldMessageHolder = (MessageViewHolder) getInfo().oldHolder();
        MessageViewHolder newMessageHolder = (MessageViewHolder) getInfo().newHolder();

        boolean hasAlphaAnimation = newMessageHolder != null
                && !oldMessageHolder.messageView.getText().equals(newMessageHolder.messageView.getText());
        boolean isAnimated = (getInfo().toY() - getInfo().fromY()) != 0;
        if (!hasAlphaAnimation) {
            return 0L; // no alpha animation
        }
        return isAnimated
                ? (long) (duration * 0.3f) // 30% of total
                : duration; // whole duration
    }

    private void onAnimationFinished(View itemView) {
        // Resets every property this executor animates, so the view starts from a neutral state
        // the next time it is used.
        itemView.setAlpha(1f);
        itemView.setTranslationX(0f);
        itemView.setTranslationY(0f);
    }

    private Animator animateNew(long duration, Action1<RecyclerView.ViewHolder> onStartCallback,
                                Action1<RecyclerView.ViewHolder> callback) {

        final RecyclerView.ViewHolder newHolder = getInfo().newHolder();
        final View itemView = newHolder == null ? null : newHolder.itemView;

        if (itemView != null) { // holder may be null
            // Each animator is given only a target value, so it starts from the view's current
            // translation and alpha and ends at zero offset.
            Animator animator = AnimationUtils.together(
                    AnimationUtils.translateX(itemView, 0f), // no X drift, end position
                    AnimationUtils.translateY(itemView, 0f), // no Y drift, end position
                    AnimationUtils.fadeIn(itemView)
            );
            animator.setDuration(duration);
            animator.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onStartCallback.call(newHolder);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onAnimationFinished(itemView);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onAnimationFinished(itemView);
                    callback.call(newHolder);
                }
            });
            return animator;
        }
        return null;
    }
}
