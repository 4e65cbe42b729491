package com.brivivel.android.app.model.features.fake;

import com.brivivel.android.app.model.features.base.Feature;

/**
 * A menu entry that the app adds itself, not the config: the user's favorites and notes. It opens
 * without becoming the menu's selected item.
 */
public class FavoritesNotesFeature extends Feature {
}
