package com.brivivel.android.app.adapters.sections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The rows of a sectioned list: the fixed items first (such as a header), then each section's
 * rows in the order of the sections' ids.
 */
public class SectionedList<I> {

    private final List<I> fixedItems;
    private final SortedMap<Integer, List<I>> sections = new TreeMap<>();
    private final List<I> items = new ArrayList<>();

    public SectionedList(List<I> fixedItems) {
        this.fixedItems = fixedItems;
        rebuild();
    }

    /**
     * Puts the item among the fixed ones at the index, unless it is there already.
     */
    public void addUniqueItem(int index, I item) {
        if (!fixedItems.contains(item)) {
            fixedItems.add(index, item);
            rebuild();
        }
    }

    /**
     * Replaces the rows of the section; no rows remove it.
     */
    public void setSection(int sectionId, List<I> rows) {
        if (rows.isEmpty()) {
            sections.remove(sectionId);
        } else {
            sections.put(sectionId, rows);
        }
        rebuild();
    }

    public List<I> getItems() {
        return Collections.unmodifiableList(items);
    }

    private void rebuild() {
        items.clear();
        items.addAll(fixedItems);
        for (List<I> rows : sections.values()) {
            items.addAll(rows);
        }
    }
}
