/*
 * Wraps another drawable and makes its corners look rounded by erasing them. draw renders the
 * wrapped content into an offscreen layer, then fills four small corner paths with a CLEAR paint.
 * Radii are stored as start/end values. enableRtL and the setters map them to physical left/right
 * corners and rebuild only the affected Path. Each path is built around a local origin, and draw
 * moves the canvas to each corner in turn before painting it. Layout-direction changes, whether
 * from the framework or from setRtL, re-map every corner.
 */
package com.brivivel.android.app.utils;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.graphics.drawable.DrawableWrapper;

@SuppressLint("RestrictedApi")
public class RoundedCornersDrawable extends DrawableWrapper {

    /**
     * Example: the darker highlight colour is used both for the selected state and for the ripple
     * colour.
     */
    public static RoundedCornersDrawable rippleDrawable(@ColorInt int backgroundColor) {

        int highlightColor = ColorUtils.darkerColor(backgroundColor);
        StateListDrawable content = new StateListDrawable();
        // StateListDrawable picks the first entry whose state set matches. The empty set matches
        // every state, so the selected entry must be added before it.
        content.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(highlightColor));
        content.addState(new int[]{}, new ColorDrawable(backgroundColor));

        // With a null mask, the ripple is bounded by the content layer.
        Drawable ripple = new RippleDrawable(ColorStateList.valueOf(highlightColor),
                content, null);

        return new RoundedCornersDrawable(ripple);
    }

    public static RoundedCornersDrawable colorDrawable(@ColorInt int color) {
        ColorDrawable colorDrawable = new ColorDrawable(color);
        return new RoundedCornersDrawable(colorDrawable);
    }

    /**
     * Logical radii in start/end terms. Zero means a square corner, and its path is left empty.
     */
    private float topStart;
    private float topEnd;
    private float bottomEnd;
    private float bottomStart;

    private boolean isRtL;

    /**
     * CLEAR sets the layer's pixels under each path to transparent, so the paint colour has no
     * visible effect.
     */
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path leftTopCorner;
    private final Path rightTopCorner;
    private final Path rightBottomCorner;
    private final Path leftBottomCorner;

    public RoundedCornersDrawable(Drawable drawable) {
        super(drawable);
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        cornerPaint.setColor(Color.BLACK);
        leftTopCorner = new Path();
        rightTopCorner = new Path();
        rightBottomCorner = new Path();
        leftBottomCorner = new Path();
    }

    /**
     * Unlike onLayoutDirectionChanged, this public path requests its own redraw.
     */
    public void setRtL(boolean rtL) {
        enableRtL(rtL);
        invalidateSelf();
    }

    /**
     * Example: with topStart = 10 and topEnd = 0, right-to-left gives a top-left radius of 0 and a
     * top-right radius of 10.
     */
    private void enableRtL(boolean rtL) {
        isRtL = rtL;
        updateTopLeftCorner(isRtL ? topEnd : topStart);
        updateTopRightCorner(isRtL ? topStart : topEnd);
        updateBottomRightCorner(isRtL ? bottomStart : bottomEnd);
        updateBottomLeftCorner(isRtL ? bottomEnd : bottomStart);
    }

    /**
     * The shape runs from the corner point (0,0) down to (0,r). It follows the circle inscribed in
     * (0,0,2r,2r) from its leftmost point at 180° clockwise by 90° to its top point (r,0), then
     * closes back to (0,0). Filling it erases the area outside the arc.
     */
    private void updateTopLeftCorner(float radius) {
        leftTopCorner.reset();
        if (radius != 0f) {
            RectF arc = new RectF(0, 0, 2 * radius, 2 * radius);
            leftTopCorner.lineTo(0, radius);
            leftTopCorner.arcTo(arc, 180, 90, false);
            leftTopCorner.close();
        }
    }

    /**
     * Local origin sits at x = right - r. The arc runs from the top point (0,0) of the circle
     * centred at (0,r), sweeping to its rightmost point (r,r). The line then goes to the corner at
     * (r,0).
     */
    private void updateTopRightCorner(float radius) {
        rightTopCorner.reset();
        if (radius != 0f) {
            RectF arc = new RectF(-radius, 0, radius, 2 * radius);
            rightTopCorner.arcTo(arc, 270, 90, true);
            rightTopCorner.lineTo(radius, 0);
            rightTopCorner.close();
        }
    }

    /**
     * Local origin sits at (right - r, bottom - r). The arc runs from (r,0) to (0,r) around the
     * origin, and the line goes to the corner at (r,r).
     */
    private void updateBottomRightCorner(float radius) {
        rightBottomCorner.reset();
        if (radius != 0f) {
            RectF arc = new RectF(-radius, -radius, radius, radius);
            rightBottomCorner.arcTo(arc, 0, 90, true);
            rightBottomCorner.lineTo(radius, radius);
            rightBottomCorner.close();
        }
    }

    /**
     * Local origin sits at (0, bottom - r). The arc of the circle centred at (r,0) runs from (r,r)
     * to (0,0), and the line goes to the corner at (0,r).
     */
    private void updateBottomLeftCorner(float radius) {
        leftBottomCorner.reset();
        if (radius != 0f) {
            RectF arc = new RectF(0, -radius, 2 * radius, radius);
            leftBottomCorner.arcTo(arc, 90, 90, true);
            leftBottomCorner.lineTo(0, radius);
            leftBottomCorner.close();
        }
    }

    /**
     * The setters store the logical value and rebuild only the physical corner it maps to now. For
     * example, in right-to-left mode topStart rebuilds the top-right path. Each setter returns
     * this so calls can be chained.
     */
    public RoundedCornersDrawable setTopStartRadius(float topStart) {
        this.topStart = topStart;
        if (isRtL) {
            updateTopRightCorner(topStart);
        } else {
            updateTopLeftCorner(topStart);
        }

        invalidateSelf();
        return this;
    }

    public RoundedCornersDrawable setTopEndRadius(float topEnd) {
        this.topEnd = topEnd;
        if (isRtL) {
            updateTopLeftCorner(topEnd);
        } else {
            updateTopRightCorner(topEnd);
        }

        invalidateSelf();
        return this;
    }

    public RoundedCornersDrawable setBottomEndRadius(float bottomEnd) {
        this.bottomEnd = bottomEnd;
        if (isRtL) {
            updateBottomLeftCorner(bottomEnd);
        } else {
            updateBottomRightCorner(bottomEnd);
        }

        invalidateSelf();
        return this;
    }

    public RoundedCornersDrawable setBottomStartRadius(float bottomStart) {
        this.bottomStart = bottomStart;
        if (isRtL) {
            updateBottomRightCorner(bottomStart);
        } else {
            updateBottomLeftCorner(bottomStart);
        }

        invalidateSelf();
        return this;
    }

    @Override
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        // Returning true tells the framework that the appearance changed, so it redraws.
        enableRtL(View.LAYOUT_DIRECTION_RTL == layoutDirection);
        return true;
    }

    @Override
    public boolean isAutoMirrored() {
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The CLEAR paint erases only pixels inside this layer, so the wrapped drawable loses its
        // corners while whatever lies beneath on the target canvas stays intact.
        int saveLayer = canvas.saveLayer(
                getBounds().left, getBounds().top,
                getBounds().right, getBounds().bottom,
                null,
                Canvas.ALL_SAVE_FLAG);

        super.draw(canvas);

        // Radii are re-read from the current direction, so they always agree with how the paths
        // were last built.
        float leftTop = getTopLeftRadius();
        if (leftTop != 0) {
            canvas.drawPath(leftTopCorner, cornerPaint);
        }

        float rightTop = getTopRightRadius();

        // Translations accumulate. The origins end up at (right - rt, 0), then (right - rb, bottom
        // - rb), then (0, bottom - lb), matching where each corner path was built.
        canvas.translate(getBounds().right - rightTop, 0);
        if (rightTop != 0) {
            canvas.drawPath(rightTopCorner, cornerPaint);
        }

        float rightBottom = getBottomRightRadius();

        canvas.translate(rightTop - rightBottom, getBounds().bottom - rightBottom);
        if (rightBottom != 0) {
            canvas.drawPath(rightBottomCorner, cornerPaint);
        }

        float leftBottom = getBottomLeftRadius();

        canvas.translate(rightBottom - getBounds().right, rightBottom - leftBottom);
        if (leftBottom != 0) {
            canvas.drawPath(leftBottomCorner, cornerPaint);
        }

        // Restoring composites the layer onto the canvas and also undoes the three translations.
        canvas.restoreToCount(saveLayer);
    }

    private float getTopLeftRadius() {
        return isRtL ? topEnd : topStart;
    }

    private float getTopRightRadius() {
        return isRtL ? topStart : topEnd;
    }

    private float getBottomRightRadius() {
        return isRtL ? bottomStart : bottomEnd;
    }

    private float getBottomLeftRadius() {
        return isRtL ? bottomEnd : bottomStart;
    }
}
