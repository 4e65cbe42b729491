package com.brivivel.android.app.adapters.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.chat.ConversationEvent;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

/**
 * Header row for a conversation, showing the event's icon and a "connected at" line with its name.
 */
public class EventHeaderViewHolder extends AbstractItemViewHolder<ConversationEvent> {

    @BindView(R.id.icon)
    ImageView vIcon;
    @BindView(R.id.name)
    TextView vName;

    public EventHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(ConversationEvent item) {
        // placeholder_event is passed to both image slots in the chain, so a missing icon shows
        // the same event image; an empty icon, which Picasso refuses, is none.
        Picasso.with(itemView.getContext())
                .load(Utils.nullIfEmptyString(item.icon()))
                .placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event)
                .fit()
                .into(vIcon);

        // The event name is inserted into the localized format string.
        vName.setText(itemView.getContext().getString(R.string.you_connected_at_event, item.name()));
    }
}
