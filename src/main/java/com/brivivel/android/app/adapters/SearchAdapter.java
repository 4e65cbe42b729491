/*
 * Renders one flat mixed list as search results: strings are section titles and every other object
 * a row, bound by its kind. The same list feeds the sticky header, which asks getSectionTitle for
 * the section covering a position. setItems replaces the list whole, while updateSettings only
 * stores the hub settings used to format attendee subtitles, so they take effect on the next bind.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The global search's results: each String is the title of the section of the rows after it,
 * every other object a row that can be clicked.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.RowHolder>
        implements StickyHeaderLayout.SectionedAdapter {

    /**
     * Strings get the section layout, anything else the row layout.
     */
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final List<Object> items = new ArrayList<>();
    /**
     * Null until updateSettings is called, and passed as it is to the attendee subtitle
     * formatting.
     */
    private HubSettings settings;
    private Action1<Object> onItemClickListener;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(Action1<Object> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSectionHeaderLayout() {
        return R.layout.adapter_item_search_section;
    }

    public void updateSettings(HubSettings settings) {
        this.settings = settings;
    }

    public void setItems(List<Object> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public String getSectionTitle(int position) {
        // Walks back to the nearest string: for ["People", a, b, "Features", c], position 2 gives
        // "People" and position 4 gives "Features"; rows before the first title, in a list not
        // starting with one, give null.
        for (int i = position; i >= 0; i--) {
            if (items.get(i) instanceof String) {
                return (String) items.get(i);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof String ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION) {
            // Both layouts share one holder type; only the view id used for the title differs.
            return new RowHolder(LayoutInflater.from(context).inflate(getSectionHeaderLayout(), parent, false),
                    R.id.section_title);
        }
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_search, parent, false), R.id.title);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            holder.title.setText((String) item);
            return;
        }
        // Only attendee rows compute a subtitle; every other kind passes null to setValueOrHide.
        String subtitle = null;
        if (item instanceof Attendee) {
            Attendee attendee = (Attendee) item;
            // Each attendee attribute is read through nullSafe with null as its fallback.
            holder.title.setText(Utils.nullSafe(() -> attendee.badge().attrs().name(), null));
            subtitle = Utils.getAttendeeCompanyPosition(context,
                    Utils.nullSafe(() -> attendee.badge().attrs().company(), null),
                    Utils.nullSafe(() -> attendee.badge().attrs().position(), null), settings);
        } else if (item instanceof Feature) {
            holder.title.setText(((Feature) item).name());
        } else if (item instanceof SearchableItem) {
            holder.title.setText(((SearchableItem) item).getSearchableText());
        } else {
            // Any other object shows its toString, and a null item shows "null".
            holder.title.setText(String.valueOf(item));
        }
        Utils.setValueOrHide(subtitle, holder.subtitle);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so after items move
            // the click reports the item now under the row; NO_POSITION means the holder has no
            // current item and the click is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.call(items.get(adapterPosition));
            }
        });
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        RowHolder(View itemView, int titleId) {
            super(itemView);
            title = itemView.findViewById(titleId);
            // Section rows never use subtitle, since their bind returns after setting the title.
            subtitle = itemView.findViewById(R.id.subtitle);
        }
    }
}
