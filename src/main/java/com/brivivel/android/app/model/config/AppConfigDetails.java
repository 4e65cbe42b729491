package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The details of an app's config. type is "app" for a multi-event app (whose menu lists its
 * events), "event" for one event of it, "single-event" for an app of one event.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppConfigDetails implements ConfigDetails {

    private final String type;
    private final Appearance appearance;
    private final List<Feature> features;

    @JsonCreator
    public AppConfigDetails(@JsonProperty("type") String type, @JsonProperty("appearance") Appearance appearance,
                            @JsonProperty("features") List<Feature> features) {
        this.type = type;
        this.appearance = appearance;
        this.features = features;
    }

    @JsonProperty("type")
    public String type() {
        return type;
    }

    @Override
    @JsonProperty("appearance")
    public Appearance appearance() {
        return appearance;
    }

    @Override
    @JsonProperty("features")
    public List<Feature> features() {
        return features;
    }

    @Override
    @JsonIgnore
    public boolean isEventOrSingleEvent() {
        return "event".equals(type) || "single-event".equals(type);
    }
}
