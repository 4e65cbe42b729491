package com.brivivel.android.app.model.features.items;

/**
 * An item of a feature that the global search matches against its text.
 */
public interface SearchableItem {

    String getSearchableText();
}
