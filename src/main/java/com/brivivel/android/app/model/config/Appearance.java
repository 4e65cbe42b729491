/*
 * Holds a config's two colours as Jackson reads them: the creator takes both keys by name, unknown
 * keys are dropped, and each accessor is marked with the same key, so writing an Appearance gives
 * back the keys it was read from.
 */
package com.brivivel.android.app.model.config;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The colours a config gives the app, as "#RRGGBB" strings; either may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Appearance {

    /**
     * Kept as the raw string with no check of its form; a missing key leaves it null.
     */
    private final String backgroundColor;
    private final String foregroundColor;

    @JsonCreator
    public Appearance(@JsonProperty("backgroundColor") String backgroundColor,
                      @JsonProperty("foregroundColor") String foregroundColor) {
        this.backgroundColor = backgroundColor;
        this.foregroundColor = foregroundColor;
    }

    @JsonProperty("backgroundColor")
    public String backgroundColor() {
        return backgroundColor;
    }

    @JsonProperty("foregroundColor")
    public String foregroundColor() {
        return foregroundColor;
    }
}
