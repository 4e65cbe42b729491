/*
 * Holds the text of a message as an immutable, parcelable value. When read from JSON, missing text
 * becomes an empty string. The builder sets no default, so text must be given before build.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MessageContent implements Parcelable {

    public abstract String text();

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        // An absent "text" field becomes an empty string.
        return new $AutoValue_MessageContent.JacksonModule()
                .setDefaultText("");
    }

    public static Builder builder() {
        return new $$AutoValue_MessageContent.Builder();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder text(String text);
        public abstract MessageContent build();
    }
}
