/*
 * Holds an immutable conversation record of thirteen values, plus a mutable Builder that assembles
 * one and a toBuilder() that turns an existing record back into a Builder. Values enter through
 * the package-private constructor or through Builder setters, and build() passes them to
 * AutoValue_Conversation. The overriding accessors read the values back, and some of them carry
 * Jackson annotations for JSON. Ten reference values are required and checked for null wherever
 * they are set, lastCleared alone may be null, and unread and muted are primitives. equals,
 * hashCode and toString all cover every value in the same declaration order.
 */
package com.brivivel.android.app.model.chat;

import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;
import java.util.List;

/**
 * Abstract, so instances come from a subclass such as AutoValue_Conversation, which build()
 * constructs; every field is final and set once in the constructor.
 */
abstract class $$AutoValue_Conversation extends Conversation {

    private final String id;
    private final String rev;
    private final ConversationEvent event;
    private final ConversationDescription description;
    private final ConversationType type;
    private final List<ChatParticipant> participants;
    private final List<Message> messages;
    private final int unread;
    private final boolean muted;
    private final List<String> permissions;
    private final Date createdAt;
    private final Date updatedAt;
    private final String lastCleared;

    /**
     * Checks each required argument in declaration order and throws NullPointerException naming
     * the first null one, e.g. a null rev with a non-null id fails with "Null rev". unread and
     * muted are primitives and need no check, and lastCleared is stored even when null. Lists and
     * dates keep the references passed in, so later changes the caller makes to them show through
     * the accessors.
     */
    $$AutoValue_Conversation(String id, String rev, ConversationEvent event, ConversationDescription description, ConversationType type, List<ChatParticipant> participants, List<Message> messages, int unread, boolean muted, List<String> permissions, Date createdAt, Date updatedAt, String lastCleared) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (rev == null) {
            throw new NullPointerException("Null rev");
        }
        this.rev = rev;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (participants == null) {
            throw new NullPointerException("Null participants");
        }
        this.participants = participants;
        if (messages == null) {
            throw new NullPointerException("Null messages");
        }
        this.messages = messages;
        this.unread = unread;
        this.muted = muted;
        if (permissions == null) {
            throw new NullPointerException("Null permissions");
        }
        this.permissions = permissions;
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        if (updatedAt == null) {
            throw new NullPointerException("Null updatedAt");
        }
        this.updatedAt = updatedAt;
        this.lastCleared = lastCleared;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String rev() {
        return rev;
    }

    @Override
    public ConversationEvent event() {
        return event;
    }

    /**
     * Jackson maps this value to the JSON key "content" rather than "description".
     */
    @JsonProperty("content")
    @Override
    public ConversationDescription description() {
        return description;
    }

    /**
     * Jackson reads this value through Conversation.ConversationTypeDeserializer instead of its
     * default handling.
     */
    @JsonDeserialize(using = Conversation.ConversationTypeDeserializer.class)
    @Override
    public ConversationType type() {
        return type;
    }

    @Override
    public List<ChatParticipant> participants() {
        return participants;
    }

    @Override
    public List<Message> messages() {
        return messages;
    }

    @Override
    public int unread() {
        return unread;
    }

    @Override
    public boolean muted() {
        return muted;
    }

    @Override
    public List<String> permissions() {
        return permissions;
    }

    /**
     * Both dates are read with JsonUtils.FullDateDeserializer and typed as java.util.Date;
     * updatedAt below repeats the same setup.
     */
    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    @Override
    public Date createdAt() {
        return createdAt;
    }

    @JsonDeserialize(as = Date.class, using = JsonUtils.FullDateDeserializer.class)
    @Override
    public Date updatedAt() {
        return updatedAt;
    }

    @Override
    public String lastCleared() {
        return lastCleared;
    }

    /**
     * Prints all thirteen values in declaration order, showing null for an absent lastCleared;
     * lists and nested values render through their own toString.
     */
    @Override
    public String toString() {
        return "Conversation{"
                + "id=" + id
                + ", "
                + "rev=" + rev
                + ", "
                + "event=" + event
                + ", "
                + "description=" + description
                + ", "
                + "type=" + type
                + ", "
                + "participants=" + participants
                + ", "
                + "messages=" + messages
                + ", "
                + "unread=" + unread
                + ", "
                + "muted=" + muted
                + ", "
                + "permissions=" + permissions
                + ", "
                + "createdAt=" + createdAt
                + ", "
                + "updatedAt=" + updatedAt
                + ", "
                + "lastCleared=" + lastCleared
                + "}";
    }

    /**
     * Accepts any Conversation, not only this class, and compares through that object's accessors;
     * the && chain stops comparing once a field differs. Required fields call equals directly
     * because the constructor rules out nulls, while primitives use ==.
     */
    @Override
    public boolean equals(Object o) {
        boolean __equal = true;
        if (o == this) {
            return true;
        }
        if (o instanceof Conversation) {
            Conversation that = (Conversation) o;
            __equal = __equal && (this.id.equals(that.id()));
            __equal = __equal && (this.rev.equals(that.rev()));
            __equal = __equal && (this.event.equals(that.event()));
            __equal = __equal && (this.description.equals(that.description()));
            __equal = __equal && (this.type.equals(that.type()));
            __equal = __equal && (this.participants.equals(that.participants()));
            __equal = __equal && (this.messages.equals(that.messages()));
            __equal = __equal && (this.unread == that.unread());
            __equal = __equal && (this.muted == that.muted());
            __equal = __equal && (this.permissions.equals(that.permissions()));
            __equal = __equal && (this.createdAt.equals(that.createdAt()));
            __equal = __equal && (this.updatedAt.equals(that.updatedAt()));
            // lastCleared is the only nullable value, so two nulls count as equal and null never
            // equals a non-null string.
            __equal = __equal && ((this.lastCleared == null) ? (that.lastCleared() == null) : this.lastCleared.equals(that.lastCleared()));
            return __equal;
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals: before each field h is multiplied by 1000003,
     * wrapping on int overflow, and is then XORed with that field's hash. Starting from h = 1, an
     * id of "a" (hash 97) gives 1000003 ^ 97 = 999970 after the first step. Objects that are equal
     * therefore hash alike, provided each field's own hashCode agrees with its equals.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= rev.hashCode();
        h *= 1000003;
        h ^= event.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= participants.hashCode();
        h *= 1000003;
        h ^= messages.hashCode();
        h *= 1000003;
        h ^= unread;
        h *= 1000003;
        // Uses the same two constants as Boolean.hashCode, so true adds 1231 and false adds 1237.
        h ^= muted ? 1231 : 1237;
        h *= 1000003;
        h ^= permissions.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= updatedAt.hashCode();
        h *= 1000003;
        // A null lastCleared contributes 0.
        h ^= (lastCleared == null) ? 0 : lastCleared.hashCode();
        return h;
    }

    /**
     * Returns a Builder pre-filled with every current value; changing the Builder leaves this
     * instance untouched, although the lists and dates are shared with it.
     */
    @Override
    public Conversation.Builder toBuilder() {
        return new $$AutoValue_Conversation.Builder(this);
    }

    /**
     * A mutable accumulator whose fields start null. Each setter returns this so that calls can be
     * chained, and the required setters reject null at once. The values are only checked as a
     * whole in build().
     */
    static final class Builder extends Conversation.Builder {
        private String id;
        private String rev;
        private ConversationEvent event;
        private ConversationDescription description;
        private ConversationType type;
        private List<ChatParticipant> participants;
        private List<Message> messages;
        /**
         * Boxed rather than primitive so that build() can tell an unset unread or muted (null)
         * from a set value of 0 or false.
         */
        private Integer unread;
        private Boolean muted;
        private List<String> permissions;
        private Date createdAt;
        private Date updatedAt;
        private String lastCleared;

        Builder() {
        }

        /**
         * Copies all thirteen values from an existing Conversation, boxing the int and the
         * boolean, so a builder made this way passes build() without any setter calls.
         */
        private Builder(Conversation source) {
            this.id = source.id();
            this.rev = source.rev();
            this.event = source.event();
            this.description = source.description();
            this.type = source.type();
            this.participants = source.participants();
            this.messages = source.messages();
            this.unread = source.unread();
            this.muted = source.muted();
            this.permissions = source.permissions();
            this.createdAt = source.createdAt();
            this.updatedAt = source.updatedAt();
            this.lastCleared = source.lastCleared();
        }

        @Override
        public Conversation.Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public Conversation.Builder rev(String rev) {
            if (rev == null) {
                throw new NullPointerException("Null rev");
            }
            this.rev = rev;
            return this;
        }

        @Override
        public Conversation.Builder event(ConversationEvent event) {
            if (event == null) {
                throw new NullPointerException("Null event");
            }
            this.event = event;
            return this;
        }

        @Override
        public Conversation.Builder description(ConversationDescription description) {
            if (description == null) {
                throw new NullPointerException("Null description");
            }
            this.description = description;
            return this;
        }

        @Override
        public Conversation.Builder type(ConversationType type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }

        @Override
        public Conversation.Builder participants(List<ChatParticipant> participants) {
            if (participants == null) {
                throw new NullPointerException("Null participants");
            }
            this.participants = participants;
            return this;
        }

        @Override
        public Conversation.Builder messages(List<Message> messages) {
            if (messages == null) {
                throw new NullPointerException("Null messages");
            }
            this.messages = messages;
            return this;
        }

        /**
         * Boxes into the Integer field; any int, negatives included, is accepted without a check.
         */
        @Override
        public Conversation.Builder unread(int unread) {
            this.unread = unread;
            return this;
        }

        @Override
        public Conversation.Builder muted(boolean muted) {
            this.muted = muted;
            return this;
        }

        @Override
        public Conversation.Builder permissions(List<String> permissions) {
            if (permissions == null) {
                throw new NullPointerException("Null permissions");
            }
            this.permissions = permissions;
            return this;
        }

        @Override
        public Conversation.Builder createdAt(Date createdAt) {
            if (createdAt == null) {
                throw new NullPointerException("Null createdAt");
            }
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public Conversation.Builder updatedAt(Date updatedAt) {
            if (updatedAt == null) {
                throw new NullPointerException("Null updatedAt");
            }
            this.updatedAt = updatedAt;
            return this;
        }

        /**
         * The only setter that accepts null, matching the unchecked constructor argument.
         */
        @Override
        public Conversation.Builder lastCleared(String lastCleared) {
            this.lastCleared = lastCleared;
            return this;
        }

        /**
         * Collects the name of every unset required value before failing, so one exception reports
         * all of them; lastCleared is never checked.
         */
        @Override
        public Conversation build() {
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.rev == null) {
                missing += " rev";
            }
            if (this.event == null) {
                missing += " event";
            }
            if (this.description == null) {
                missing += " description";
            }
            if (this.type == null) {
                missing += " type";
            }
            if (this.participants == null) {
                missing += " participants";
            }
            if (this.messages == null) {
                missing += " messages";
            }
            if (this.unread == null) {
                missing += " unread";
            }
            if (this.muted == null) {
                missing += " muted";
            }
            if (this.permissions == null) {
                missing += " permissions";
            }
            if (this.createdAt == null) {
                missing += " createdAt";
            }
            if (this.updatedAt == null) {
                missing += " updatedAt";
            }
            // With rev and muted unset, missing is " rev muted" and the message reads "Missing
            // required properties: rev muted".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed unread and muted are unboxed here, and the checks above guarantee they are
            // non-null.
            return new AutoValue_Conversation(
                    this.id,
                    this.rev,
                    this.event,
                    this.description,
                    this.type,
                    this.participants,
                    this.messages,
                    this.unread,
                    this.muted,
                    this.permissions,
                    this.createdAt,
                    this.updatedAt,
                    this.lastCleared);
        }
    }

}
