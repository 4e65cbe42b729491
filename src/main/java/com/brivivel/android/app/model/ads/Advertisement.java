/*
 * Immutable ad reference read from JSON through the annotated constructor. id and rev are stored
 * as given, null included, and written back under the same names, while unknown fields are
 * skipped.
 */
package com.brivivel.android.app.model.ads;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A sponsor's ad; revs order the ads as the server changed them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Advertisement {

    private final String id;
    private final String rev;

    @JsonCreator
    public Advertisement(@JsonProperty("id") String id, @JsonProperty("rev") String rev) {
        this.id = id;
        this.rev = rev;
    }

    @JsonProperty("id")
    public String id() {
        return id;
    }

    @JsonProperty("rev")
    public String rev() {
        return rev;
    }
}
