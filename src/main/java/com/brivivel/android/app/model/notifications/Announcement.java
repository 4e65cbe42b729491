/*
 * Holds an announcement notification, built from its id. NotificationItem supplies the text and
 * time, and the fixed name that type() returns is the one NotificationItem's subtype list maps to
 * this class.
 */
package com.brivivel.android.app.model.notifications;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An announcement of the event to its attendees.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Announcement extends NotificationItem {

    private final String id;

    @JsonCreator
    public Announcement(@JsonProperty("id") String id) {
        this.id = id;
    }

    /**
     * getId and id return the same field; only getId carries the JSON key.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    public String id() {
        return id;
    }

    @Override
    public String type() {
        return "announcement";
    }
}
