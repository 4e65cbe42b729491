/*
 * Holds a badge tag's id, name and creation time as read from JSON, with unknown keys ignored. The
 * fields are set only by the constructor, and there are no setters.
 */
package com.brivivel.android.app.model.profile.tags;

import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

/**
 * A tag that attendees can wear on their badge, such as an interest.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BadgeTagListItem {

    private final String id;
    private final String name;
    private final Date createdAt;

    @JsonCreator
    public BadgeTagListItem(@JsonProperty("id") String id, @JsonProperty("name") String name,
                            @JsonProperty("createdAt") @JsonDeserialize(using = JsonUtils.FullDateDeserializer.class) Date createdAt) {
        this.id = id;
        this.name = name;
        this.createdAt = createdAt;
    }

    @JsonProperty("id")
    public String id() {
        return id;
    }

    @JsonProperty("name")
    public String name() {
        return name;
    }

    @JsonProperty("createdAt")
    public Date createdAt() {
        return createdAt;
    }
}
