package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A header background whose bottom edge bulges down in a circular arc of the given radius; the curve
 * factor scales the bulge, 1 showing it whole and 0 flattening it.
 */
public class BottomCurveView extends View {

    private final Path clip = new Path();
    private float curveRadius;
    private float curveFactor = 1f;

    public BottomCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurveRadius(float curveRadius) {
        this.curveRadius = curveRadius;
        invalidate();
    }

    public void updateCurveFactor(float curveFactor) {
        this.curveFactor = curveFactor;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float halfWidth = width / 2;
        // depth of the full arc below its ends, scaled by the factor
        float depth = curveRadius > halfWidth
                ? (float) (curveRadius - Math.sqrt(curveRadius * curveRadius - halfWidth * halfWidth)) * curveFactor
                : 0;
        clip.reset();
        clip.addRect(0, 0, width, height - depth, Path.Direction.CW);
        if (depth > 0) {
            float radius = (halfWidth * halfWidth + depth * depth) / (2 * depth);
            Path arc = new Path();
            arc.addCircle(halfWidth, height - radius, radius, Path.Direction.CW);
            clip.op(arc, Path.Op.UNION);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restore();
    }
}
