/*
 * A Picasso transformation that crops a bitmap to its centred square. It is stateless, so the one
 * shared instance can serve every request.
 */
package com.brivivel.android.app.transformation;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops a picture to the square at its centre.
 */
public class SquareInsetsTransformation implements Transformation {

    public static final SquareInsetsTransformation instance = new SquareInsetsTransformation();

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // An already square bitmap is returned as it is and is not recycled.
        if (size == source.getWidth() && size == source.getHeight()) {
            return source;
        }
        // For a 400x300 bitmap: size is 300, so the offsets are 50 and 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // A new bitmap replaces the source, so the source is recycled, as Picasso expects of a
        // transformation that replaces its input.
        source.recycle();
        return square;
    }

    @Override
    public String key() {
        // Picasso caches by this key, so it must differ from every other transformation's key.
        return "square";
    }
}
