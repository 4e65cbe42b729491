package com.brivivel.android.app.model.events;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The server's answer to joinEvent: the user's attendee id and rev in the event.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JoinEventResult {
    public String id;
    public String rev;
}
