package com.brivivel.android.app.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * All the items of a list that a screen shows in part ("see all"); subclasses make and bind the rows.
 */
public abstract class BaseSeeAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    private final List<Object> items = new ArrayList<>();

    protected BaseSeeAllAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows these items instead of the ones before.
     */
    public void swap(List<?> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);
}
