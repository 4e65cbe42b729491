package com.brivivel.android.app.ui.navigation;

/**
 * Where an object that the global search found leads.
 */
public final class NavigationParams {

    private NavigationParams() {
    }

    /**
     * The search finds features, guide items, places and attendees; none of their screens is in
     * this source set, so no object leads anywhere and the caller ignores it.
     */
    public static SwitcherParams<?> fromObjectItem(Object item) {
        return null;
    }
}
