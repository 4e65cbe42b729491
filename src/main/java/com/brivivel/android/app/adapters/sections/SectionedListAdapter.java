package com.brivivel.android.app.adapters.sections;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a SectionedList: a section with data shows its own row and one row
 * per element; one without data shows nothing. A row's view type is its type's id.
 */
public abstract class SectionedListAdapter<I extends Item<?>, S extends Section<I>, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final SectionedList<I> list;

    protected SectionedListAdapter(SectionedList<I> list) {
        this.list = list;
    }

    public List<I> getItems() {
        return list.getItems();
    }

    public void setSectionData(S section, Collection data) {
        List<I> rows = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            rows.add(section.createSectionItem());
            rows.addAll(createItems(section, data));
        }
        list.setSection(section.getId(), rows);
        notifyDataSetChanged();
    }

    protected abstract List<I> createItems(S section, Collection data);

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getType().getId();
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }
}
