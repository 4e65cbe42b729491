/*
 * Draws one vertical coloured bar per track colour, side by side. Measuring asks for 4dp per
 * colour, but drawing splits the actual width evenly, so the bars stretch or shrink when the
 * layout gives a different width.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.brivivel.android.app.utils.Utils;

/**
 * Vertical strokes side by side, one per track colour, 4dp wide each unless the layout sets a width.
 */
public class TracksStrokesView extends View {

    private final Paint paint = new Paint();
    private final int strokeWidth;
    private int[] trackColors = new int[0];

    public TracksStrokesView(Context context) {
        super(context);
        strokeWidth = Utils.dipToPixels(context, 4);
    }

    public void setTrackColors(int[] trackColors) {
        this.trackColors = trackColors;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 3 colours and 4dp at 12px, it asks for 36px; an AT_MOST spec can cap this and an
        // EXACTLY spec replaces it.
        setMeasuredDimension(resolveSize(strokeWidth * trackColors.length, widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // max(1, ...) avoids dividing by zero; with no colours the loop draws nothing.
        float stroke = (float) getWidth() / Math.max(1, trackColors.length);
        for (int i = 0; i < trackColors.length; i++) {
            paint.setColor(trackColors[i]);
            canvas.drawRect(i * stroke, 0, (i + 1) * stroke, getHeight(), paint);
        }
    }
}
