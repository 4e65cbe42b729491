package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.SearchableItem;

import java.util.List;

/**
 * A feature whose items the global search looks through.
 */
public interface SearchableFeature<I extends SearchableItem> {

    List<I> getSearchableItems();
}
