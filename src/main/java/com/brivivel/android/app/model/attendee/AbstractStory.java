package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.model.notifications.NotificationItem;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A story about the user's posts (a like, a reply). The timeline's kinds of story are not in this
 * source set, so every story is read as this.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AbstractStory extends NotificationItem {

    private final String id;

    @JsonCreator
    public AbstractStory(@JsonProperty("id") String id) {
        this.id = id;
    }

    @JsonProperty("id")
    public String id() {
        return id;
    }

    @Override
    public String type() {
        return "story";
    }
}
