package com.brivivel.android.app.adapters.navigation;

import com.brivivel.android.app.adapters.sections.Item;
import com.brivivel.android.app.adapters.sections.ItemType;

/**
 * A row of the side menu: the header, a section's own row, a feature or an event, in the section
 * of the given id.
 */
public class NavigationItem extends Item<NavigationItem.Type> {

    /**
     * The ordinal is the view type.
     */
    public enum Type implements ItemType {
        HEADER,
        FEATURE,
        EVENT,
        SECTION;

        @Override
        public int getId() {
            return ordinal();
        }
    }

    private final int sectionId;

    public NavigationItem(Object data, Type type, int sectionId) {
        super(data, type);
        this.sectionId = sectionId;
    }

    public int getSectionId() {
        return sectionId;
    }
}
