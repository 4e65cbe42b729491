package com.brivivel.android.app.adapters.sections;

/**
 * The kind of a list row; its id is the row's view type.
 */
public interface ItemType {
    int getId();
}
