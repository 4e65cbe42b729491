package com.brivivel.android.app.model.features.items;

import android.graphics.Color;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A track of a schedule, which marks its sessions with its colour.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Track {

    @JsonProperty("color")
    private String color;

    /**
     * The track's colour ("#RRGGBB") as a colour int.
     */
    public int parseColor() {
        return Color.parseColor(color);
    }
}
