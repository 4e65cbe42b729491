/*
 * Describes one member of a chat conversation as an immutable, parcelable value, readable from
 * JSON. Jackson maps the JSON key "participantId" onto id, and joinedAt is parsed with a full-date
 * deserializer. Participants can also be built from an attendee or a user profile: the badge
 * attributes are copied, the participant is marked as joining now, and lastSeen is left empty.
 * Conversation sorts participants by lastSeen, then by joinedAt, then by name.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class ChatParticipant implements Parcelable {

    /**
     * Read from the JSON key "participantId", not "id".
     */
    @NonNull
    @JsonProperty("participantId")
    public abstract String id();

    @NonNull
    public abstract String firstName();

    @NonNull
    public abstract String lastName();

    @NonNull
    public abstract String name();

    @NonNull
    public abstract String icon();

    @NonNull
    public abstract String company();

    @NonNull
    public abstract String position();

    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    public abstract Date joinedAt();

    /**
     * The only nullable field. A null lastSeen places the participant after every participant with
     * a lastSeen when Conversation sorts them.
     */
    @Nullable
    public abstract String lastSeen();

    public abstract boolean left();

    public abstract boolean blocked();

    /**
     * A placeholder participant that is not blocked, has left, has no lastSeen and joined now. The
     * generated constructor takes the name before the first and last name, so its name "One More"
     * is its first and last name joined.
     */
    public static ChatParticipant stubParticipant() {
        return new AutoValue_ChatParticipant(
                "participantId",
                "One More",
                "One",
                "More",
                "",
                "" ,
                "",
                new Date(),
                null, false, true
        );
    }

    /**
     * Copies the profile id and the badge attributes, marks the participant as neither left nor
     * blocked, and sets joinedAt to the current time. A null badge attribute is rejected when the
     * builder sets a non-nullable property.
     */
    public static ChatParticipant from(Attendee attendee) {
        BadgeAttributes attrs = attendee.badge().attrs();
        return ChatParticipant.builder()
                .id(attendee.profile().id())
                .blocked(false)
                .left(false)
                .firstName(attrs.firstName())
                .lastName(attrs.lastName())
                .name(attrs.name())
                .icon(attrs.icon())
                .company(attrs.company())
                .position(attrs.position())
                .joinedAt(new Date())
                .lastSeen(null)
                .build();
    }

    /**
     * Builds the same participant shape as the attendee overload, but takes the id and badge
     * straight from the profile.
     */
    public static ChatParticipant from(Profile userProfile) {
        BadgeAttributes attrs = userProfile.badge().attrs();
        return ChatParticipant.builder()
                .id(userProfile.id())
                .blocked(false)
                .left(false)
                .firstName(attrs.firstName())
                .lastName(attrs.lastName())
                .name(attrs.name())
                .icon(attrs.icon())
                .company(attrs.company())
                .position(attrs.position())
                .joinedAt(new Date())
                .lastSeen(null)
                .build();
    }

    /**
     * No defaults are set on this module, unlike the other chat models.
     */
    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new $AutoValue_ChatParticipant.JacksonModule();
    }

    /**
     * Returns only the display name, so lists and adapters that print participants show the name.
     */
    @Override
    public String toString() {
        return name();
    }

    public static Builder builder() {
        return new $$AutoValue_ChatParticipant.Builder();
    }

    /**
     * Copies every field into a builder, so one field can change while the rest are kept.
     */
    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(String id);
        public abstract Builder firstName(String firstName);
        public abstract Builder lastName(String lastName);
        public abstract Builder name(String name);
        public abstract Builder icon(String icon);
        public abstract Builder company(String company);
        public abstract Builder position(String position);
        public abstract Builder joinedAt(Date joinedAt);
        public abstract Builder lastSeen(String lastSeen);
        public abstract Builder left(boolean left);
        public abstract Builder blocked(boolean blocked);
        public abstract ChatParticipant build();
    }
}
