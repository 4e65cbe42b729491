package com.brivivel.android.app.model.features.items;

import com.brivivel.android.app.data.Bookmarkable;

/**
 * A speaker of a guide feature; those features are not in this source set.
 */
public interface Speaker extends Bookmarkable {
}
