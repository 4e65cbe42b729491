/*
 * Holds an event card as Jackson reads it. Both dates go through JsonUtils.FullDateDeserializer,
 * the icon is a nested object with a single url key, and unknown keys are dropped at both levels.
 */
package com.brivivel.android.app.model.events;

import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Date;

/**
 * What an event's card shows: its name, its dates and its icon.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventCard {

    private final String name;
    /**
     * Only reading goes through FullDateDeserializer; the accessor carries no serializer, so
     * writing uses the mapper's own Date handling.
     */
    private final Date startDate;
    private final Date endDate;
    private final Icon icon;

    @JsonCreator
    public EventCard(@JsonProperty("name") String name,
                     @JsonProperty("startDate") @JsonDeserialize(using = JsonUtils.FullDateDeserializer.class) Date startDate,
                     @JsonProperty("endDate") @JsonDeserialize(using = JsonUtils.FullDateDeserializer.class) Date endDate,
                     @JsonProperty("icon") Icon icon) {
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.icon = icon;
    }

    @JsonProperty("name")
    public String name() {
        return name;
    }

    @JsonProperty("startDate")
    public Date startDate() {
        return startDate;
    }

    @JsonProperty("endDate")
    public Date endDate() {
        return endDate;
    }

    @JsonProperty("icon")
    public Icon icon() {
        return icon;
    }

    /**
     * Gives the icon its own object, so the url sits under the "icon" key as in
     * {"icon":{"url":...}}.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Icon {

        private final String url;

        @JsonCreator
        public Icon(@JsonProperty("url") String url) {
            this.url = url;
        }

        /**
         * Named getURL but marked with the "url" key, so Jackson writes "url" rather than the bean
         * name.
         */
        @JsonProperty("url")
        public String getURL() {
            return url;
        }
    }
}
