/*
 * Immutable, serializable slice of an attendee read from JSON: when it was created, the profile
 * id, and the name, position and company. Each value is stored as given, so any may be null, and
 * is written back under the same key; unknown keys are ignored.
 */
package com.brivivel.android.app.model.attendee;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * An attendee reduced to what lists of recent attendees and mentions show.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendeeStripped implements Serializable {

    /**
     * createdAt() returns this same Date object, so a change a caller makes to it shows in every
     * later read.
     */
    private final Date createdAt;
    private final String profileId;
    private final String name;
    private final String position;
    private final String company;

    @JsonCreator
    public AttendeeStripped(@JsonProperty("createdAt") Date createdAt, @JsonProperty("profileId") String profileId,
                            @JsonProperty("name") String name, @JsonProperty("position") String position,
                            @JsonProperty("company") String company) {
        this.createdAt = createdAt;
        this.profileId = profileId;
        this.name = name;
        this.position = position;
        this.company = company;
    }

    @JsonProperty("createdAt")
    public Date createdAt() {
        return createdAt;
    }

    @JsonProperty("profileId")
    public String profileId() {
        return profileId;
    }

    @JsonProperty("name")
    public String name() {
        return name;
    }

    @JsonProperty("position")
    public String position() {
        return position;
    }

    @JsonProperty("company")
    public String company() {
        return company;
    }
}
