/*
 * Keeps one mixed list for a delegates manager: attendees, first-letter strings and a single
 * progress marker, each claimed by its own delegate. setItems and setItemsWithSections rebuild the
 * list whole, and showProgress adds or removes the marker at the end with single-item
 * notifications. Whether rows show company and position is fixed by the hub settings given at
 * construction.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.AttendeeParticipantDelegate;
import com.brivivel.android.app.adapters.delegates.SectionHeaderDelegate;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The attendees to pick participants from: a row each, under a header per first letter when the
 * list is the whole one, and a progress row at the end while the next page loads.
 */
public class AttendeeParticipantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A sentinel compared by identity; showProgress only ever puts it in last place.
     */
    private static final Object PROGRESS = new Object();

    private final AdapterDelegatesManager<List<Object>> delegates = new AdapterDelegatesManager<>();
    private final List<Object> items = new ArrayList<>();

    public AttendeeParticipantAdapter(Context context, AttendeeParticipantDelegate.Selector selector, HubSettings settings) {
        // The settings hide, the delegate shows, so each flag is inverted: hideProfileCompany true
        // turns the company off.
        delegates.addDelegate(new AttendeeParticipantDelegate(selector, !settings.hideProfileCompany,
                !settings.hideProfilePosition));
        delegates.addDelegate(SectionHeaderDelegate.create(context, R.layout.adapter_item_attendee_section));
        delegates.addDelegate(new ProgressDelegate());
    }

    /**
     * Replacing the list also drops any progress marker.
     */
    public void setItems(List<Attendee> attendees) {
        items.clear();
        items.addAll(attendees);
        notifyDataSetChanged();
    }

    /**
     * Expects attendees already ordered by name, since a header is added whenever the letter
     * changes: Anna, Ben, Bob, alice gives A, Anna, B, Ben, Bob, A, alice.
     */
    public void setItemsWithSections(List<Attendee> attendees) {
        items.clear();
        String section = null;
        for (Attendee attendee : attendees) {
            // A missing badge, or a null or empty name, files the attendee under "#".
            String name = attendee.badge() == null ? null : attendee.badge().attrs().name();
            // The first character is upper-cased in the default locale, so "émile" and "Émile"
            // share one header.
            String letter = name == null || name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.getDefault());
            if (!letter.equals(section)) {
                section = letter;
                items.add(section);
            }
            items.add(attendee);
        }
        notifyDataSetChanged();
    }

    public void showProgress(boolean show) {
        // Only a marker in last place counts as shown, so a repeated call with the same value
        // changes nothing.
        boolean shown = !items.isEmpty() && items.get(items.size() - 1) == PROGRESS;
        if (show && !shown) {
            items.add(PROGRESS);
            notifyItemInserted(items.size() - 1);
        } else if (!show && shown) {
            items.remove(items.size() - 1);
            // After the removal the size equals the removed index, so this names the old last
            // position.
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegates.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Binds nothing, since the loader row shows no item data.
     */
    private static class ProgressDelegate extends AdapterDelegate<List<Object>> {

        @Override
        protected boolean isForViewType(@NonNull List<Object> items, int position) {
            return items.get(position) == PROGRESS;
        }

        @NonNull
        @Override
        protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_chat_loader, parent, false)) {
            };
        }

        @Override
        protected void onBindViewHolder(@NonNull List<Object> items, int position,
                                        @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        }
    }
}
