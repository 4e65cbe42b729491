package com.brivivel.android.app.model.timeline;

import com.brivivel.android.app.model.attendee.Attendee;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A post or photo of the timeline with its thread: here, the likes it got.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TimelineThread {
    public List<Like> likes;

    /**
     * One attendee's like; a moderator may have hidden it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Like {
        public Attendee owner;
        public Hidden hidden;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Hidden {
        @JsonProperty("status")
        private boolean status;

        public boolean status() {
            return status;
        }
    }
}
