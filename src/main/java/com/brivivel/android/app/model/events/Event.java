/*
 * Holds one joined event as Jackson reads it through the annotated creator, dropping unknown keys.
 * Each accessor is marked with the key its value came from, so writing an Event gives back the
 * same four keys.
 */
package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.attendee.Attendee;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An event the user has joined: its card, whether they may enter it, and their attendee there
 * (null when they have none).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Event {

    private final String id;
    /**
     * A primitive, so a missing or null "access" key is read as false rather than null.
     */
    private final boolean access;
    /**
     * Null when the key is absent; callers must check it before use.
     */
    private final Attendee attendee;
    private final EventCard card;

    @JsonCreator
    public Event(@JsonProperty("id") String id, @JsonProperty("access") boolean access,
                 @JsonProperty("attendee") Attendee attendee, @JsonProperty("card") EventCard card) {
        this.id = id;
        this.access = access;
        this.attendee = attendee;
        this.card = card;
    }

    @JsonProperty("id")
    public String id() {
        return id;
    }

    @JsonProperty("access")
    public boolean access() {
        return access;
    }

    @JsonProperty("attendee")
    public Attendee attendee() {
        return attendee;
    }

    @JsonProperty("card")
    public EventCard card() {
        return card;
    }
}
