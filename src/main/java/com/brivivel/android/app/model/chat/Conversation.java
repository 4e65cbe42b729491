/*
 * Holds one chat conversation as an immutable, parcelable value: its type, description, messages,
 * participants, permissions, unread count and dates. Both the Jackson module and the builder fill
 * in defaults, so sparse JSON or partial construction still yields a value. Parsing the type
 * accepts any casing of the enum names. sortParticipantsByLastSeen gives a copy with the
 * participants reordered: those with a lastSeen come first in text order, and the rest follow by
 * join date.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@AutoValue
@SuppressWarnings("auto")
public abstract class Conversation implements Parcelable {

    public abstract String id();

    public abstract String rev();

    /**
     * Uses the case-insensitive reader below, so "Public" and "PUBLIC" both map to PUBLIC.
     */
    @JsonDeserialize(using = ConversationTypeDeserializer.class)
    public abstract ConversationType type();

    public abstract String lastCleared();

    public abstract ConversationEvent event();

    /**
     * Read from the JSON key "content".
     */
    @JsonProperty("content")
    @Nullable
    public abstract ConversationDescription description();

    public abstract List<Message> messages();

    public abstract List<ChatParticipant> participants();

    public abstract List<String> permissions();

    public abstract int unread();

    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    public abstract Date createdAt();

    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    public abstract Date updatedAt();

    public abstract boolean muted();

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        // Missing lists become empty lists and a missing updatedAt becomes the epoch. Fields such
        // as lastCleared get no default here.
        return new $AutoValue_Conversation.JacksonModule()
                .setDefaultMessages(Collections.<Message>emptyList())
                .setDefaultParticipants(Collections.<ChatParticipant>emptyList())
                .setDefaultPermissions(Collections.<String>emptyList())
                .setDefaultUpdatedAt(new Date(0));
    }

    public static Builder builder() {
        // Sets every property except lastCleared, which has no default, so build fails unless
        // lastCleared is set.
        return new $$AutoValue_Conversation.Builder()
                .id("")
                .rev("")
                .event(ConversationEvent.builder().build())
                .description(ConversationDescription.builder().build())
                .type(ConversationType.DIRECT)
                .messages(Collections.<Message>emptyList())
                .participants(Collections.<ChatParticipant>emptyList())
                .permissions(Collections.<String>emptyList())
                .unread(0)
                .muted(false)
                .createdAt(new Date(0))
                .updatedAt(new Date(0));
    }

    /**
     * Returns this unchanged when there are no participants or when the order is already sorted,
     * so callers can compare identity to see whether anything moved.
     */
    public Conversation sortParticipantsByLastSeen() {
        if (!participants().isEmpty()) {
            List<ChatParticipant> list = new ArrayList<>(participants());
            // Sorts a copy because the stored list may be immutable; the sort is stable, so
            // entries that compare equal keep their order.
            Collections.sort(list, new ParticipantsLastSeenComparator());
            if (!list.equals(participants())) {
                return toBuilder().participants(list).build();
            }
        }
        return this;
    }

    private static class ParticipantsLastSeenComparator implements Comparator<ChatParticipant> {
        @Override
        public int compare(ChatParticipant left, ChatParticipant right) {
            // Two participants without a lastSeen are ordered by joinedAt, earliest first: one who
            // joined at time 3 comes before one who joined at time 5.
            if (left.lastSeen() == null && right.lastSeen() == null) {
                return left.joinedAt().compareTo(right.joinedAt());
            }

            // Any participant without a lastSeen goes after one that has it.
            if (left.lastSeen() == null) {
                return 1;
            }

            if (right.lastSeen() == null) {
                return -1;
            }

            // lastSeen is compared as text, so the order follows character order rather than a
            // parsed time. Equal values fall back to the name.
            int compare = left.lastSeen().compareTo(right.lastSeen());
            if (compare == 0) {
                return left.name().compareTo(right.name());
            }

            return compare;
        }
    }

    /**
     * Reads the conversation type from a case-insensitive string value.
     */
    static class ConversationTypeDeserializer extends JsonDeserializer<ConversationType> {
        @Override
        public ConversationType deserialize(JsonParser p, DeserializationContext ctxt)
                throws IOException {
            // Trims and upper-cases the text in the English locale, so " private " becomes
            // PRIVATE. Text that matches no constant makes valueOf throw IllegalArgumentException,
            // while a blank string or a non-string token throws IllegalStateException.
            if (p.getCurrentToken() == JsonToken.VALUE_STRING) {
                String text = p.getText().trim();
                if (text.length() != 0) {
                    return ConversationType.valueOf(text.toUpperCase(Locale.ENGLISH));
                }
            }
            throw new IllegalStateException("Unable to find conversation type");
        }
    }
    /**
     * Copies all fields into a builder; sortParticipantsByLastSeen uses it to replace just the
     * participant list.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);
        public abstract Builder rev(String rev);
        public abstract Builder type(ConversationType type);
        public abstract Builder lastCleared(String lastCleared);
        public abstract Builder event(ConversationEvent event);
        public abstract Builder description(ConversationDescription description);
        public abstract Builder messages(List<Message> messages);
        public abstract Builder participants(List<ChatParticipant> participants);
        public abstract Builder permissions(List<String> permissions);
        public abstract Builder unread(int unread);
        public abstract Builder createdAt(Date createdAt);
        public abstract Builder updatedAt(Date updatedAt);
        public abstract Builder muted(boolean muted);
        public abstract Conversation build();
    }
}
