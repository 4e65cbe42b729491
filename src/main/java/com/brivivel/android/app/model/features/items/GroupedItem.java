package com.brivivel.android.app.model.features.items;

/**
 * An item that its feature files under a group.
 */
public interface GroupedItem {
}
