/*
 * Drives the chat-details header as a collapse factor moves from 0 (expanded) to 1 (collapsed). It
 * fades the avatar and event views, slides the large group name toward the toolbar title position
 * while the title text slides in from the header position, and crossfades between the two text
 * views when the factor crosses 0.5. The constructor binds every view with ButterKnife from the
 * toolbar layout and then registers itself with the header frame, so all bound ids must already be
 * present. Translation distances are computed lazily from the laid-out views on the first update
 * and cached until resetTextTranslations clears them. The crossfade stays inactive until
 * enableTitleCrossfade(true) is called.
 */
package com.brivivel.android.app.widget.behavior.helpers;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.CollapsibleFrame;
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Action1;

public class ChatDetailsCollapseHelper implements CollapsibleFrame.CollapseHelper {

    @BindView(R.id.avatar_image_view)
    RoundedForegroundImageView headerIcon;
    @BindView(R.id.header_view)
    CollapsibleFrame headerView;
    @BindView(R.id.group_name)
    TextView headerText;
    @BindView(R.id.event_icon)
    RoundedImageView headerEventIcon;
    @BindView(R.id.event_name)
    TextView headerEventText;
    @BindView(R.id.title_text_view)
    TextView titleText;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * collapsed is true only after an update with a factor of exactly 1. halfCollapsed records
     * which side of 0.5 the factor was last on. Both start true.
     */
    private final AtomicBoolean collapsed;
    private final AtomicBoolean halfCollapsed;

    /**
     * Cached pixel distances. They are boxed so that null can mean "recompute on the next collapse
     * update".
     */
    private Integer verticalTranslation;
    private Integer verticalTitleTranslation;
    private Integer horizontalTranslation;

    private boolean allowTitleCrossfade;

    private final CustomCollapsingToolbarLayout toolbarLayout;

    public ChatDetailsCollapseHelper(CustomCollapsingToolbarLayout toolbarLayout) {
        ButterKnife.bind(this, toolbarLayout);
        this.toolbarLayout = toolbarLayout;
        this.collapsed = new AtomicBoolean(true);
        this.halfCollapsed = new AtomicBoolean(true);

        headerView.setCollapseHelper(this);
    }

    public boolean isCollapsed() {
        return collapsed.get();
    }

    /**
     * The next onCollapseFactorUpdate recomputes all three distances from whatever positions the
     * views then have. Call this when header or title geometry changes.
     */
    public void resetTextTranslations() {
        verticalTranslation = null;
        verticalTitleTranslation = null;
        horizontalTranslation = null;
        toolbarLayout.requestLayout();
    }

    @Override
    public void onFrameMeasured() {
        // Nothing to do
    }

    @Override
    public void onCollapseFactorUpdate(float factor) {
        calculateTranslations();
        // The alpha falls off steeply. For example, a factor of 0.2 gives 0.8^5 ≈ 0.33, and a
        // factor of 0.5 gives about 0.03.
        boolean isHalfCollapsed = factor > 0.5f;
        float alpha = (float) Math.pow(1 - factor, 5);
        this.collapsed.set(factor == 1f);
        headerIcon.setAlpha(alpha);
        headerEventIcon.setAlpha(alpha);
        headerEventText.setAlpha(alpha);
        // Both text views travel the same path. At factor 0, titleText is offset onto the header
        // text position. At factor 1, headerText is offset onto the title position and titleText
        // sits at rest. The crossfade decides which of the two is visible.
        headerText.setTranslationY(verticalTranslation * factor);
        titleText.setTranslationY(verticalTitleTranslation * (1f - factor));
        headerText.setTranslationX(-horizontalTranslation * factor);
        titleText.setTranslationX(horizontalTranslation * (1f - factor));
        // compareAndSet succeeds only when the stored side differs from the new side, so the
        // crossfade runs once per crossing of 0.5. Because the initial value is true, the first
        // update at or below 0.5 also triggers it.
        if (this.halfCollapsed.compareAndSet(!isHalfCollapsed, isHalfCollapsed)) {
            crossfadeTitle();
        }
    }

    private void crossfadeTitle() {
        if (allowTitleCrossfade) {
            // The incoming view fades in first over 150 ms, and only then is the other faded out,
            // so neither text is ever hidden at the same moment. The outgoing fade takes 150 ms
            // when collapsing and 300 ms when expanding.
            final View hideView = halfCollapsed.get() ? headerText : titleText;
            final long hideDuration = halfCollapsed.get() ? 150 : 300;
            (halfCollapsed.get() ? titleText : headerText).animate()
                    .alpha(1f)
                    .setDuration(150)
                    .withEndAction(() -> hideView.animate()
                            .alpha(0f)
                            .setDuration(hideDuration)
                            .start())
                    .start();
        }
    }

    private void calculateTranslations() {
        if (verticalTranslation == null) {
            // This is the offset from the title's toolbar-centred top to headerText's top. For
            // example, with headerText top 200, toolbar height 56 and title height 20, the result
            // is 200 − 18 = 182.
            verticalTitleTranslation = headerText.getTop() - (toolbar.getHeight() - titleText.getHeight()) / 2;
            // Example: with header height 300, headerText bottom 240, toolbar 56, title 20 and
            // headerText height 40, the result is 300 − 240 − 18 + 20 = 62.
            verticalTranslation = headerView.getHeight() - headerText.getBottom() - (toolbar.getHeight() -
                    titleText.getHeight()) / 2 + (headerText.getHeight() - titleText.getHeight());
        }
        if (horizontalTranslation == null) {
            // In RTL the right edges are aligned, in LTR the left edges. getHeaderTextOffset
            // shifts toward the start of a centred first line.
            if (toolbarLayout.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                horizontalTranslation = headerText.getRight() - getHeaderTextOffset() - titleText.getRight();
            } else {
                horizontalTranslation = headerText.getLeft() + getHeaderTextOffset() - titleText.getLeft();
            }
        }
    }

    private int getHeaderTextOffset() {
        if (headerText.getLineCount() > 1 && headerText.getLayout() != null) {
            final int width = (int) headerText.getPaint()
                    .measureText(headerText.getText().toString(), 0,
                            headerText.getLayout().getLineStart(1) - 1);
            return (headerText.getWidth() - width) / 2;
        }
        return 0;
    }

    /**
     * The callback receives false when the transition starts and true when it ends. The method is
     * static and uses no helper state.
     */
    public static void setTransitionListener(Transition transition, Action1<Boolean> callback) {
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition transition) {
                callback.call(false);
            }

            @Override
            public void onTransitionEnd(Transition transition) {
                callback.call(true);
            }
        });
    }

    /**
     * Enabling runs a crossfade at once, so text visibility matches the current halfCollapsed
     * side.
     */
    public void enableTitleCrossfade(boolean enabled) {
        allowTitleCrossfade = enabled;
        if (enabled) {
            crossfadeTitle();
        }
    }
}
