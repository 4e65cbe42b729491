/*
 * Keeps the attendees shown as chips, each paired with a generated view id in the parallel ids
 * list. updateChips diffs the previous list against the new one with DiffUtil and receives the
 * result through its own ListUpdateCallback methods. Those methods keep ids aligned with attendees
 * and forward insert, remove and update calls to the view. removeChip and onChipSelected map a
 * chip's view id back to its attendee by that shared index.
 */
package com.brivivel.android.app.mvp.chat;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ParticipantChipsPresenterImpl
        extends BasePresenter<ParticipantChipsPresenter.View>
        implements ListUpdateCallback, ParticipantChipsPresenter {

    /**
     * Index-aligned with ids once a diff has been dispatched; removeChip modifies this same list
     * object in place.
     */
    private List<Attendee> attendees = Collections.emptyList();
    /**
     * Only holds the previous list while updateChips dispatches, so that onRemoved can report
     * which attendee left.
     */
    private List<Attendee> oldAttendees = Collections.emptyList();

    /**
     * Parallel to attendees: ids.get(i) is the view id of the chip showing attendees.get(i).
     */
    private final List<Integer> ids = new ArrayList<>();

    ParticipantChipsPresenterImpl() {
    }

    @Override
    protected void bindSubscriptions(ParticipantChipsPresenter.View view, CompositeSubscription subscription) {

    }

    @Override
    public void updateChips(List<Attendee> attendees) {
        this.oldAttendees = this.attendees;
        this.attendees = attendees;
        // Move detection is off (false), which is why onMoved is never called.
        DiffUtil.calculateDiff(
                new ChipsDiffCallback(this.oldAttendees, attendees),
                false
        ).dispatchUpdatesTo(this);
        // Drops the reference to the previous list once dispatch has finished.
        this.oldAttendees = Collections.emptyList();
    }

    @Override
    public void removeChip(int customId) {
        // Linear search by view id; an id that is not found does nothing.
        for (int i = 0; i < ids.size(); i++) {
            if (customId == ids.get(i)) {
                // Removing from both lists at the same index keeps them aligned.
                Attendee removed = attendees.remove(i);
                ids.remove(i);
                withView(view -> view.onRemoveChip(customId, removed));
                break;
            }
        }
    }

    @Override
    public void onChipSelected(int customId) {
        for (int i = 0; i < ids.size(); i++) {
            if (customId == ids.get(i)) {
                Attendee item = attendees.get(i);
                withView(view -> view.onParticipantChipSelected(item));
                break;
            }
        }
    }

    @Override
    public void onInserted(final int position, final int count) {
        for (int offset = 0; offset < count; offset++) {
            final int index = position + offset;
            final int id = ViewCompat.generateViewId();
            ids.add(index, id);
            // Updates dispatch from the end, so everything from index on already matches the tail
            // of the new list.
            final Attendee item = attendees.get(attendees.size() - ids.size() + index);
            withView(view -> view.onInsertChip(index, id, item));
        }
    }

    @Override
    public void onRemoved(final int position, final int count) {
        for (int offset = 0; offset < count; offset++) {
            final int index = position + offset;
            // Always removes at position, because each removal shifts the following ids left.
            // oldAttendees is indexed by index, which matches the old list because dispatch runs
            // from the end and positions before this one are unchanged.
            final Integer id = ids.remove(position);
            withView(view -> view.onRemoveChip(id, oldAttendees.get(index)));
        }
    }

    /**
     * Never invoked, since calculateDiff is called with move detection disabled.
     */
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // cannot happen
    }

    @Override
    public void onChanged(final int position, final int count, Object payload) {
        for (int offset = 0; offset < count; offset++) {
            final int index = position + offset;
            // A changed chip keeps its existing view id; only its attendee is refreshed, taken
            // from the new list with the same tail offset used in onInserted.
            final Integer id = ids.get(index);
            final Attendee item = attendees.get(attendees.size() - ids.size() + index);
            withView(view -> view.onUpdateChip(id, item));
        }
    }

    /**
     * Chips are matched by attendee id. Their contents count as unchanged only when both badges
     * are non-null and have equal names, so a chip with a missing badge on either side is always
     * reported as changed and gets an onUpdateChip call.
     */
    private static class ChipsDiffCallback extends DiffUtil.Callback {

        private final List<Attendee> oldList;
        private final List<Attendee> newList;

        public ChipsDiffCallback(List<Attendee> oldList, List<Attendee> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            final Attendee oldItem = oldList.get(oldItemPosition);
            final Attendee newItem = newList.get(newItemPosition);
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            final Badge oldBadge = oldList.get(oldItemPosition).badge();
            final Badge newBadge = newList.get(newItemPosition).badge();
            return (oldBadge != null && newBadge != null) && oldBadge.attrs().name().equals(newBadge.attrs().name());
        }
    }
}
