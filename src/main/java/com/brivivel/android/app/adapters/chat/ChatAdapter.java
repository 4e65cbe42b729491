/*
 * Shows one conversation's rows in a RecyclerView. update swaps in the row list and the
 * conversation helper without notifying, so the caller must apply a diff right after.
 * onCreateViewHolder picks a holder from the row type's id, and onBindViewHolder fills it from the
 * row's data. Message rows get their stack position, a menu listener that forwards to
 * messageClickListener, and the activated state that marks the selected message. Participant rows
 * also get the sender and a click action. selectMessage changes the selection and rebinds every
 * row.
 */
package com.brivivel.android.app.adapters.chat;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.chat.ConversationEvent;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.utils.ConversationHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Action2;

/**
 * The rows of one conversation, newest first (the list is laid out from the bottom): messages,
 * their status, dates, the new-messages mark, the event header and the loader. The rows are set by
 * update and the changes told by the diff that follows it.
 */
public class ChatAdapter extends RecyclerView.Adapter<AbstractItemViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first update; every lookup, count and bind
     * reads this list.
     */
    private List<ChatItem> items = new ArrayList<>();
    /**
     * Only set by update, which must run before any participant message is bound, since that bind
     * reads it.
     */
    private ConversationHelper conversationHelper;
    private Action1<com.brivivel.android.app.model.chat.ChatParticipant> participantClickListener;
    private Action2<MessageViewHolder.MessageMenuCreator, Message> messageClickListener;
    /**
     * Matched by id, or by equals while it has no id; null means no row is activated.
     */
    private Message selectedMessage;

    public void setParticipantClickListener(Action1<com.brivivel.android.app.model.chat.ChatParticipant> listener) {
        this.participantClickListener = listener;
    }

    public void setMessageClickListener(Action2<MessageViewHolder.MessageMenuCreator, Message> listener) {
        this.messageClickListener = listener;
    }

    /**
     * Returns the list itself, so changes made through it alter the rows without notifying the
     * view.
     */
    public List<ChatItem> getItems() {
        return items;
    }

    public ChatItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Takes the rows without telling the list; the caller applies the diff next.
     */
    public void update(ConversationHelper conversationHelper, List<ChatItem> items) {
        this.conversationHelper = conversationHelper;
        this.items = items;
    }

    /**
     * The message at the position, or the nearest one below it, or null.
     */
    public Message findFirstCompletedMessageFor(int position) {
        // A negative position, such as RecyclerView.NO_POSITION, starts the scan at 0. For rows
        // [message, date, message, loader, status, message], position 3 skips the loader and the
        // status and returns the message at 5.
        for (int i = Math.max(position, 0); i < items.size(); i++) {
            if (items.get(i).isMessageType()) {
                return items.get(i).get();
            }
        }
        return null;
    }

    /**
     * Highlights the message whose menu shows; null clears it.
     */
    public void selectMessage(Message message) {
        selectedMessage = message;
        // Every message row's activated state depends on selectedMessage, so all rows are rebound,
        // not just the old and new selection.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The id is read back in onCreateViewHolder as an index into ChatItem.Type.values().
        return items.get(position).getType().getId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public AbstractItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Holds only while each type's id equals its ordinal; an id outside values() throws
        // ArrayIndexOutOfBoundsException. DATE and NEW_MESSAGES_SEPARATOR take the default label
        // row, which onBindViewHolder casts to TextView.
        switch (ChatItem.Type.values()[viewType]) {
            case MESSAGE_MY:
                return new MyMessageViewHolder(inflater.inflate(R.layout.adapter_item_chat_message_my, parent, false));
            case MESSAGE_OPPONENT:
                return new ParticipantMessageViewHolder(inflater.inflate(R.layout.adapter_item_chat_message_participant, parent, false));
            case EVENT_HEADER:
                return new EventHeaderViewHolder(inflater.inflate(R.layout.adapter_item_chat_event_header, parent, false));
            case MESSAGE_STATUS:
                return new MessageStatusViewHolder(inflater.inflate(R.layout.adapter_item_chat_status, parent, false));
            case LOADER:
                return new ChatLoaderViewHolder(inflater.inflate(R.layout.adapter_item_chat_loader, parent, false));
            default:
                return new LabelViewHolder(inflater.inflate(R.layout.adapter_item_chat_label, parent, false));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(AbstractItemViewHolder holder, int position) {
        ChatItem item = items.get(position);
        switch (item.getType()) {
            case MESSAGE_MY:
            case MESSAGE_OPPONENT:
                MessageViewHolder messageHolder = (MessageViewHolder) holder;
                // Read once, so the lambda below captures this binding's message; each rebind sets
                // a new listener.
                Message message = item.get();
                messageHolder.onBindData(item);
                // Given the whole row list and the position, so the result can depend on other
                // rows; it is recomputed on every bind.
                messageHolder.updateStackLocation(MessageViewHolder.StackPosition.findStackPosition(items, position));
                messageHolder.setMenuActionListener(creator -> {
                    // The field is read when the menu is asked for, so a listener set after
                    // binding still takes effect.
                    if (messageClickListener != null) {
                        messageClickListener.call(creator, message);
                    }
                });
                // an unsent message has no id yet
                messageHolder.itemView.setActivated(selectedMessage != null && (selectedMessage.id() == null
                        ? selectedMessage.equals(message) : selectedMessage.id().equals(message.id())));
                // The boolean passed is true unless the conversation is direct.
                if (holder instanceof ParticipantMessageViewHolder) {
                    ((ParticipantMessageViewHolder) holder).setParticipantAction(
                            conversationHelper.getParticipant(message.ownerId()),
                            !conversationHelper.isDirectConversation(), participantClickListener);
                }
                break;
            case DATE:
                // The row's data is a Date here; FORMAT_SHOW_DATE formats it as a date without a
                // time.
                Date date = item.get();
                ((TextView) holder.itemView).setText(DateUtils.formatDateTime(holder.itemView.getContext(),
                        date.getTime(), DateUtils.FORMAT_SHOW_DATE));
                break;
            case NEW_MESSAGES_SEPARATOR:
                ((TextView) holder.itemView).setText(R.string.new_messages);
                break;
            case EVENT_HEADER:
                ((EventHeaderViewHolder) holder).onBindData((ConversationEvent) item.get());
                break;
            case MESSAGE_STATUS:
                ((MessageStatusViewHolder) holder).onBindData((MessageStatusViewHolder.Status) item.get());
                break;
            case LOADER:
                ((ChatLoaderViewHolder) holder).showProgress(true);
                break;
        }
    }

    /**
     * A row of plain text: a date or the new-messages mark.
     */
    static class LabelViewHolder extends AbstractItemViewHolder<Object> {

        LabelViewHolder(View itemView) {
            super(itemView);
        }
    }
}
