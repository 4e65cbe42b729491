package com.brivivel.android.app.model.events;

import java.util.Map;

/**
 * What joining an event gives: the user's attendee id and rev there, and any extras.
 */
public final class EventJoinResponse {

    private final String id;
    private final String rev;
    private final Map<?, ?> extras;

    private EventJoinResponse(String id, String rev, Map<?, ?> extras) {
        this.id = id;
        this.rev = rev;
        this.extras = extras;
    }

    public static EventJoinResponse create(String id, String rev, Map<?, ?> extras) {
        return new EventJoinResponse(id, rev, extras);
    }

    public String id() {
        return id;
    }

    public String rev() {
        return rev;
    }

    public Map<?, ?> extras() {
        return extras;
    }
}
