package com.brivivel.android.app.data;

/**
 * An item that the user can bookmark and that a note can be tagged with: it shows as a title and
 * an icon.
 */
public interface Bookmarkable {

    String getTitle();

    /**
     * The icon's address; null or empty when the item has none.
     */
    String getIconUrl();
}
