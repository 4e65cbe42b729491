package com.brivivel.android.app.mvp.settings;

/**
 * Why the server refused a credentials change.
 */
public enum CredentialError {
    SECURITY_ERROR,
    PERMISSION_ERROR,
    EMAIL_ALREADY_USED_ERROR,
    UNKNOWN_ERROR
}
