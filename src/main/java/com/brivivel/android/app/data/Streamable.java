package com.brivivel.android.app.data;

import java.util.List;

/**
 * One chunk of a paged stream: its items and the cursor of the next chunk ("0" after the last).
 */
public interface Streamable<I extends Identifiable> {
    String getCursor();

    List<I> getItems();
}
