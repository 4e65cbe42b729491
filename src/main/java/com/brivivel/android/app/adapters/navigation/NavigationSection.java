/*
 * Defines the four fixed sections of the navigation menu. Each section has an id, a flag for
 * whether its row shows a divider, an optional title resource and the type given to its content
 * items. createSectionItem builds the SECTION row that SectionViewHolder renders.
 */
package com.brivivel.android.app.adapters.navigation;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.Section;

public class NavigationSection extends Section<NavigationItem> {

    /**
     * HAPPENING_NOW is the only section with a title and without a divider, and the only one whose
     * items are EVENT rather than FEATURE.
     */
    public static NavigationSection HAPPENING_NOW =
            new NavigationSection(0, false, R.string.navigation_menu_section_happening_now, NavigationItem.Type.EVENT);

    public static NavigationSection BASIC_EVENT_FEATURES =
            new NavigationSection(1, true, NavigationItem.Type.FEATURE);

    public static NavigationSection BASIC_FEATURES =
            new NavigationSection(2, true, NavigationItem.Type.FEATURE);

    public static NavigationSection CUSTOM_FEATURES =
            new NavigationSection(3, true, NavigationItem.Type.FEATURE);

    private final boolean withDivider;
    private final NavigationItem.Type contentType;

    private NavigationSection(int id, boolean withDivider, NavigationItem.Type contentType) {
        super(id);
        this.withDivider = withDivider;
        this.contentType = contentType;
    }

    private NavigationSection(int id, boolean withDivider, int titleId, NavigationItem.Type contentType) {
        // Only this constructor passes a title resource to the base Section; the other constructor
        // passes the id alone.
        super(id, titleId);
        this.withDivider = withDivider;
        this.contentType = contentType;
    }

    public boolean isWithDivider() {
        return withDivider;
    }

    public NavigationItem.Type getContentType() {
        return contentType;
    }

    @Override
    public NavigationItem createSectionItem() {
        // The section is its own row payload, and NavigationMenuAdapter casts it back to
        // NavigationSection when binding.
        return new NavigationItem(this, NavigationItem.Type.SECTION, getId());
    }
}
