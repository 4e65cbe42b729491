/*
 * Renders attendee rows with an avatar, the badge name, an optional position and company line and,
 * when multi-selection is on, a checkbox. Selection state lives in the Selector passed in. Binding
 * only reads that state, and a tap asks the Selector to toggle, flipping the checkbox only if it
 * agrees. The showCompany and showPosition flags, fixed at construction, decide which badge fields
 * may appear. A single avatar placeholder cache is handed to every avatar load this delegate
 * makes.
 */
package com.brivivel.android.app.adapters.delegates;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;

import java.util.Locale;

public class AttendeeParticipantDelegate extends BaseGuideDelegate {

    private final Selector selector;

    private final boolean showCompany;
    private final boolean showPosition;

    private final AvatarLoader.Cache avatarCache = new AvatarLoader.Cache();

    public AttendeeParticipantDelegate(Selector selector,
                                       boolean showCompany,
                                       boolean showPosition) {
        // bindItem casts every item to Attendee, matching the class passed here.
        super(Attendee.class);
        this.selector = selector;
        this.showCompany = showCompany;
        this.showPosition = showPosition;
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        bindAttendee((ViewHolder) holder, (Attendee) item, position);
    }

    protected void bindAttendee(ViewHolder holder, Attendee attendee, int adapterPosition) {
        BadgeAttributes badge = attendee.badge().attrs();
        AvatarLoader.with(holder.itemView.getContext())
                .forItem(attendee)
                .resize(holder.dSize)
                .placeholderCache(avatarCache, holder)
                .into(holder.participantIcon);

        Utils.setValueOrHide(attendee.badge().attrs().name(), holder.participantName);

        // A field that is switched off is treated as empty, so the branches below act the same
        // whether a value is turned off or absent.
        String position = showPosition ? badge.position() : "";
        String company = showCompany ? badge.company() : "";

        // Example: position P and company C give "P, C"; only C gives "C"; only P gives "P";
        // neither hides the line.
        if (TextUtils.isEmpty(company) && TextUtils.isEmpty(position)) {
            holder.participantInfo.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(position)) {
            holder.participantInfo.setVisibility(View.VISIBLE);
            holder.participantInfo.setText(company);
        } else if (TextUtils.isEmpty(company)) {
            holder.participantInfo.setVisibility(View.VISIBLE);
            holder.participantInfo.setText(position);
        } else {
            holder.participantInfo.setVisibility(View.VISIBLE);
            holder.participantInfo.setText(String.format(Locale.getDefault(),
                    "%s, %s", position, company));
        }

        if (selector.multiSelectionEnabled()) {
            holder.participantSelector.setVisibility(View.VISIBLE);
            // The check state is set on every bind because holders are recycled; otherwise a
            // reused row would keep the previous attendee's check.
            holder.participantSelector.setChecked(selector.isAttendeeSelected(attendee));
        } else {
            holder.participantSelector.setVisibility(View.GONE);
        }

        // Unselectable attendees are dimmed to 30% opacity but still get the click listener;
        // whether a tap has any effect is left to onToggleAttendee.
        holder.itemView.setAlpha(selector.selectable(attendee) ? 1f : 0.3f);

        holder.itemView.setOnClickListener((v) -> {
            // The checkbox is flipped in place rather than rebound, so it matches the Selector
            // only if this returns true exactly when the selection changed.
            if (selector.onToggleAttendee(attendee)) {
                holder.participantSelector.toggle();
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.adapter_item_attendee_participant,
                parent, false));
    }

    public interface Selector {

        boolean multiSelectionEnabled();

        /**
         * Returns whether the toggle took effect; only then is the visible checkbox flipped.
         */
        boolean onToggleAttendee(Attendee attendee);

        boolean isAttendeeSelected(Attendee attendee);

        boolean selectable(Attendee attendee);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.participant_icon)
        ImageView participantIcon;

        @BindView(R.id.participant_name)
        TextView participantName;

        @BindView(R.id.participant_info)
        TextView participantInfo;

        /**
         * Avatar size in pixels, passed to the avatar request's resize.
         */
        @BindDimen(R.dimen.icon_large_size)
        int dSize;

        @BindView(R.id.participant_selector)
        CheckBox participantSelector;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
