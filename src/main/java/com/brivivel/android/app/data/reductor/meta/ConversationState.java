/*
 * Holds an immutable snapshot of one conversation: its messages, paging cursors, more-to-load
 * flags, the last read id and a nested view state. The messages are kept newest first. Every
 * change copies the list, edits the copy and returns a new instance through toBuilder, so earlier
 * snapshots stay unchanged. Incoming messages are placed by an ordering that matches on tag, then
 * compares id, or creation time when an id is absent. Lookups by tag, by position and by removal
 * all rely on that ordering and on tag matching.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.Message;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class ConversationState {

    /**
     * Kept package-private so outside code reads the list only through unmodifiableMessages.
     */
    abstract List<Message> messages();

    public abstract Builder toBuilder();

    public abstract String lastReadId();

    public abstract ViewState viewState();

    public abstract boolean hasMoreNew();

    public abstract boolean hasMoreOld();

    public abstract String oldCursor();

    public abstract String newCursor();

    public List<Message> unmodifiableMessages() {
        return Collections.unmodifiableList(this.messages());
    }

    /**
     * True only when nothing more is left to load in either direction and no last read id is set,
     * either here or in the view state.
     */
    public boolean isInitialState() {
        return !hasMoreNew() && !hasMoreOld()
                && lastReadId() == null
                && viewState().lastReadId() == null;
    }

    /**
     * Merge two message lists and return result built list.
     * Merging algorithm:
     * <p>
     * First message in a list is most recent. Last message is the oldest one.
     * </p>
     */
    ConversationState mergeWith(List<Message> newMessages) {
        List<Message> mergedList = new ArrayList<>(this.messages());

        // Each incoming message is placed on its own, so the input list does not have to be
        // sorted.
        for (Message newMessage : newMessages) {
            addOrUpdate(mergedList, newMessage);
        }

        return toBuilder().messages(mergedList).build();
    }

    /**
     * Walks from the newest message and stops at the first one that the new message matches or is
     * newer than. With ids ordered 3, 1, a message with id 2 passes 3, is newer than 1 and goes in
     * between. A match on tag replaces the entry but keeps the old tag.
     */
    private void addOrUpdate(List<Message> mergedList, Message newMessage) {
        for (int i = 0; i < mergedList.size(); i++) {
            Message message = mergedList.get(i);

            int moreRecentResult = isMoreRecent(newMessage, message);
            if (moreRecentResult == 0) {
                mergedList.set(i, newMessage.withTag(message.tag()));
                return;
            } else if (moreRecentResult > 0) {
                mergedList.add(i, newMessage);
                return;
            }
        }

        // Older than every entry, or the list is empty, so it goes at the end.
        mergedList.add(newMessage);
    }

    /**
     * Returns zero for the same tag and a positive number when newMessage belongs above message.
     * Creation times are compared whenever either message lacks an id.
     */
    private int isMoreRecent(Message newMessage, Message message) {
        if (newMessage.tag() != null && newMessage.tag().equals(message.tag())) {
            return 0;
        }

        if (newMessage.id() == null) {
            return newMessage.createdAt().compareTo(message.createdAt());
        }
        if (message.id() == null) {
            // A message that is still sending and has no id always stays above incoming messages.
            if (message.status() == Message.Status.SENDING) {
                return -1;
            } else {
                return newMessage.createdAt().compareTo(message.createdAt());
            }
        }

        return newMessage.id().compareTo(message.id());
    }

    ConversationState addOrUpdate(Message newMessage) {
        List<Message> mergedList = new ArrayList<>(this.messages());

        // Returns -1 when the message has no tag.
        int existingPosition = findByTag(newMessage, mergedList);

        if (existingPosition == -1) {
            // similar to update but does not require position
            addOrUpdate(mergedList, newMessage);
        } else {
            Message oldMessage = mergedList.get(existingPosition);

            // A newer creation time can change where the message belongs, so it is taken out and
            // placed again. Otherwise it is overwritten where it stands.
            if (oldMessage.createdAt().before(newMessage.createdAt())) {
                mergedList.remove(existingPosition);
                addOrUpdate(mergedList, newMessage);
            } else {
                mergedList.set(existingPosition, newMessage);
            }
        }

        return toBuilder().messages(mergedList).build();
    }

    private int findByTag(Message newMessage, List<Message> mergedList) {
        if (newMessage.tag() != null) {
            for (int i = 0; i < mergedList.size(); i++) {
                Message message = mergedList.get(i);
                if (newMessage.tag().equals(message.tag())) {
                    return i;
                }
            }
        }

        return -1;
    }

    ConversationState add(Message newMessage) {
        List<Message> mergedList = new ArrayList<>(this.messages());
        // Put at the head with no ordering check, which treats it as the newest message.
        mergedList.add(0, newMessage);
        return toBuilder().messages(mergedList).build();
    }

    ConversationState update(Message message) {
        int position = findPosition(message);

        if (position == -1) {
            // Returns the same instance when nothing matched, so callers can compare by reference
            // to detect that no change happened.
            return this;
        }

        List<Message> mergedList = new ArrayList<>(this.messages());
        mergedList.set(position, message);

        return toBuilder().messages(mergedList).build();
    }

    /**
     * Uses the same ordering as insertion. It stops early once it reaches an entry older than the
     * message, since no match can follow in a list that is ordered newest first.
     */
    public int findPosition(Message message) {
        List<Message> list = unmodifiableMessages();
        for (int i = 0; i < list.size(); i++) {
            Message m = list.get(i);
            int moreRecent = isMoreRecent(message, m);
            if (moreRecent == 0) {
                return i;
            } else if (moreRecent > 0) {
                break;
            }
        }

        return -1;
    }

    ConversationState remove(Message message) {
        List<Message> mergedList = new ArrayList<>(this.messages());

        // Matches only by tag, so a message without a tag is never removed.
        final int position = findByTag(message, mergedList);
        if (position != -1) {
            mergedList.remove(position);
            return toBuilder().messages(mergedList).build();
        }

        return this;
    }

    /**
     * Starts with an empty mutable list and the empty view state. The last read id and both
     * cursors are left unset.
     */
    public static ConversationState empty() {
        ArrayList<Message> list = new ArrayList<>();
        return builder()
                .messages(list)
                .hasMoreOld(false)
                .hasMoreNew(false)
                .viewState(ViewState.empty())
                .build();
    }

    public static Builder builder() {
        return new $AutoValue_ConversationState.Builder();
    }

    public static com.fasterxml.jackson.databind.Module jacksonModule() {
        return new AutoValue_ConversationState.JacksonModule();
    }

    /**
     * Part of {@link ConversationState} holding the state used for displaying the conversation.
     */
    @AutoValue
    public abstract static class ViewState {
        public abstract boolean loadingOld();
        public abstract boolean loadingNew();
        public abstract boolean reloading();
        public abstract String newMessagesAfterId();
        public abstract int unreadCount();
        public abstract String lastReadId();
        public abstract boolean active();

        public abstract Builder toBuilder();

        public abstract ViewState withActive(boolean active);

        public static ViewState empty() {
            return builder()
            .unreadCount(-1)
            .reloading(false)
            .loadingNew(false)
            .loadingOld(false)
            .active(false)
            .build();
        }

        public static Builder builder() {
            return new $$AutoValue_ConversationState_ViewState.Builder();
        }

        public static com.fasterxml.jackson.databind.Module jacksonModule() {
            return new $AutoValue_ConversationState_ViewState.JacksonModule();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder loadingOld(boolean loadingOld);

            public abstract Builder loadingNew(boolean loadingNew);

            public abstract Builder reloading(boolean reloading);

            public abstract Builder newMessagesAfterId(String newMessagesAfterId);

            public abstract Builder unreadCount(int unreadCount);

            public abstract Builder lastReadId(String lastReadId);

            public abstract Builder active(boolean active);

            public abstract ViewState build();
        }
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder lastReadId(String lastReadId);

        public abstract Builder hasMoreNew(boolean hasMoreNew);

        public abstract Builder hasMoreOld(boolean hasMoreOld);

        public abstract ConversationState build();

        public abstract Builder oldCursor(String oldCursor);

        public abstract Builder newCursor(String newCursor);

        public abstract Builder messages(List<Message> messages);

        public abstract Builder viewState(ViewState viewState);
    }
}
