package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

/**
 * One item of the user's notifications, read by its "type": an announcement of the event, or a
 * story about the user's posts, each with its text and time. The type is also a plain property,
 * so that a list written by its items' own classes (as the datasets store it) is read back.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type")
@JsonSubTypes({
        @JsonSubTypes.Type(value = Announcement.class, name = "announcement"),
        @JsonSubTypes.Type(value = AbstractStory.class, name = "story")})
public abstract class NotificationItem {

    @JsonProperty("text")
    private String text;
    @JsonProperty("createdAt")
    @JsonDeserialize(using = JsonUtils.FullDateDeserializer.class)
    private Date createdAt;

    @JsonProperty("type")
    public abstract String type();

    public String text() {
        return text;
    }

    public Date createdAt() {
        return createdAt;
    }
}
