/*
 * Supplies the handle and bubble views, and their animation behaviors, for a RecyclerView fast
 * scroller. provideHandleView builds a plain view with an inset handle drawable, sized for the
 * scroller's orientation. provideBubbleView inflates the bubble, which provideBubbleTextView then
 * returns as a TextView. Both views are kept in fields because getBubbleOffset, the two behavior
 * factories and setBubbleVisibility read them later, so those calls rely on the provide methods
 * having run first.
 */
package com.brivivel.android.app.adapters.scrollviewprovider;

import android.graphics.drawable.InsetDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.Utils;
import com.futuremind.recyclerviewfastscroll.viewprovider.DefaultBubbleBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;
import com.futuremind.recyclerviewfastscroll.viewprovider.ViewBehavior;
import com.futuremind.recyclerviewfastscroll.viewprovider.VisibilityAnimationManager;

public class CustomScrollerViewProvider extends ScrollerViewProvider {

    protected View handleView;
    protected View bubbleView;

    @Override
    public View provideHandleView(ViewGroup container) {
        handleView = new View(getContext());

        // The inset applies only across the scroll axis: a vertical scroller insets left and
        // right, and a horizontal one insets top and bottom. The drawn handle is therefore thinner
        // than the clickable view.
        int verticalInset = 0;
        if (!getScroller().isVertical()) {
            verticalInset = getContext().getResources().getDimensionPixelSize(R.dimen.fastscroll__handle_inset);
        }

        int horizontalInset = 0;
        if (getScroller().isVertical()) {
            horizontalInset = getContext().getResources().getDimensionPixelSize(R.dimen.fastscroll__handle_inset);
        }

        InsetDrawable handleBackground = new InsetDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.fastscroll_handle),
                horizontalInset, verticalInset, horizontalInset, verticalInset);
        ViewCompat.setBackground(handleView, handleBackground);


        // Width and height swap with orientation: a vertical scroller uses clickable width by
        // handle height, and a horizontal scroller uses handle height by clickable width.
        int sizeW = getContext().getResources().getDimensionPixelSize(getScroller().isVertical()
                ? R.dimen.fastscroll__handle_clickable_width
                : R.dimen.fastscroll__handle_height);
        int sizeH = getContext().getResources().getDimensionPixelSize(getScroller().isVertical()
                ? R.dimen.fastscroll__handle_height
                : R.dimen.fastscroll__handle_clickable_width);

        ViewGroup.LayoutParams handleLP = new ViewGroup.LayoutParams(sizeW, sizeH);
        handleView.setLayoutParams(handleLP);

        return handleView;
    }

    @Override
    public View provideBubbleView(ViewGroup container) {
        bubbleView = LayoutInflater.from(getContext()).inflate(R.layout.fastscroll_bubble, container, false);
        return bubbleView;
    }

    @Override
    public TextView provideBubbleTextView() {
        // The root of the fastscroll_bubble layout must be a TextView, or this cast throws.
        return (TextView) bubbleView;
    }

    @Override
    public int getBubbleOffset() {
        // For example, a 40px-high handle and a 64px-high bubble give 40 / 2 - 64 = -44; the cast
        // truncates any fraction toward zero.
        if (getScroller().isVertical()) {
            // vertical
            return (int)( handleView.getHeight()  / 2f - bubbleView.getHeight() );
        } else {
            // horizontal
            return (int)( handleView.getWidth()  / 2f - bubbleView.getWidth() );
        }
    }


    @Override
    protected ViewBehavior provideHandleBehavior() {
        // The handle plays the custom_grab animator when grabbed and the custom_release animator
        // when released.
        return new CustomHandleBehavior(new CustomHandleBehavior.HandleAnimationManager.Builder(handleView)
                .withGrabAnimator(R.animator.custom_grab)
                .withReleaseAnimator(R.animator.custom_release)
                .build());
    }

    @Override
    protected ViewBehavior provideBubbleBehavior() {
        // The bubble's visibility animation uses pivot 1 on both axes.
        return new DefaultBubbleBehavior(
                new VisibilityAnimationManager.Builder(bubbleView).withPivotX(1f).withPivotY(1f).build()
        );
    }

    public void setBubbleVisibility(boolean visible) {
        // Nothing happens until provideBubbleView has created the bubble. The params are cast to
        // LinearLayout.LayoutParams, so the bubble must sit inside a LinearLayout. Hiding shrinks
        // it to 0x0 rather than changing its visibility, and showing restores a 64dp square.
        if (bubbleView != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bubbleView.getLayoutParams();

            layoutParams.height = visible ? Utils.dipToPixels(getContext(), 64f) : 0;
            layoutParams.width = visible ? Utils.dipToPixels(getContext(), 64f) : 0;

            bubbleView.setLayoutParams(layoutParams);
        }
    }

}
