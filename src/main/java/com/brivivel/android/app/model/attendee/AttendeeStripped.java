package com.brivivel.android.app.model.attendee;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * An attendee reduced to what lists of recent attendees show.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendeeStripped {

    private final Date createdAt;

    @JsonCreator
    public AttendeeStripped(@JsonProperty("createdAt") Date createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("createdAt")
    public Date createdAt() {
        return createdAt;
    }
}
