package com.brivivel.android.app.adapters.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;

/**
 * An event card row (layout adapter_item_event_card): the event's name and its days.
 */
public class EventCardViewHolder extends RecyclerView.ViewHolder {

    final TextView eventCardName;
    final TextView eventCardDate;

    public EventCardViewHolder(View itemView) {
        super(itemView);
        eventCardName = itemView.findViewById(R.id.event_card_name);
        eventCardDate = itemView.findViewById(R.id.event_card_date);
    }
}
