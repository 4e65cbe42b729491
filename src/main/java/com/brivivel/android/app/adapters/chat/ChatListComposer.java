/*
 * Turns the conversation's messages into the flat row list of the chat screen. It interleaves date
 * rows, at most one delivery-status row, at most one new-messages separator, and optional loader
 * or event-header rows. compose walks the messages in list order, comparing each with the next. It
 * ends with the last message and a closing date row. Two Calendar fields are reused as scratch
 * space on every call, so concurrent compose calls would interfere. getNewMessagesPosition reports
 * where the last compose placed the separator.
 */
package com.brivivel.android.app.adapters.chat;

import android.text.TextUtils;

import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.utils.ConversationHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ChatListComposer {

    private final ConversationHelper conversationHelper;
    /**
     * Scratch calendars shared by shouldInsertNewDate and insertDate. Their contents mean nothing
     * between calls.
     */
    private final Calendar currentCalendar = Calendar.getInstance();
    private final Calendar nextCalendar = Calendar.getInstance();
    /**
     * The separator is placed just before the row of the message with this id, never before the
     * first message. Only the next message of each pair is checked.
     */
    private String newMessagesSeparatorAfterId;
    /**
     * The index of the separator in the list from the last compose, or -1 when none was added.
     */
    private int newMessagesPosition;
    private boolean showEvent;
    private boolean loaderOnEnd;
    private boolean loaderOnStart;

    public ChatListComposer(ConversationHelper conversationHelper) {
        this.conversationHelper = conversationHelper;
        this.newMessagesPosition = -1;
    }

    public void setNewMessagesSeparatorAfterId(String afterId) {
        this.newMessagesSeparatorAfterId = afterId;
    }

    public void setShowEvent(boolean showEvent) {
        this.showEvent = showEvent;
    }

    public void setLoaderOnStart(boolean loaderOnStart) {
        this.loaderOnStart = loaderOnStart;
    }

    public void setLoaderOnEnd(boolean loaderOnEnd) {
        this.loaderOnEnd = loaderOnEnd;
    }

    /**
     * Insert to message list items:
     * date divider between days;
     * message status near latest sent message.
     * @return messages
     */
    public List<ChatItem> compose() {
        // Reset on every call so a stale index from an earlier list is never reported.
        newMessagesPosition = -1;
        List<Message> messages = conversationHelper.getMessages();
        // don't show date divider when no messages
        if (messages.isEmpty()) {
            // With no messages, no loader, event header or date row is produced, whatever the
            // flags say.
            return Collections.emptyList();
        }

        // A status row is considered only when the conversation's last message is one's own.
        boolean showStatus = shouldInsertStatusLabel(conversationHelper);
        boolean showNewMessages = shouldInsertNewMessagesSeparator();
        final List<ChatItem> chatItems = new ArrayList<>();

        Message nextMessage;
        if (loaderOnStart) {
            chatItems.add(new ChatItem(ChatItem.Type.LOADER));
        }

        // The loop stops one short so nextMessage always exists. The final message is handled
        // after the loop.
        for (int i = 0; i < messages.size() - 1; i++) {
            Message currentMessage = messages.get(i);
            nextMessage = messages.get(i + 1);

            if (showStatus) {
                // The status search walks from the start. Own messages whose status is EMPTY are
                // passed over, and the first own message with a non-EMPTY status gets a status row
                // just before it. Any opponent message ends the search without a row. Example: own
                // EMPTY, own non-EMPTY, opponent gives the status row before the second message.
                showStatus = !insertStatusFor(currentMessage, chatItems, conversationHelper);
            }

            chatItems.add(createMessageItem(conversationHelper, currentMessage));

            // A date row follows the last message of a day, carrying that day's midnight.
            if (shouldInsertNewDate(currentMessage, nextMessage)) {
                insertDate(currentMessage, chatItems);
            }

            if (showNewMessages) {
                // Once the separator is placed, the check stops for the rest of the loop.
                showNewMessages = !insertNewMessagesSeparator(nextMessage, chatItems);
            }
        }

        // With a single message the loop does not run and this is that message.
        Message last = messages.get(messages.size() - 1);
        if (showStatus) {
            insertStatusFor(last, chatItems, conversationHelper);
        }

        // The closing date row uses the last message's raw timestamp, not its midnight as
        // insertDate does. So it equals a later closing row only when the same message is still
        // last.
        chatItems.add(createMessageItem(conversationHelper, last));

        // end date divider
        chatItems.add(new ChatItem(last.createdAt(), ChatItem.Type.DATE));

        // The event header takes the end slot in place of the loader. The two never appear
        // together.
        if (showEvent) {
            chatItems.add(new ChatItem(conversationHelper.createdAtEvent(), ChatItem.Type.EVENT_HEADER));
        } else if (loaderOnEnd) {
            chatItems.add(new ChatItem(ChatItem.Type.LOADER));
        }

        return chatItems;
    }

    private boolean shouldInsertStatusLabel(ConversationHelper conversationHelper) {
        return conversationHelper.isMyMessage(conversationHelper.getLastMessage());
    }

    private boolean shouldInsertNewMessagesSeparator() {
        return !TextUtils.isEmpty(newMessagesSeparatorAfterId);
    }

    private boolean shouldInsertNewDate(Message currentMessage, Message nextMessage) {
        currentCalendar.setTime(currentMessage.createdAt());
        nextCalendar.setTime(nextMessage.createdAt());
        // Days are compared by year and day of year in the calendar's default time zone. Example:
        // Dec 31 and Jan 1 differ in year.
        return currentCalendar.get(Calendar.YEAR) != nextCalendar.get(Calendar.YEAR)
                || currentCalendar.get(Calendar.DAY_OF_YEAR) != nextCalendar.get(Calendar.DAY_OF_YEAR);
    }

    private void insertDate(Message after, List<ChatItem> chatItems) {
        currentCalendar.setTime(after.createdAt());
        // Truncates to local midnight so every divider for the same day carries the same Date.
        currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
        currentCalendar.set(Calendar.MINUTE, 0);
        currentCalendar.set(Calendar.SECOND, 0);
        currentCalendar.set(Calendar.MILLISECOND, 0);
        chatItems.add(new ChatItem(currentCalendar.getTime(), ChatItem.Type.DATE));
    }

    private ChatItem createMessageItem(ConversationHelper conversationHelper, Message message) {
        return new ChatItem(message, conversationHelper.isMyMessage(message)
                ? ChatItem.Type.MESSAGE_MY
                : ChatItem.Type.MESSAGE_OPPONENT);
    }

    private boolean insertStatusFor(Message current, List<ChatItem> chatItems,
                                    ConversationHelper conversationHelper) {
        if (conversationHelper.isMyMessage(current)) {
            // The status is derived from the message and the participants' last-seen id.
            MessageStatusViewHolder.Status status = MessageStatusViewHolder.createStatus(current,
                    conversationHelper.getParticipantsLastSeenId());
            // show status only once
            if (status != MessageStatusViewHolder.Status.EMPTY) {
                chatItems.add(new ChatItem(status, ChatItem.Type.MESSAGE_STATUS));
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    private boolean insertNewMessagesSeparator(Message message, List<ChatItem> chatItems) {
        // newMessagesSeparatorAfterId is non-empty here because compose checks it with
        // shouldInsertNewMessagesSeparator first.
        if (newMessagesSeparatorAfterId.equals(message.id())) {
            // The size before adding is exactly the index the separator row gets.
            newMessagesPosition = chatItems.size();
            chatItems.add(new ChatItem(ChatItem.Type.NEW_MESSAGES_SEPARATOR));
            return true;
        } else {
            return false;
        }
    }

    public int getNewMessagesPosition() {
        return newMessagesPosition;
    }
}
