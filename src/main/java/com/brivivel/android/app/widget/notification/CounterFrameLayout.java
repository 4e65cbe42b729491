/*
 * FrameLayout that paints a filled circle with a number at its top right, after drawing its
 * children, when the counter is switched on and the value is positive. Each setter stores its
 * value and invalidates, and dispatchDraw reads the current values. The badge's size follows the
 * text size.
 */
package com.brivivel.android.app.widget.notification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a counter badge at its top end corner over its child.
 */
public class CounterFrameLayout extends FrameLayout {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showCounter;
    private int counterValue;

    public CounterFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 11sp converted to pixels through scaledDensity, so the badge also follows the user's
        // font scale.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void showCounter(boolean show) {
        showCounter = show;
        invalidate();
    }

    public void setCounterColor(int color) {
        badgePaint.setColor(color);
        invalidate();
    }

    public void setCounterValue(int value) {
        counterValue = value;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the badge lies over them.
        super.dispatchDraw(canvas);
        if (showCounter && counterValue > 0) {
            // The radius equals the text size; at scaledDensity 3 that is 33px, giving a 66px
            // circle whose right edge meets the view's right edge and whose top meets its top.
            float radius = textPaint.getTextSize();
            float x = getWidth() - radius;
            canvas.drawCircle(x, radius, radius, badgePaint);
            // ascent is negative and descent positive, so subtracting half their sum moves the
            // baseline to centre the digits vertically on the circle.
            canvas.drawText(String.valueOf(counterValue), x, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
