package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.GroupedItem;

/**
 * A feature that may file its items under named groups.
 */
public interface GroupedFeature {

    boolean isGrouped();

    String getGroupName(GroupedItem item);
}
