/*
 * Binds event cards that appear in a mixed list and leaves the card layout to subclasses through
 * createEventViewHolder. Three functions given at construction fit it to any list shape:
 * typeChecker picks the positions it handles, eventCardExtractor pulls the EventCard at a
 * position, and suggestedChecker decides whether circlePitView shows. Binding fills in the name,
 * date span and icon, then sets checkout and circlePitView visibility either from the constructor
 * flag or from a partial-update payload. Row and checkout click listeners are set after
 * construction and receive the position the row was bound at.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.squareup.picasso.Picasso;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func2;

public abstract class BaseEventCardDelegate extends AdapterDelegate<List<Object>> {

    final Context context;
    private final boolean showCheckout;
    /**
     * Optional; when it is null, binding makes the row unclickable.
     */
    private Action1<Integer> clickListener;
    private Action1<Integer> checkoutClickListener;
    /**
     * Given the items and a position, answers whether that position is an event card this delegate
     * should render.
     */
    private final Func2<List<Object>, Integer, Boolean> typeChecker;

    private final Func2<List<Object>, Integer, EventCard> eventCardExtractor;
    private final Func2<List<Object>, Integer, Boolean> suggestedChecker;

    BaseEventCardDelegate(
            Context context,
            boolean showCheckout,
            Func2<List<Object>, Integer, EventCard> eventCardExtractor,
            Func2<List<Object>, Integer, Boolean> typeChecker,
            Func2<List<Object>, Integer, Boolean> suggestedChecker) {
        this.context = context;
        this.showCheckout = showCheckout;
        this.eventCardExtractor = eventCardExtractor;
        this.typeChecker = typeChecker;
        this.suggestedChecker = suggestedChecker;
    }

    @Override
    protected boolean isForViewType(List<Object> items, int position) {
        return typeChecker.call(items, position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createEventViewHolder(parent);
    }

    /**
     * The returned holder's layout must contain all five EventViewHolder views, because binding
     * them fails otherwise.
     */
    protected abstract EventViewHolder createEventViewHolder(ViewGroup parent);

    @Override
    protected void onBindViewHolder(List<Object> items,
                      int position,
                      RecyclerView.ViewHolder holder,
                      List<Object> payloads) {
        final EventViewHolder eventViewHolder = (EventViewHolder) holder;

        EventCard eventCard = eventCardExtractor.call(items, position);

        eventViewHolder.eventCardName.setText(eventCard.name());
        // This is set from the constructor flag first; a payload below can overwrite it.
        eventViewHolder.eventCardCheckout.setVisibility(showCheckout ? View.VISIBLE : View.GONE);
        String dateSpan = TimeUtils.getDateSpan(context, eventCard.startDate(), eventCard.endDate());

        Utils.setValueOrHide(dateSpan, eventViewHolder.eventCardDate);

        // The same drawable serves as placeholder and error image, so a card still loading and one
        // whose icon failed look alike.
        Picasso.with(context)
                .load(Utils.nullSafe(() -> eventCard.icon().getURL()))
                .placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event)
                .fit()
                .centerCrop()
                .into(eventViewHolder.eventCardIcon);

        // a payload carries the new checkout visibility
        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be a Boolean. Example: true shows
            // checkout and hides circlePitView whatever suggestedChecker says, while false hides
            // checkout and shows circlePitView only if suggestedChecker returns true.
            Boolean checkout = (Boolean) payloads.get(0);
            eventViewHolder.eventCardCheckout.setVisibility(checkout ? View.VISIBLE : View.GONE);
            eventViewHolder.circlePitView.setVisibility(!checkout && suggestedChecker.call(items, position)
                    ? View.VISIBLE
                    : View.GONE);
        } else {
            // Without a payload, circlePitView depends only on suggestedChecker, even when
            // checkout is shown.
            eventViewHolder.circlePitView.setVisibility(
                    suggestedChecker.call(items, position) ? View.VISIBLE : View.GONE);
        }

        final View view = holder.itemView;
        if (clickListener != null) {
            // The lambda captures the position of this bind, so if items move without a rebind, a
            // click reports the old position.
            view.setOnClickListener(v -> clickListener.call(position));
        } else {
            // Clearing the listener drops one left by an earlier bind of a recycled view;
            // setOnClickListener(null) does not reset clickability, hence the explicit
            // setClickable(false).
            view.setOnClickListener(null);
            view.setClickable(false);
        }

        if (checkoutClickListener != null) {
            eventViewHolder.eventCardCheckout.setOnClickListener(view1 -> checkoutClickListener.call(position));
        }
    }

    /**
     * Takes effect only for rows bound after the call, because listeners are attached in
     * onBindViewHolder.
     */
    public void setClickListener(Action1<Integer> clickListener) {
        this.clickListener = clickListener;
    }

    public void setCheckoutClickListener(Action1<Integer> checkoutClickListener) {
        this.checkoutClickListener = checkoutClickListener;
    }

    /**
     * Views that every card layout must provide; each is required by the binding.
     */
    static class EventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.event_card_icon) ImageView eventCardIcon;
        @BindView(R.id.event_card_name) TextView eventCardName;
        @BindView(R.id.event_card_checkout_button) View eventCardCheckout;
        @BindView(R.id.event_card_date) TextView eventCardDate;
        @BindView(R.id.circle_pit_view) View circlePitView;

        EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
