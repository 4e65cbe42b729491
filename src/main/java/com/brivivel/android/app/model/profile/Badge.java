/*
 * Holds a badge's id and its attribute set as an immutable value. Jackson builds it from JSON
 * through the annotated constructor and ignores unknown keys, and Java serialization can write it,
 * as the profile parcel does.
 */
package com.brivivel.android.app.model.profile;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The badge of a profile or attendee: the attributes shown for them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Badge implements Serializable {

    private final String id;
    private final BadgeAttributes attrs;

    @JsonCreator
    public Badge(@JsonProperty("id") String id, @JsonProperty("attrs") BadgeAttributes attrs) {
        this.id = id;
        this.attrs = attrs;
    }

    @JsonProperty("id")
    public String id() {
        return id;
    }

    @JsonProperty("attrs")
    public BadgeAttributes attrs() {
        return attrs;
    }

    @Override
    public boolean equals(Object o) {
        // Two badges are equal when both id and attrs match, with null equal to null; hashCode
        // hashes the same two fields, so equal badges share a hash.
        return o instanceof Badge && java.util.Objects.equals(id, ((Badge) o).id)
                && java.util.Objects.equals(attrs, ((Badge) o).attrs);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(id, attrs);
    }
}
