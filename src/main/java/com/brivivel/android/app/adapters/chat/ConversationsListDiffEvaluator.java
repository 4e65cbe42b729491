/*
 * Compares an old and a new conversation list for DiffUtil. Rows are the same item when their ids
 * match, and unchanged when the whole Conversation is equal. applyDiff computes the diff at most
 * once, then dispatches the minimal updates to the adapter. With an empty old list it falls back
 * to a full refresh. applyDiff does not hand newItems to the adapter.
 */
package com.brivivel.android.app.adapters.chat;

import androidx.recyclerview.widget.DiffUtil;

import com.brivivel.android.app.model.chat.Conversation;

import java.util.List;

public class ConversationsListDiffEvaluator extends DiffUtil.Callback {

    private final List<Conversation> newItems;
    private final List<Conversation> oldItems;

    private DiffUtil.DiffResult diffResult;

    public ConversationsListDiffEvaluator(List<Conversation> oldItems, List<Conversation> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    public List<Conversation> getOldItems() {
        return oldItems;
    }

    public List<Conversation> getNewItems() {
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
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).id().equals(newItems.get(newItemPosition).id());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }

    /**
     * When the old list is empty, no diff is computed and a full notifyDataSetChanged is sent
     * instead.
     */
    public void applyDiff(ConversationsAdapter adapter) {
        calculate();
        if (diffResult == null) {
            adapter.notifyDataSetChanged();
        } else {
            diffResult.dispatchUpdatesTo(adapter);
        }
    }

    /**
     * Caches the result, so calling this before applyDiff does the diff work only once. An empty
     * old list leaves diffResult null.
     */
    public void calculate() {
        if (diffResult == null && !oldItems.isEmpty()) {
            diffResult = DiffUtil.calculateDiff(this);
        }
    }
}
