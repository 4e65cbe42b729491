/*
 * Matches chat rows between the old and new lists by type first. Message rows then match by tag or
 * id, date and status rows by equality, and the rest by type alone. A message row's contents count
 * as unchanged only when its revision or status rules agree and its stack position is the same in
 * both lists. The DiffUtil result is computed once and kept. When the old list is empty, the diff
 * is skipped unless the new first row is an own message still sending, and applyDiff then falls
 * back to a full refresh.
 */
package com.brivivel.android.app.adapters.chat;

import androidx.recyclerview.widget.DiffUtil;

import com.brivivel.android.app.model.chat.Message;

import java.util.List;

/**
 * Purpose of this class is to merge two dataset, by calculating difference
 * and then applying it to adapter using RecyclerView animations.
 */
public class ChatListDiffEvaluator extends DiffUtil.Callback {

    private final List<ChatItem> oldItems, newItems;
    private DiffUtil.DiffResult diffResult;

    public ChatListDiffEvaluator(List<ChatItem> oldItems, List<ChatItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    public List<ChatItem> getNewItems() {
        return newItems;
    }

    public List<ChatItem> getOldItems() {
        return oldItems;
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
        final ChatItem oldItem = oldItems.get(oldPosition);
        final ChatItem newItem = newItems.get(newPosition);

        if (oldItem.getType() != newItem.getType()) {
            return false;
        }

        // Tags come first, so a message known so far only by its tag matches the later copy that
        // carries the same tag.
        if (oldItem.isMessageType())  {
            return isMessagesIdentifiersSimilar(oldItem.get(), newItem.get());
        } else if (oldItem.getType() == ChatItem.Type.DATE ||
                oldItem.getType() == ChatItem.Type.MESSAGE_STATUS) {
            // These rows match only when the whole item is equal. So a date row whose date moves
            // is a removal plus an insert, not a change.
            return oldItem.equals(newItem);
        } else {
            // The separator, event header and loader appear at most once per list, so their type
            // alone identifies them.
            return true;
        }
    }

    private boolean isMessagesIdentifiersSimilar(Message oldMessage, Message newMessage) {
        if (oldMessage.tag() != null && oldMessage.tag().equals(newMessage.tag())) {
            return true;
        }
        // An old message with a null id matches by id never; only a shared non-null tag can match
        // it then.
        return oldMessage.id() != null && oldMessage.id().equals(newMessage.id());
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        final ChatItem oldItem = oldItems.get(oldPosition);
        final ChatItem newItem = newItems.get(newPosition);
        if (oldItem.isMessageType()) {
            // A message whose neighbours changed is rebound even when its own fields did not,
            // because its stack position is recomputed in each list.
            return isMessagesStatesSimilar(oldItem.get(), newItem.get())
                    && isMessageStackPositionSimilar(oldPosition, newPosition);
        } else {
            return oldItem.equals(newItem);
        }
    }

    private boolean isMessageStackPositionSimilar(int oldPosition, int newPosition) {
        final MessageViewHolder.StackPosition oldStackPosition =
                MessageViewHolder.StackPosition.findStackPosition(oldItems, oldPosition);
        final MessageViewHolder.StackPosition newStackPosition =
                MessageViewHolder.StackPosition.findStackPosition(newItems, newPosition);

        return oldStackPosition == newStackPosition;
    }

    private boolean isMessagesStatesSimilar(Message a, Message b) {
        if (b.rev() != null) {
            // When the new message has a revision, both the revision and the content must be
            // equal.
            return b.rev().equals(a.rev()) && b.content().equals(a.content());
        } else {
            // Without a revision, the identifiers must match and the status must be equal or
            // neither side FAILED. Example: SENDING to another non-FAILED status counts as
            // unchanged, but any move to or from FAILED rebinds the row.
            return isMessagesIdentifiersSimilar(a, b) && (a.status() == b.status()
                    || !(a.status() == Message.Status.FAILED || b.status() == Message.Status.FAILED));
        }
    }

    public void applyDiff(ChatAdapter chatAdapter) {
        calculate();

        if (diffResult == null) {
            chatAdapter.notifyDataSetChanged();
        } else {
            diffResult.dispatchUpdatesTo(chatAdapter);
        }
    }

    public void calculate() {
        // The result is computed at most once per evaluator, so calculate and applyDiff can both
        // be called without repeating the work.
        if (diffResult == null && isDiffRequired()) {
            diffResult = DiffUtil.calculateDiff(this);
        }
    }

    private boolean isDiffRequired() {
        boolean diff = !oldItems.isEmpty();

        // With an empty old list, a diff is made only when the first new row is an own message
        // with SENDING status. That case is inserted through the diff rather than by a full
        // refresh.
        if (!diff && !newItems.isEmpty()) {
            final ChatItem item = newItems.get(0);
            if (item.getType() == ChatItem.Type.MESSAGE_MY) {
                diff = ((Message) item.get()).status() == Message.Status.SENDING;
            }
        }

        return diff;
    }
}
