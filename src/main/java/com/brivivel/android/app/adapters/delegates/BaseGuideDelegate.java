/*
 * Lets an adapter-delegates list choose a row type by the class of its item. A subclass passes the
 * class it handles, and the delegate claims each position whose item is an instance of it,
 * subclasses included, then hands that item and position to bindItem.
 */
package com.brivivel.android.app.adapters.delegates;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import java.util.List;

/**
 * A row type of a guide list: the items of one class, each bound by bindItem.
 */
public abstract class BaseGuideDelegate extends AdapterDelegate<List<Object>> {

    private final Class<?> itemClass;

    protected BaseGuideDelegate(Class<?> itemClass) {
        this.itemClass = itemClass;
    }

    @Override
    protected boolean isForViewType(@NonNull List<Object> items, int position) {
        // A null item matches no delegate, as isInstance(null) is false.
        return itemClass.isInstance(items.get(position));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<Object> items, int position,
                                    @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        bindItem(holder, items.get(position), position);
    }

    protected abstract void bindItem(RecyclerView.ViewHolder holder, Object item, int position);
}
