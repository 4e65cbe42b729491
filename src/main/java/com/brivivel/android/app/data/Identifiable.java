package com.brivivel.android.app.data;

/**
 * An item with an id that orders it in its stream.
 */
public interface Identifiable {
    String getId();
}
