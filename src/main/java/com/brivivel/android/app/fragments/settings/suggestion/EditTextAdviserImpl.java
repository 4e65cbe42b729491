/*
 * Links a suggestion adviser to a text field: values the adviser shows are written into the field,
 * and any other text change marks the field CUSTOM. The showing flag tells the two kinds of change
 * apart.
 */
package com.brivivel.android.app.fragments.settings.suggestion;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivivel.android.app.widget.FloatLabelEditText;
import com.brivivel.android.app.widget.ToggleImageButton;

/**
 * Advises a text field; typing in it makes its state CUSTOM.
 */
public class EditTextAdviserImpl extends FieldAdviser {

    private final FloatLabelEditText editText;
    private boolean showing;

    public EditTextAdviserImpl(FloatLabelEditText editText, ToggleImageButton revertButton) {
        super(revertButton);
        this.editText = editText;
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made by showValue are skipped, and a field already CUSTOM is not updated
                // again on each keystroke.
                if (!showing && getState() != FieldState.CUSTOM) {
                    updateState(FieldState.CUSTOM);
                }
            }
        });
    }

    @Override
    protected void showValue(String value) {
        // Set around setText because the watcher's afterTextChanged can fire during that call;
        // without it, showing a suggestion would at once turn the field CUSTOM.
        showing = true;
        editText.setText(value);
        showing = false;
    }
}
