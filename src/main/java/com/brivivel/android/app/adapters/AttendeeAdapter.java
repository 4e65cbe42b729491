package com.brivivel.android.app.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.delegates.AttendeeParticipantDelegate;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * An attendee list: the attendee rows of the participant picker, without its selection, showing the
 * position and company that the hub shows; a tapped row goes to the click listener. A row's follow and
 * bookmark buttons, which the controller and followEnabled are for, belong to the briefcase feature, not
 * part of this source set: rows show none.
 */
public class AttendeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AttendeeParticipantDelegate.Selector {

    private final List<Object> items = new ArrayList<>();
    private AdapterDelegatesManager<List<Object>> delegates;
    private Action1<Attendee> onItemClickListener;
    private boolean showPosition = true;
    private boolean showCompany = true;

    public AttendeeAdapter(BaseAppActivity activity, FollowBookmarkController followBookmarkController,
                           boolean followEnabled) {
        delegates = rows();
    }

    public void setOnItemClickListener(Action1<Attendee> listener) {
        onItemClickListener = listener;
    }

    public void showPosition(boolean show) {
        showPosition = show;
        delegates = rows();
    }

    public void showCompany(boolean show) {
        showCompany = show;
        delegates = rows();
    }

    /**
     * The row delegate takes what it shows when it is made, so a change makes a new one.
     */
    private AdapterDelegatesManager<List<Object>> rows() {
        return new AdapterDelegatesManager<List<Object>>()
                .addDelegate(new AttendeeParticipantDelegate(this, showCompany, showPosition));
    }

    public void setItems(List<Attendee> attendees) {
        items.clear();
        items.addAll(attendees);
        notifyDataSetChanged();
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

    @Override
    public boolean multiSelectionEnabled() {
        return false;
    }

    @Override
    public boolean onToggleAttendee(Attendee attendee) {
        if (onItemClickListener != null) {
            onItemClickListener.call(attendee);
        }
        return false;
    }

    @Override
    public boolean isAttendeeSelected(Attendee attendee) {
        return false;
    }

    @Override
    public boolean selectable(Attendee attendee) {
        return true;
    }
}
