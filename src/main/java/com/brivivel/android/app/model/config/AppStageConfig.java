package com.brivivel.android.app.model.config;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An app stage's config as the server's hub snapshot answers it: status "not-modified" (no data)
 * when the asked tag is the current one's, else the config's tag and its details.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppStageConfig {

    private final String status;
    private final String tag;
    private final ConfigDetails data;

    @JsonCreator
    public AppStageConfig(@JsonProperty("status") String status, @JsonProperty("tag") String tag,
                          @JsonProperty("data") ConfigDetails data) {
        this.status = status;
        this.tag = tag;
        this.data = data;
    }

    @JsonProperty("status")
    public String status() {
        return status;
    }

    @JsonProperty("tag")
    public String tag() {
        return tag;
    }

    @JsonProperty("data")
    public ConfigDetails data() {
        return data;
    }
}
