/*
 * Immutable answer read from JSON telling which filter options an attendee list may offer. Jackson
 * builds it through the annotated constructor: absent booleans arrive as false, and an absent tags
 * list becomes empty, so tags() and isEmpty never meet null. empty() matches a response with
 * nothing available.
 */
package com.brivivel.android.app.model.attendee;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collection;
import java.util.Collections;

/**
 * What an attendee list can be filtered by: the social networks that some attendee has, and the
 * ids of the tags that attendees carry.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AttendeeAvailableFilters {

    private final boolean twitterAvailable;
    private final boolean linkedinAvailable;
    private final boolean facebookAvailable;
    private final boolean chatterAvailable;
    private final Collection<String> tags;

    @JsonCreator
    public AttendeeAvailableFilters(@JsonProperty("twitterAvailable") boolean twitterAvailable,
                                    @JsonProperty("linkedinAvailable") boolean linkedinAvailable,
                                    @JsonProperty("facebookAvailable") boolean facebookAvailable,
                                    @JsonProperty("chatterAvailable") boolean chatterAvailable,
                                    @JsonProperty("tags") Collection<String> tags) {
        this.twitterAvailable = twitterAvailable;
        this.linkedinAvailable = linkedinAvailable;
        this.facebookAvailable = facebookAvailable;
        this.chatterAvailable = chatterAvailable;
        // The unmodifiable wrapper stops callers from changing the tags, but it is a view, so the
        // collection passed in is not copied.
        this.tags = tags == null ? Collections.<String>emptyList() : Collections.unmodifiableCollection(tags);
    }

    public static AttendeeAvailableFilters empty() {
        return new AttendeeAvailableFilters(false, false, false, false, null);
    }

    public boolean twitterAvailable() {
        return twitterAvailable;
    }

    public boolean linkedinAvailable() {
        return linkedinAvailable;
    }

    public boolean facebookAvailable() {
        return facebookAvailable;
    }

    public boolean chatterAvailable() {
        return chatterAvailable;
    }

    public Collection<String> tags() {
        return tags;
    }

    public boolean isEmpty() {
        // Example: only facebookAvailable set gives false, and all four flags false with tags
        // ["a"] also gives false.
        return !twitterAvailable && !linkedinAvailable && !facebookAvailable && !chatterAvailable && tags.isEmpty();
    }
}
