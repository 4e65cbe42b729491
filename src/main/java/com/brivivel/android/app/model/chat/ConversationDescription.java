/*
 * Holds a conversation's title and picture as an immutable, parcelable value. Both default to
 * empty strings, whether the value is read from JSON or made with the builder, so neither is ever
 * missing.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConversationDescription implements Parcelable {

    @NonNull
    public abstract String title();

    @NonNull
    public abstract String picture();

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        // An absent title or picture in the JSON becomes an empty string.
        return new $AutoValue_ConversationDescription.JacksonModule()
                .setDefaultTitle("")
                .setDefaultPicture("");
    }

    public static Builder builder() {
        return new $$AutoValue_ConversationDescription.Builder()
                .title("")
                .picture("");
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder title(String title);
        public abstract Builder picture(String picture);

        public abstract ConversationDescription build();
    }
}
