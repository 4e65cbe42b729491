package com.brivivel.android.app.model.features.items;

/**
 * A place of a map feature, as the search reports it when opened; the maps are not in this
 * source set.
 */
public interface Place {

    String featureId();

    String type();

    String id();

    /**
     * The icon of the place's group, shown beside it.
     */
    String getGroupIcon();
}
