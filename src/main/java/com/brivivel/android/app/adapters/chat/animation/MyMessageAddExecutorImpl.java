/*
 * Makes the user's just-sent message look as if it grows out of the message input field into its
 * bubble in the list. onPrepareForAnimation must run before animate(). It records the on-screen
 * bounds of the input field and of the bubble in a Properties object, then gives the bubble the
 * input field's size, position, padding, colour and background. animate() runs a fast phase and a
 * slow phase together, then a short slide of the time label. View clipping is off for the whole
 * run. It is switched back on, and the bubble gets back its own layout and background, when the
 * animation ends or is cancelled.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.chat.MyMessageViewHolder;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.widget.StatefulEditText;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;
import com.google.android.material.animation.ArgbEvaluatorCompat;

import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class MyMessageAddExecutorImpl implements ItemAnimationExecutor {

    /**
     * The fast phase takes this share of the duration, and the scale keyframe reaches its lowest
     * point at the same fraction. A 350 ms add gives a 210 ms fast phase.
     */
    public static final float FAST_PHASE_FRACTION = 0.6f;

    private final MyMessageViewHolder holder;

    /**
     * Looked up by id in the root view passed to the constructor, so that root must contain all
     * four views or binding fails.
     */
    @BindView(R.id.chat_container) LinearLayout chatContainer;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.message_edit_text) StatefulEditText editText;
    @BindView(R.id.footer) View footer;

    /**
     * The footer elevation that enableViewClipping(true) restores after it was dropped for the
     * animation.
     */
    @BindDimen(R.dimen.design_appbar_elevation) int footerElevation;

    /**
     * Set in onPrepareForAnimation. animate() uses it without a null check, while
     * onAnimationFinished checks for null.
     */
    private Properties properties;
    /**
     * The whole combined sequence, kept so onAnimationCanceled can stop it.
     */
    private Animator propertiesAnimator;

    public MyMessageAddExecutorImpl(MyMessageViewHolder holder, View rootView) {
        this.holder = holder;

        // The bindings are filled in here, before any other method reads them.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        return Collections.singletonList(holder);
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder holder) {
        return this.holder == holder;
    }

    @Override
    public boolean onPrepareForAnimation() {
        // capture the current screen bounds of the edit text and the message layout
        properties = new Properties(
                editText, getViewBounds(editText),
                holder, getViewBounds(holder.messageLayout)
        );
        // Both bounds are measured before the start state is applied, so the bubble's bounds are
        // its laid-out final position, not the shrunken start.
        properties.applyStartState(holder);
        return true;
    }

    /**
     * Uses screen coordinates so two views in different parents can be compared. A view at (40,
     * 1200) that is 600×120 gives the rect (40, 1200, 640, 1320).
     */
    private Rect getViewBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = location[0] + view.getWidth();
        rect.bottom = location[1] + view.getHeight();
        return rect;
    }

    @Override
    public void animate(long duration, Action1<RecyclerView.ViewHolder> onStartCallback,
                        Action1<RecyclerView.ViewHolder> callback) {

        // temporarily disable view clipping so the animated view
        // can be drawn outside of its parents' bounds
        enableViewClipping(false);

        // fast phase: size, horizontal translation and paddings
        ValueAnimator fastPhaseAnimator = ValueAnimator.ofPropertyValuesHolder(
                properties.createPropertyValuesHolder(PROPERTY_WIDTH),
                properties.createPropertyValuesHolder(PROPERTY_HEIGHT),
                properties.createPropertyValuesHolder(PROPERTY_TRANSLATION_X),
                properties.createPropertyValuesHolder(PROPERTY_PADDING_LEFT),
                properties.createPropertyValuesHolder(PROPERTY_PADDING_RIGHT),
                properties.createPropertyValuesHolder(PROPERTY_PADDING_TOP),
                properties.createPropertyValuesHolder(PROPERTY_PADDING_BOTTOM)
        ).setDuration((long) (duration * FAST_PHASE_FRACTION));
        fastPhaseAnimator.setInterpolator(AnimationUtils.EASE_IN_OUT_CUBIC_INTERPOLATOR);
        fastPhaseAnimator.addUpdateListener(animation -> {
            // Padding and size are set again on every frame. Size goes through the layout params,
            // so it only takes effect after requestLayout.
            holder.messageLayout.setPadding(
                    (int) animation.getAnimatedValue(PROPERTY_PADDING_LEFT),
                    (int) animation.getAnimatedValue(PROPERTY_PADDING_TOP),
                    (int) animation.getAnimatedValue(PROPERTY_PADDING_RIGHT),
                    (int) animation.getAnimatedValue(PROPERTY_PADDING_BOTTOM));
            holder.messageLayout.setTranslationX((float) animation.getAnimatedValue(PROPERTY_TRANSLATION_X));
            // The cast assumes the bubble's parent is a LinearLayout.
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) holder.messageLayout.getLayoutParams();
            layoutParams.width = (int) animation.getAnimatedValue(PROPERTY_WIDTH);
            layoutParams.height = (int) animation.getAnimatedValue(PROPERTY_HEIGHT);
            holder.messageLayout.requestLayout();
        });

        // slow phase over the whole duration: vertical translation,
        // text color, background cross-fade and scale
        ValueAnimator slowPhaseAnimator = ValueAnimator.ofPropertyValuesHolder(
                properties.createPropertyValuesHolder(PROPERTY_TRANSLATION_Y),
                properties.createPropertyValuesHolder(PROPERTY_TEXT_COLOR),
                properties.createPropertyValuesHolder(PROPERTY_BACKGROUND_ALPHA),
                properties.createPropertyValuesHolder(PROPERTY_SCALE)
        ).setDuration(duration);
        slowPhaseAnimator.setInterpolator(AnimationUtils.EASE_IN_OUT_CUBIC_INTERPOLATOR);
        slowPhaseAnimator.addUpdateListener(animation -> {
            // The same scale value goes on both axes, so the bubble shrinks evenly and keeps its
            // proportions.
            holder.messageLayout.setTranslationY((float) animation.getAnimatedValue(PROPERTY_TRANSLATION_Y));
            holder.messageLayout.setScaleX((float) animation.getAnimatedValue(PROPERTY_SCALE));
            holder.messageLayout.setScaleY((float) animation.getAnimatedValue(PROPERTY_SCALE));

            holder.messageView.setTextColor((int) animation.getAnimatedValue(PROPERTY_TEXT_COLOR));

            int backgroundAlpha = (int) animation.getAnimatedValue(PROPERTY_BACKGROUND_ALPHA);
            // Cross-fades the two layers: layer 0 (input-field background) gets 255 minus the
            // value and layer 1 (original background) gets the value. At 128, layer 0 is at 127
            // and layer 1 at 128.
            properties.backgroundLayers.getDrawable(0).setAlpha(0xFF - backgroundAlpha);
            properties.backgroundLayers.getDrawable(1).setAlpha(backgroundAlpha);
        });

        // time view slide transition
        ValueAnimator timeAnimator = ValueAnimator.ofPropertyValuesHolder(
                properties.createPropertyValuesHolder(PROPERTY_TIME_TRANSLATION)
        ).setDuration(150);
        timeAnimator.setInterpolator(AnimationUtils.DECELERATE_INTERPOLATOR);
        timeAnimator.addUpdateListener(animation -> {
            // A zero start offset means the time label was not visible when measured, so it is
            // left alone.
            if (properties.startTimeTranslation != 0f) { // time view was visible
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setTranslationY((float) animation.getAnimatedValue(PROPERTY_TIME_TRANSLATION));
            }
        });

        // run both message phases together
        propertiesAnimator = AnimationUtils.together(fastPhaseAnimator, slowPhaseAnimator);
        // time animator - do it after message animation completion
        propertiesAnimator = AnimationUtils.sequence(propertiesAnimator, timeAnimator);

        // The listener is on the whole sequence, so the start and end callbacks fire once for the
        // combined run, not once per phase.
        propertiesAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                onStartCallback.call(holder);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                onAnimationFinished();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the final layout before reporting completion, so the holder is never
                // handed back with animation-only properties still applied.
                onAnimationFinished();
                callback.call(holder);
            }
        });
        propertiesAnimator.start();
    }

    private void enableViewClipping(boolean enabled) {
        // While clipping is off, the footer's elevation is set to -1. When clipping is switched
        // back on, footerElevation is restored.
        ViewCompat.setElevation(footer, enabled ? footerElevation : -1f);
        chatContainer.setClipChildren(enabled);
        recyclerView.setClipChildren(enabled);
        ((ViewGroup) holder.itemView).setClipChildren(enabled);
        ((ViewGroup) holder.itemView).setClipToPadding(enabled);
    }

    private void onAnimationFinished() {
        enableViewClipping(true);
        // properties is null if onPrepareForAnimation never ran, and then only the clipping is
        // restored.
        if (properties != null) {
            properties.applyEndState(holder);
        }
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        if (propertiesAnimator != null) {
            // Cancelling can run the listener's cancel path, and onAnimationFinished is then
            // called again here. This is harmless, because it only sets fixed final values.
            propertiesAnimator.cancel();
        }
        onAnimationFinished();
        return true;
    }

    /* animation props */

    private static final String PROPERTY_TRANSLATION_X = "translationX";
    private static final String PROPERTY_TRANSLATION_Y = "translationY";
    private static final String PROPERTY_WIDTH = "width";
    private static final String PROPERTY_HEIGHT = "height";
    private static final String PROPERTY_TEXT_COLOR = "textColor";
    private static final String PROPERTY_BACKGROUND_ALPHA = "backgroundAlpha";
    private static final String PROPERTY_PADDING_LEFT = "paddingLeft";
    private static final String PROPERTY_PADDING_RIGHT = "paddingRight";
    private static final String PROPERTY_PADDING_TOP = "paddingTop";
    private static final String PROPERTY_PADDING_BOTTOM = "paddingBottom";
    private static final String PROPERTY_SCALE = "scale";
    private static final String PROPERTY_TIME_TRANSLATION = "timeTranslation";

    /**
     * Start and target values for one run, taken from the input field (start) and from the
     * laid-out bubble (target).
     */
    private static class Properties {
        private final int startWidth;
        private final int targetWidth;
        private final int startHeight;
        private final int targetHeight;

        private final float startTranslationX;
        private final float targetTranslationX;
        private final float startTranslationY;
        private final float targetTranslationY;

        private final float startTimeTranslation;
        private final float targetTimeTranslation;

        private final int startPaddingLeft;
        private final int targetPaddingLeft;
        private final int startPaddingRight;
        private final int targetPaddingRight;
        private final int startPaddingTop;
        private final int targetPaddingTop;
        private final int startPaddingBottom;
        private final int targetPaddingBottom;

        private final int startTextColor;
        private final int targetTextColor;

        private final int startBackgroundAlpha;
        private final int targetBackgroundAlpha;

        private final Drawable originalBackground;
        /**
         * Layer 0 is the copy of the input-field background and layer 1 is the bubble's original
         * background instance; the cross-fade depends on this order.
         */
        private final LayerDrawable backgroundLayers; // edit text background copy under the original message background

        Properties(EditText editText, Rect preEditTextBounds,
                          MyMessageViewHolder messageHolder, Rect postMessageLayoutBounds) {

            // replicate EditText view params to our message layout
            startWidth = preEditTextBounds.width();
            targetWidth = postMessageLayoutBounds.width();
            startHeight = preEditTextBounds.height();
            targetHeight = postMessageLayoutBounds.height();

            // start aligned to the edit text's bottom right corner
            startTranslationX = preEditTextBounds.right - postMessageLayoutBounds.right;
            targetTranslationX = 0;
            startTranslationY = preEditTextBounds.bottom - postMessageLayoutBounds.bottom;
            targetTranslationY = 0;

            // The label starts pushed down by its own height and slides up to 0. A hidden label,
            // or one with zero height, gives 0 and is skipped later.
            startTimeTranslation = messageHolder.timeView.getVisibility() == View.VISIBLE
                    ? messageHolder.timeView.getHeight() // start shifted down by its own height
                    : 0;
            targetTimeTranslation = 0;

            startPaddingLeft = editText.getPaddingLeft();
            targetPaddingLeft = messageHolder.messageLayout.getPaddingLeft();
            startPaddingRight = editText.getPaddingRight();
            targetPaddingRight = messageHolder.messageLayout.getPaddingRight();
            startPaddingTop = editText.getPaddingTop();
            targetPaddingTop = messageHolder.messageLayout.getPaddingTop();
            startPaddingBottom = editText.getPaddingBottom();
            targetPaddingBottom = messageHolder.messageLayout.getPaddingBottom();

            // Uses each ColorStateList's default colour, so pressed or focused states have no
            // effect on the animated colour.
            startTextColor = editText.getTextColors().getDefaultColor();
            targetTextColor = messageHolder.messageView.getTextColors().getDefaultColor();

            // The background alpha goes from 0 (only the input-field look shows) to 255 (only the
            // original bubble background shows).
            startBackgroundAlpha = 0x00;
            targetBackgroundAlpha = 0xFF;

            originalBackground = messageHolder.messageLayout.getBackground();

            // a new instance of the edit text background,
            // so its alpha can be changed independently
            backgroundLayers = new LayerDrawable(
                    new Drawable[]{
                            editText.getBackground().getConstantState().newDrawable(),
                            originalBackground}
            );
        }

        /**
         * Creates {@link PropertyValuesHolder} for the given property:
         *      ints - size, paddings and background alpha
         *      floats - translations and scale
         *      ARGB - text color
         *
         * @param propertyName name
         * @return correctly configured {@link PropertyValuesHolder} instance
         */
        PropertyValuesHolder createPropertyValuesHolder(String propertyName) {
            // The value types must match the casts in the update listeners. ofInt values are read
            // as int, ofFloat values as float, and the ARGB-evaluated colour is an Integer read as
            // int.
            switch (propertyName) {
                case PROPERTY_TIME_TRANSLATION:
                    return PropertyValuesHolder.ofFloat(propertyName, startTimeTranslation, targetTimeTranslation);
                case PROPERTY_TRANSLATION_X:
                    return PropertyValuesHolder.ofFloat(propertyName, startTranslationX, targetTranslationX);
                case PROPERTY_TRANSLATION_Y:
                    return PropertyValuesHolder.ofFloat(propertyName, startTranslationY, targetTranslationY);
                case PROPERTY_WIDTH:
                    return PropertyValuesHolder.ofInt(propertyName, startWidth, targetWidth);
                case PROPERTY_HEIGHT:
                    return PropertyValuesHolder.ofInt(propertyName, startHeight, targetHeight);
                case PROPERTY_PADDING_LEFT:
                    return PropertyValuesHolder.ofInt(propertyName, startPaddingLeft, targetPaddingLeft);
                case PROPERTY_PADDING_RIGHT:
                    return PropertyValuesHolder.ofInt(propertyName, startPaddingRight, targetPaddingRight);
                case PROPERTY_PADDING_TOP:
                    return PropertyValuesHolder.ofInt(propertyName, startPaddingTop, targetPaddingTop);
                case PROPERTY_PADDING_BOTTOM:
                    return PropertyValuesHolder.ofInt(propertyName, startPaddingBottom, targetPaddingBottom);
                case PROPERTY_TEXT_COLOR:
                    return PropertyValuesHolder.ofObject(propertyName, ArgbEvaluatorCompat.getInstance(), startTextColor, targetTextColor);
                case PROPERTY_BACKGROUND_ALPHA:
                    return PropertyValuesHolder.ofInt(propertyName, startBackgroundAlpha, targetBackgroundAlpha);
                case PROPERTY_SCALE:
                    // Scale is in the slow phase, which spans the whole duration. It goes from 1
                    // to 0.9 at the 60% point, which is where the fast phase ends, then back to 1.
                    return PropertyValuesHolder.ofKeyframe(propertyName,
                            Keyframe.ofFloat(0f, 1f),
                            Keyframe.ofFloat(FAST_PHASE_FRACTION, 0.9f),
                            Keyframe.ofFloat(1f, 1f));
                default:
                    throw new IllegalArgumentException("Unknown property: " + propertyName);
            }
        }

        /**
         * Gives the bubble the input field's look at once, so the first frame matches what was on
         * screen. It also hides the time label and shifts it down when it had been visible.
         */
        void applyStartState(MyMessageViewHolder messageHolder) {
            messageHolder.messageLayout.setTranslationX(startTranslationX);
            messageHolder.messageLayout.setTranslationY(startTranslationY);
            messageHolder.messageLayout.setPadding(
                    startPaddingLeft, startPaddingTop, startPaddingRight, startPaddingBottom);
            messageHolder.messageView.setTextColor(startTextColor);
            messageHolder.messageLayout.setBackground(backgroundLayers);
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) messageHolder.messageLayout.getLayoutParams();
            // Fixed pixel sizes stand in for the normal layout size until applyEndState sets
            // WRAP_CONTENT again.
            layoutParams.width = startWidth;
            layoutParams.height = startHeight;
            messageHolder.messageLayout.requestLayout();

            if (startTimeTranslation != 0) {
                messageHolder.timeView.setTranslationY(startTimeTranslation);
                messageHolder.timeView.setVisibility(View.INVISIBLE);
            }
        }

        void applyEndState(MyMessageViewHolder messageHolder) {
            messageHolder.messageLayout.setScaleX(1f);
            messageHolder.messageLayout.setScaleY(1f);
            messageHolder.messageLayout.setTranslationX(targetTranslationX);
            messageHolder.messageLayout.setTranslationY(targetTranslationY);
            messageHolder.messageLayout.setPadding(
                    targetPaddingLeft, targetPaddingTop, targetPaddingRight, targetPaddingBottom);
            messageHolder.messageView.setTextColor(targetTextColor);
            // Layer 1 of the cross-fade is this same instance and its alpha was animated, so it is
            // set back to fully opaque before it is reused alone.
            originalBackground.setAlpha(targetBackgroundAlpha);
            messageHolder.messageLayout.setBackground(originalBackground); // restore the original background instance
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) messageHolder.messageLayout.getLayoutParams();
            // WRAP_CONTENT lets the bubble size itself to its content again instead of keeping the
            // measured snapshot.
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            messageHolder.messageLayout.requestLayout();

            // Only undoes the time-label change when applyStartState made one.
            if (startTimeTranslation != 0) {
                messageHolder.timeView.setTranslationY(targetTimeTranslation);
                messageHolder.timeView.setVisibility(View.VISIBLE);
            }
        }
    }
}
