/*
 * Binds event cards in a "see all" list. Each item holder is cast to EventCardViewHolder and gets
 * the card's name, a short date span and a click handler, and the remaining fields are left to the
 * subclass through bindEventCardDetails. Events arrive through setEvents, which swaps them into
 * the base adapter, and getEvent casts each stored item back to Event.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.BaseSeeAllAdapter;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

import rx.functions.Action1;

public abstract class BaseEventCardAdapter extends BaseSeeAllAdapter {

    private Action1<Event> eventCardAction;

    @Override
    protected void onBindItemViewHolder (RecyclerView.ViewHolder viewHolder, int position) {
        // The cast assumes every item holder this adapter binds is an EventCardViewHolder; a
        // subclass that creates another holder type fails here with ClassCastException.
        bindEventCard((EventCardViewHolder) viewHolder, position);
    }

    BaseEventCardAdapter(final Context context) {
        super(context);
    }

    protected void bindEventCard (final EventCardViewHolder vh, final int position) {

        final EventCard data = getEvent(position).card();

        vh.eventCardName.setText(data.name());
        Utils.setValueOrHide(TimeUtils.getShortDateSpan(context,
                data.startDate(), data.endDate()), vh.eventCardDate);

        vh.itemView.setOnClickListener(v -> {
            // The action is read when the click happens, not when binding, so an action set after
            // the cards are bound still applies; while it is null, clicks do nothing.
            Action1<Event> eventCardAction = BaseEventCardAdapter.this.eventCardAction;
            if (eventCardAction != null) {
                eventCardAction.call(getEvent(position));
            }
        });

        bindEventCardDetails(vh, position);
    }

    Event getEvent(int position) {
        return (Event) getItem(position);
    }

    /**
     * Bind essential part of event card
     */
    abstract void bindEventCardDetails(final EventCardViewHolder vh, final int position);

    public void setEvents(final List<Event> events) {
        swap(events);
    }

    public void setEventCardAction (Action1<Event> eventCardAction) {
        this.eventCardAction = eventCardAction;
    }

}
