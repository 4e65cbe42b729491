package com.brivivel.android.app.model.events;

import com.brivivel.android.app.model.StreamResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The events the user has joined, and whether they hid others.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventsResponse extends StreamResponse<Event> {
    public boolean hasHidden;
}
