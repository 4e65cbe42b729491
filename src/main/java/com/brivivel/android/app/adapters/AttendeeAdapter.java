package com.brivivel.android.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * An attendee list: a row each with the avatar, the name and the position and company that the hub
 * shows. A row's follow and bookmark buttons, which the controller and followEnabled are for, belong
 * to the briefcase feature, not part of this source set: rows show none.
 */
public class AttendeeAdapter extends RecyclerView.Adapter<AttendeeAdapter.ViewHolder> {

    private final List<Attendee> items = new ArrayList<>();
    private final AvatarLoader.Cache avatarCache = new AvatarLoader.Cache();
    private Action1<Attendee> onItemClickListener;
    private boolean showPosition = true;
    private boolean showCompany = true;

    public AttendeeAdapter(BaseAppActivity activity, FollowBookmarkController followBookmarkController,
                           boolean followEnabled) {
    }

    public void setOnItemClickListener(Action1<Attendee> listener) {
        onItemClickListener = listener;
    }

    public void showPosition(boolean show) {
        showPosition = show;
    }

    public void showCompany(boolean show) {
        showCompany = show;
    }

    public void setItems(List<Attendee> attendees) {
        items.clear();
        items.addAll(attendees);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_attendee_participant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Attendee attendee = items.get(position);
        BadgeAttributes badge = attendee.badge().attrs();
        AvatarLoader.with(holder.itemView.getContext())
                .forItem(attendee)
                .resize(holder.itemView.getResources().getDimensionPixelSize(R.dimen.icon_large_size))
                .placeholderCache(avatarCache, holder)
                .into(holder.icon);
        holder.name.setText(badge.name());
        Utils.setValueOrHide(Utils.getAttendeeCompanyPosition(holder.itemView.getContext(),
                showCompany ? badge.company() : null, showPosition ? badge.position() : null), holder.info);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.call(attendee);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView name;
        final TextView info;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.participant_icon);
            name = itemView.findViewById(R.id.participant_name);
            info = itemView.findViewById(R.id.participant_info);
        }
    }
}
