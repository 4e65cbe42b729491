package com.brivivel.android.app.fragments.settings.suggestion;

/**
 * What a profile field shows: its own value with no suggestion offered (NONE), the suggested value
 * (SUGGESTED), its own value with a suggestion offered (ORIGINAL), or what the user entered (CUSTOM).
 */
public enum FieldState {
    NONE,
    SUGGESTED,
    ORIGINAL,
    CUSTOM
}
