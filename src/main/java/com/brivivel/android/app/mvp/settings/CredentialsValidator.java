package com.brivivel.android.app.mvp.settings;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks credentials before they are sent: an email login, a password of at least
 * MIN_PASSWORD_LENGTH characters, and its confirmation typed the same.
 */
public class CredentialsValidator {

    private static final int MIN_PASSWORD_LENGTH = 6;

    public enum ValidationResult {
        SUCCESS,
        INVALID_EMAIL,
        EMPTY_PASSWORD,
        SHORT_PASSWORD,
        PASSWORDS_DO_NOT_MATCH
    }

    /**
     * A new login with its password and the password typed again.
     */
    public ValidationResult validate(String login, String password, String confirmation) {
        ValidationResult result = validate(login, password);
        return result != ValidationResult.SUCCESS ? result : validatePassword(password, confirmation);
    }

    /**
     * A login with the current password that confirms it.
     */
    public ValidationResult validate(String login, String password) {
        if (TextUtils.isEmpty(login) || !Patterns.EMAIL_ADDRESS.matcher(login.trim()).matches()) {
            return ValidationResult.INVALID_EMAIL;
        }
        return TextUtils.isEmpty(password) ? ValidationResult.EMPTY_PASSWORD : ValidationResult.SUCCESS;
    }

    public ValidationResult validatePassword(String password, String retypedPassword) {
        if (TextUtils.isEmpty(password)) {
            return ValidationResult.EMPTY_PASSWORD;
        }
        if (password.length() < MIN_PASSWORD_LENGTH) {
            return ValidationResult.SHORT_PASSWORD;
        }
        return password.equals(retypedPassword) ? ValidationResult.SUCCESS : ValidationResult.PASSWORDS_DO_NOT_MATCH;
    }
}
