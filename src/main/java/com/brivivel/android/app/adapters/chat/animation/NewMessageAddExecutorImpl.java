/*
 * Animates a newly added chat item into a RecyclerView, where the item starts invisible and pushed
 * down, then fades in while sliding up to its resting place. onPrepareForAnimation sets that start
 * state, and animate runs a ViewPropertyAnimator on the same itemView and reports start and end
 * through the given callbacks. Both cancel paths call onAnimationFinished to restore full alpha
 * and zero translation, so the view is not left faded or offset.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.widget.recyclerview.animation.DefaultAddExecutorImpl;

import rx.functions.Action1;

public class NewMessageAddExecutorImpl extends DefaultAddExecutorImpl {

    private final RecyclerView.ViewHolder holder;

    public NewMessageAddExecutorImpl(RecyclerView.ViewHolder holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public boolean onPrepareForAnimation() {
        holder.itemView.setAlpha(0);
        // The offset is 1.25 times the measured height, so a 100px row starts 125px below its
        // slot; an unmeasured height of 0 gives only the fade.
        holder.itemView.setTranslationY(holder.itemView.getMeasuredHeight() * 1.25f);
        return true;
    }

    @Override
    public void animate(long duration,
                        final Action1<RecyclerView.ViewHolder> onStart,
                        final Action1<RecyclerView.ViewHolder> onEnd) {
        final View itemView = holder.itemView;
        itemView.animate()
                .alpha(1)
                .translationY(0)
                .setDuration(duration)
                .setInterpolator(AnimationUtils.EASE_IN_OUT_CUBIC_INTERPOLATOR)
                .setListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        onStart.call(holder);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        onAnimationFinished(itemView);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // ViewPropertyAnimator keeps its listener for later animations on the same
                        // view, so it is cleared here; otherwise the next animate() on this view
                        // would fire these callbacks again.
                        itemView.animate().setListener(null);
                        onAnimationFinished(itemView);
                        onEnd.call(holder);
                    }
                }).start();
    }

    private void onAnimationFinished(View view) {
        view.setAlpha(1);
        view.setTranslationY(0);
    }

    /**
     * Called when the base executor cancels this add; it snaps the holder's view to its resting
     * state.
     */
    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        onAnimationFinished(holder.itemView);
        return true;
    }
}
