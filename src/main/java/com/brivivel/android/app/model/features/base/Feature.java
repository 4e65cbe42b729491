package com.brivivel.android.app.model.features.base;

import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * One entry of the side menu: a feature of the config ("feature-people", "feature-schedule", ...),
 * read as the subclass that its type names, or one that the app adds itself.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "type",
        visible = true, defaultImpl = Feature.class)
@JsonSubTypes(@JsonSubTypes.Type(value = WebViewFeature.class, name = WebViewFeature.TYPE))
public class Feature {

    @JsonProperty("id")
    private String id;
    @JsonProperty("type")
    private String type;
    @JsonProperty("name")
    private String name;

    protected Feature() {
    }

    protected Feature(String id, String type, String name) {
        this.id = id;
        this.type = type;
        this.name = name;
    }

    public String id() {
        return id;
    }

    public String type() {
        return type;
    }

    public String name() {
        return name;
    }
}
