/*
 * An AppCompatEditText subclass with only the XML-inflation constructor, adding no behaviour of
 * its own.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field.
 */
public class BrivivelEditText extends AppCompatEditText {

    public BrivivelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
