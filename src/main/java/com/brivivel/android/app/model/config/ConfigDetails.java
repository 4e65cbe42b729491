package com.brivivel.android.app.model.config;

import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;

/**
 * What a config holds: its appearance, the features that the menu lists and whether it is an
 * event's own config.
 */
@JsonDeserialize(as = AppConfigDetails.class)
public interface ConfigDetails {

    Appearance appearance();

    List<Feature> features();

    boolean isEventOrSingleEvent();
}
