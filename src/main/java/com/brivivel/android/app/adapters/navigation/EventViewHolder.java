package com.brivivel.android.app.adapters.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;

import butterknife.BindView;

/**
 * An event happening now: its name, which opens it, and a button that checks out of it.
 */
public class EventViewHolder extends AbstractNavigationViewHolder<Event> {

    @BindView(R.id.event_name)
    TextView nameView;
    @BindView(R.id.event_checkout)
    Button checkoutButton;

    public EventViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(Event event) {
        nameView.setText(event.card().name());
    }
}
