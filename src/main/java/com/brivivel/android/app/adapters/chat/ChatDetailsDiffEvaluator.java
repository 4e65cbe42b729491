/*
 * Compares an old and a new chat-details row list for DiffUtil and applies the result to a
 * ChatDetailsAdapter. Rows match when their types match, and participant rows also need equal ids.
 * Contents match when the payloads are equal, except that the leave row always counts as
 * unchanged. The diff is computed at most once and then kept. With an empty old list no diff is
 * computed, and applyDiff falls back to a full refresh.
 */
package com.brivivel.android.app.adapters.chat;

import androidx.recyclerview.widget.DiffUtil;

import com.brivivel.android.app.model.chat.ChatParticipant;

import java.util.List;

public class ChatDetailsDiffEvaluator extends DiffUtil.Callback {

    private final List<ChatDetailsItem> oldItems, newItems;
    private DiffUtil.DiffResult diffResult;

    public ChatDetailsDiffEvaluator(List<ChatDetailsItem> oldItems, List<ChatDetailsItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    public List<ChatDetailsItem> getOldItems() {
        return oldItems;
    }

    public List<ChatDetailsItem> getNewItems() {
        return newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        final ChatDetailsItem oldItem = oldItems.get(oldPosition);
        final ChatDetailsItem newItem = newItems.get(newPosition);

        if (oldItem.getType() != newItem.getType()) {
            return false;
        }

        if (newItem.getType() == ChatDetailsItem.Type.PARTICIPANT) {
            final ChatParticipant oldParticipant = oldItem.get();
            final ChatParticipant newParticipant = newItem.get();
            // Example: a participant row whose id is unchanged but whose name changed is the same
            // item. areContentsTheSame then reports it as changed, so the row is rebound in place.
            return oldParticipant.id().equals(newParticipant.id());
        }

        return true;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        final ChatDetailsItem oldItem = oldItems.get(oldPosition);
        final ChatDetailsItem newItem = newItems.get(newPosition);

        if (oldItem.getType() ==  ChatDetailsItem.Type.LEAVE_CONVERSATION) {
            // The leave row's payload is null, so calling equals on it below would throw.
            return true; // never refresh this item
        }

        // This compares a Boolean for MUTE, an Integer for the header, and ChatParticipant.equals
        // for participant rows.
        return oldItem.get().equals(newItem.get());
    }

    public void applyDiff(ChatDetailsAdapter chatDetailsAdapter){
        calculate();

        if(diffResult == null){
            chatDetailsAdapter.notifyDataSetChanged();
        } else {
            diffResult.dispatchUpdatesTo(chatDetailsAdapter);
        }
    }

    public void calculate() {
        // Once a result exists it is reused. An empty old list leaves diffResult null, which makes
        // applyDiff call notifyDataSetChanged.
        if(diffResult == null && !oldItems.isEmpty()) {
            diffResult = DiffUtil.calculateDiff(this);
        }
    }
}
