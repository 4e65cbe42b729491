package com.brivivel.android.app.model.features.guide;

import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;

/**
 * The schedule: a feature whose sessions the global search regroups by day. Its sessions, and
 * the screens that show them, are not in this source set, so the config is never read as one.
 */
public abstract class ScheduleFeature extends Feature implements SearchableFeature<SearchableItem> {
}
