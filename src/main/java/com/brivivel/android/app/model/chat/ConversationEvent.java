/*
 * Immutable, parcelable value for an event, holding id, name and icon. Jackson builds it through
 * fromJson, which goes through the same builder so that every property starts as an empty string.
 * Unknown JSON keys are ignored.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

/**
 * The event a conversation belongs to, as the server sends it under "event".
 */
@AutoValue
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ConversationEvent implements Parcelable {

    @JsonProperty("id")
    public abstract String id();

    @JsonProperty("name")
    public abstract String name();

    @JsonProperty("icon")
    public abstract String icon();

    /**
     * A key missing from the JSON keeps the builder's empty string.
     */
    @JsonCreator
    static ConversationEvent fromJson(@JsonProperty("id") String id,
                                      @JsonProperty("name") String name,
                                      @JsonProperty("icon") String icon) {
        // A key that is absent or explicitly null leaves the builder's "" in place. For example,
        // {"id":"e1"} gives id "e1", name "" and icon "".
        Builder builder = builder();
        if (id != null) builder.id(id);
        if (name != null) builder.name(name);
        if (icon != null) builder.icon(icon);
        return builder.build();
    }

    public static Builder builder() {
        // Presetting all three properties means build never fails for a missing one, whatever the
        // caller leaves unset.
        return new $AutoValue_ConversationEvent.Builder()
                .id("")
                .name("")
                .icon("");
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);
        public abstract Builder name(String name);
        public abstract Builder icon(String icon);
        public abstract ConversationEvent build();
    }
}
