/*
 * Wraps a session id as an immutable value that Jackson reads from JSON and Java serialization can
 * write. Equality and hashing use the id alone, so two sessions with the same id, or two with a
 * null id, are equal and hash alike.
 */
package com.brivivel.android.app.model.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One of the sessions a profile is signed in with, known by its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ProfileSession implements Serializable {

    private final String id;

    @JsonCreator
    public ProfileSession(@JsonProperty("id") String id) {
        this.id = id;
    }

    @JsonProperty("id")
    public String id() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProfileSession && java.util.Objects.equals(id, ((ProfileSession) o).id);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(id);
    }
}
