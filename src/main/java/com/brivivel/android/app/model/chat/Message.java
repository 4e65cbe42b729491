/*
 * Holds one chat message as an immutable, parcelable value, with its tracking status, content,
 * dates and flags. The builder defaults a message to loaded, seen and not deleted. Messages read
 * from JSON default to an empty conversationId, the LOADED status and a creation time. The with
 * methods return copies that differ in a single field. edited reports whether the message was
 * updated after it was created.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class Message implements Parcelable {

    public enum Status {
        LOADED, CREATED, SENDING, FAILED, SENT
    }

    @Nullable
    public abstract String id();

    @Nullable
    public abstract String tag();

    @Nullable
    public abstract String rev();

    public abstract String conversationId();

    public abstract String ownerId();

    public abstract Status status();

    public abstract MessageContent content();

    public abstract Date createdAt();

    @Nullable
    public abstract Date updatedAt();

    // True if the message has been seen
    public abstract boolean seen();

    public abstract boolean deleted();

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        // new Date() runs once, when the module is built, so every message parsed without
        // createdAt gets that same instant and not the moment it was parsed.
        return new $$AutoValue_Message.JacksonModule()
                .setDefaultConversationId("")
                .setDefaultStatus(Status.LOADED)
                .setDefaultCreatedAt(new Date());
    }

    public static Builder builder() {
        // New messages start as LOADED, seen and not deleted unless the caller changes them.
        return new $$$AutoValue_Message.Builder()
                .status(Status.LOADED)
                .seen(true)
                .deleted(false);
    }

    public abstract Builder toBuilder();

    /**
     * Needs a non-null updatedAt that is strictly later than createdAt: equal times mean not
     * edited.
     */
    public boolean edited() {
        return updatedAt() != null && createdAt().before(updatedAt());
    }

    public abstract Message withSeen(boolean seen);

    public abstract Message withTag(String tag);

    public abstract Message withStatus(Status status);

    @Override
    public String toString() {
        // Prints the message id, its text and the seen flag.
        return id() + " " + content().text() + " seen: " + seen();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);
        public abstract Builder tag(String tag);
        public abstract Builder rev(String rev);
        public abstract Builder conversationId(String conversationId);
        public abstract Builder ownerId(String profileId);
        public abstract Builder status(Status status);
        public abstract Builder content(MessageContent content);
        public abstract Builder createdAt(Date createdAt);
        public abstract Builder updatedAt(Date updatedAt);
        public abstract Builder seen(boolean seen);
        public abstract Builder deleted(boolean deleted);
        public abstract Message build();
    }
}
