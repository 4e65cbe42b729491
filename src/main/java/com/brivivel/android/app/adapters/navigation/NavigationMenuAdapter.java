/*
 * Builds the navigation menu as a sectioned list, with an optional header view at position 0
 * followed by section rows and their feature or event items. onCreateViewHolder maps each view
 * type back to a NavigationItem.Type to choose the holder. onBindViewHolder binds section rows and
 * content items but leaves the header untouched. createItems wraps a section's raw data into
 * NavigationItems tagged with that section's content type and id.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.SectionedList;
import com.brivivel.android.app.adapters.sections.SectionedListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Built-in full-content type = HEADER - represents header view
 */
public class NavigationMenuAdapter extends SectionedListAdapter<NavigationItem, NavigationSection, AbstractNavigationViewHolder> {

    /**
     * Holds 1 when a header view exists and 0 otherwise; it marks where the first section row can
     * appear.
     */
    private final int firstNonHeaderPosition;
    private final View headerView;

    public NavigationMenuAdapter(View headerView) {
        super(createList(headerView));
        this.headerView = headerView;
        this.firstNonHeaderPosition = headerView == null ? 0 : 1;
    }

    private static SectionedList<NavigationItem> createList(View headerView) {
        SectionedList<NavigationItem> items = new SectionedList<>(new ArrayList<NavigationItem>());
        if (headerView != null) {
            // The header is a placeholder item with a null payload and section id -1, kept at
            // index 0 so that its row type is HEADER.
            items.addUniqueItem(0, new NavigationItem(null, NavigationItem.Type.HEADER, -1));
        }
        return items;
    }

    @Override
    public AbstractNavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type is used as an index into the Type enum, so reordering that enum changes
        // which holder each type gets.
        switch (NavigationItem.Type.values()[viewType]) {
            case HEADER:
                // Every HEADER holder wraps the same headerView instance passed to the
                // constructor.
                return new HeaderViewHolder(headerView);
            case FEATURE:
                return new FeatureViewHolder(inflater.inflate(R.layout.adapter_item_navigatioin_feature, parent, false));
            case EVENT:
                return new EventViewHolder(inflater.inflate(R.layout.adapter_item_navigation_event, parent, false));
            case SECTION:
                return new SectionViewHolder(inflater.inflate(R.layout.adapter_item_navigation_section, parent, false));
            default:
                throw new IllegalArgumentException("Unknown view type");
        }
    }

    @Override
    public void onBindViewHolder(AbstractNavigationViewHolder holder, int position) {
        final NavigationItem item = (NavigationItem) getItems().get(position);
        switch (item.getType()) {
            case SECTION:
                final NavigationSection section = (NavigationSection) item.get();
                holder.onBindData(section);
                // Only section rows have their visibility switched; feature and event rows keep
                // whatever visibility their layout gives them.
                holder.itemView.setVisibility(isSectionVisible(section, position) ? View.VISIBLE : View.GONE);
                break;
            case FEATURE:
            case EVENT:
                holder.onBindData(item.get());
                break;
        }
    }

    private boolean isSectionVisible(NavigationSection section, int position) {
        // For example, with a header the first non-header position is 1, so a section row at
        // position 1 is GONE unless it is HAPPENING_NOW, while section rows at every other
        // position are visible.
        return position != firstNonHeaderPosition || section == NavigationSection.HAPPENING_NOW;
    }

    @Override
    protected List<NavigationItem> createItems(NavigationSection section, Collection data) {
        // Each element of data becomes one item carrying the section's content type and id; for
        // example, three entries for BASIC_FEATURES give three FEATURE items with id 2.
        final List<NavigationItem> items = new ArrayList<>(data.size());
        for (Object o : data) {
            items.add(new NavigationItem(o, section.getContentType(), section.getId()));
        }
        return items;
    }
}
