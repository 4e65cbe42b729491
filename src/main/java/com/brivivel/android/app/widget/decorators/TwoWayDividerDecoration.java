/*
 * Decorates a RecyclerView with two kinds of dividers, chosen by each row's view type. Rows of the
 * section type get the section drawable. Other rows get the list drawable when they match the list
 * type, or when no list type was given. The same choice drives getItemOffsets, which reserves the
 * divider's intrinsic height below the row, and onDraw, which paints the divider into that space
 * across the list's padded width.
 */
package com.brivivel.android.app.widget.decorators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one divider under the rows of the section view type and another under the list rows.
 */
public class TwoWayDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sentinel for "no list type given": while listViewType holds it, every row that is not a
     * section row gets the list divider.
     */
    private static final int ANY_OTHER_TYPE = Integer.MIN_VALUE;

    private final Drawable sectionDivider;
    private final int sectionViewType;
    private final Drawable listDivider;
    private final int listViewType;

    /**
     * The list divider goes under every row that is not of the section view type.
     */
    public TwoWayDividerDecoration(Context context, int sectionDividerRes, int sectionViewType, int listDividerRes) {
        this(context, sectionDividerRes, sectionViewType, listDividerRes, ANY_OTHER_TYPE);
    }

    public TwoWayDividerDecoration(Context context, int sectionDividerRes, int sectionViewType, int listDividerRes,
                                   int listViewType) {
        this.sectionDivider = ContextCompat.getDrawable(context, sectionDividerRes);
        this.sectionViewType = sectionViewType;
        this.listDivider = ContextCompat.getDrawable(context, listDividerRes);
        this.listViewType = listViewType;
    }

    private Drawable dividerFor(View child, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
        // A child with no holder takes INVALID_TYPE and is then matched like any other view type.
        int viewType = holder == null ? RecyclerView.INVALID_TYPE : holder.getItemViewType();
        // The section type is checked first, so if both types were equal, those rows would get the
        // section divider.
        if (viewType == sectionViewType) {
            return sectionDivider;
        }
        // With listViewType 2, a type-2 row gets listDivider and a type-3 row gets null; with the
        // sentinel, both get listDivider.
        return listViewType == ANY_OTHER_TYPE || viewType == listViewType ? listDivider : null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable divider = dividerFor(view, parent);
        // Only the bottom offset is set, to the divider height, so onDraw's bounds from the
        // child's bottom to bottom plus height fall in this reserved gap; a null divider reserves
        // 0.
        outRect.set(0, 0, 0, divider == null ? 0 : divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable divider = dividerFor(child, parent);
            if (divider != null) {
                // Starts at the child's bottom edge, inside the gap that getItemOffsets reserved.
                int top = child.getBottom();
                // Spans the list's width less its left and right padding; for example, width 1080
                // with 16px padding on each side draws from 16 to 1064.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }
}
