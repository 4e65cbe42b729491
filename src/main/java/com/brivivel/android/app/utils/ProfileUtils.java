/*
 * Interprets profile status strings: a verification status becomes a boolean, and invite statuses
 * feed three display predicates that share the status constants below. The two nested Jackson
 * deserializers turn a JSON string field into a Boolean or an EmailVerified value. They trim the
 * text first and fall back to a fixed default when the token is not a string or is blank after
 * trimming.
 */
package com.brivivel.android.app.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.util.Locale;

public class ProfileUtils {

    /**
     * The switch statements below compare against these exact, case-sensitive values, so "Issued"
     * matches none of them.
     */
    public static final String PRECREATED_INVITE_STATUS = "precreated";
    public static final String ISSUED_INVITE_STATUS = "issued";
    public static final String ACCEPTED_INVITE_STATUS = "accepted";
    public static final String REJECTED_INVITE_STATUS = "rejected";
    public static final String CLAIMED_INVITE_STATUS = "claimed";

    /**
     * Returns 'false' only for the "unverified" verification status.
     */
    public static boolean isVerified(@NonNull String verificationStatus) {
        // The comparison is case-sensitive: "Unverified" or any unknown status counts as verified.
        return !verificationStatus.equals("unverified");
    }

    /**
     * Returns 'true' for the precreated, issued, accepted and rejected invite statuses.
     */
    public static boolean isPrecreated(@Nullable String inviteStatus) {

        // No invite status means not precreated; "claimed" and any unknown value reach the default
        // branch and also give false.
        if (inviteStatus == null) return false;

        switch (inviteStatus) {
            case PRECREATED_INVITE_STATUS:
            case ISSUED_INVITE_STATUS:
            case ACCEPTED_INVITE_STATUS:
            case REJECTED_INVITE_STATUS:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns 'false' for the issued and rejected invite statuses, 'true' otherwise.
     */
    public static boolean isPrecreatedShowable(@Nullable String inviteStatus) {
        // Null, "precreated", "claimed" and unknown values are all showable.
        if (inviteStatus == null) return true;

        switch (inviteStatus) {
            case ISSUED_INVITE_STATUS:
            case REJECTED_INVITE_STATUS:
                return false;
            case ACCEPTED_INVITE_STATUS:
            default:
                return true;
        }
    }

    /**
     * Always returns 'true', whatever the invite status.
     */
    public static boolean isAbleToChat(@Nullable String inviteStatus) {
        return true;
    }

    /**
     * Example: the string "  unverified " trims to "unverified" and yields false. An empty string,
     * a number or a boolean token all yield true.
     */
    public static class VerifiedDeserializer extends JsonDeserializer<Boolean> {

        @Override
        public Boolean deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            if (p.getCurrentToken() == JsonToken.VALUE_STRING) {
                final String str = p.getText().trim();
                // A blank string after trimming skips isVerified and falls through to the default
                // of true.
                if (str.length() != 0) {
                    return ProfileUtils.isVerified(str);
                }
            }
            return true;
        }
    }

    public static class EmailVerifiedDeserializer extends JsonDeserializer<EmailVerified> {

        @Override
        public EmailVerified deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            if (p.getCurrentToken() == JsonToken.VALUE_STRING) {
                final String str = p.getText().trim();
                if (str.length() != 0) {
                    // Lower-casing with a fixed English locale makes "PENDING" map to pending on
                    // every device, whatever the default locale. Enum.valueOf throws
                    // IllegalArgumentException for a name with no matching constant, such as
                    // "expired", and that exception leaves deserialize.
                    return EmailVerified.valueOf(str.toLowerCase(Locale.ENGLISH));
                }
            }
            // Non-string tokens and blank strings default to unverified rather than null.
            return EmailVerified.unverified;
        }
    }

    /**
     * The constants are lower-case so they match the lower-cased strings passed to valueOf above.
     */
    public enum EmailVerified {
        verified,
        unverified,
        skipped,
        pending
    }
}
