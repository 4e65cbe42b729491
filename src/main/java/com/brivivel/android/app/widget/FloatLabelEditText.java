/*
 * Stacks a 12sp label above an AppCompatEditText in a vertical LinearLayout. The label text comes
 * from the android:hint attribute in the layout XML. The field is built in code, so callers reach
 * it through getEditText or through the pass-through methods for text, errors and text watchers.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field with its label (the android:hint) always shown above it.
 */
public class FloatLabelEditText extends LinearLayout {

    private final AppCompatEditText editText;

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView label = new TextView(context);
        // Only android:hint is read, and the typed array is recycled right after use. A layout
        // without a hint leaves the label with null text, which shows as empty.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        label.setText(attributes.getText(0));
        attributes.recycle();
        label.setTextSize(12);
        editText = new AppCompatEditText(context);
        addView(label);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setError(CharSequence error) {
        editText.setError(error);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
