package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Bookmarkable;

/**
 * An exhibitor of a guide feature; those features are not in this source set.
 */
public interface Exhibitor extends Bookmarkable {
}
