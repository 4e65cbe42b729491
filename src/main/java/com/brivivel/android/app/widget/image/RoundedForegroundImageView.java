package com.brivivel.android.app.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A rounded image that a tap can land on, showing a foreground over the picture.
 */
public class RoundedForegroundImageView extends RoundedImageView {

    public RoundedForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
