package com.brivivel.android.app.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A text watcher that does nothing until a subclass overrides one of its calls.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
