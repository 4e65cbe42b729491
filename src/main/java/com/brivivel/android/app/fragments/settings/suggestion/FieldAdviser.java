package com.brivivel.android.app.fragments.settings.suggestion;

import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.widget.ToggleImageButton;

/**
 * Offers a suggested value for one profile field: the field shows the suggestion, and its toggle
 * button switches between the suggestion (checked) and the field's own value. The button shows only
 * while a suggestion differs from the own value.
 */
public abstract class FieldAdviser {

    private final ToggleImageButton revertButton;
    private String original;
    private String suggestion;
    private FieldState state = FieldState.NONE;

    protected FieldAdviser(ToggleImageButton revertButton) {
        this.revertButton = revertButton;
        revertButton.setVisibility(View.GONE);
        revertButton.setOnClickListener(v -> updateState(state == FieldState.SUGGESTED ? FieldState.ORIGINAL : FieldState.SUGGESTED));
    }

    /**
     * Puts the value in the field's view.
     */
    protected abstract void showValue(String value);

    public void advise(String original, String suggestion) {
        this.original = original;
        this.suggestion = suggestion;
        updateState(hasSuggestion() ? FieldState.SUGGESTED : FieldState.NONE);
    }

    public FieldState getState() {
        return state;
    }

    public void updateState(FieldState state) {
        this.state = state;
        if (state == FieldState.SUGGESTED) {
            showValue(suggestion);
        } else if (state == FieldState.ORIGINAL) {
            showValue(original);
        }
        revertButton.setVisibility(hasSuggestion() ? View.VISIBLE : View.GONE);
        revertButton.setChecked(state == FieldState.SUGGESTED);
    }

    private boolean hasSuggestion() {
        return !TextUtils.isEmpty(suggestion) && !TextUtils.equals(original, suggestion);
    }
}
