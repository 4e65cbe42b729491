/*
 * Wraps one conversation, stored as the result of sortParticipantsByLastSeen(), together with the
 * current user's participant record, and answers display questions about it: title, icon, unread
 * counter colour, reply previews and the first unread position. Every participant lookup goes
 * through one first-match scan that returns ChatParticipant.stubParticipant() instead of null, so
 * callers detect a miss by comparing against the stub. The joined-participants list is built once
 * in the constructor. Message index 0 is read as the latest message.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationEvent;
import com.brivivel.android.app.model.chat.ConversationType;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessagingPermissions;
import com.brivivel.android.app.model.profile.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

public class ConversationHelper {

    public static ChatParticipant getParticipant(Conversation conversation,
                                                 final String participantId) {
        // Matches on participant id; when no id matches, the stub participant comes back, never
        // null.
        return getFirstAppropriate(conversation, participant -> participant.id().equals(participantId));
    }

    /**
     * Scans participants in list order and returns the first one the predicate accepts; an empty
     * list or no match yields the stub.
     */
    private static ChatParticipant getFirstAppropriate(Conversation conversation,
                                                       Func1<ChatParticipant, Boolean> func) {
        for(ChatParticipant participant : conversation.participants()) {
            if(func.call(participant)) {
                return participant;
            }
        }
        return ChatParticipant.stubParticipant();
    }

    /**
     * Holds what sortParticipantsByLastSeen() returned, not necessarily the instance passed in;
     * every instance method reads this field.
     */
    private final Conversation conversation;
    /**
     * The current user's record, or the stub when no profile was given or its id is not among the
     * participants.
     */
    private final ChatParticipant me;
    /**
     * Participants whose left() was false at construction, filled once by the constructor loop.
     */
    private final List<ChatParticipant> joinedParticipants;

    public ConversationHelper(Conversation conversation) {
        // Without a profile, me is the stub, so getOpponent and isMyMessage compare against the
        // stub's id.
        this(conversation, null);
    }

    public ConversationHelper(Conversation conversation, Profile myProfile) {
        this.conversation = conversation.sortParticipantsByLastSeen();
        // The lookup and the loop below read the constructor argument, while the field keeps the
        // sorted conversation.
        this.me = myProfile == null ? ChatParticipant.stubParticipant() : getParticipant(conversation, myProfile.id());

        joinedParticipants = new ArrayList<>();
        for(ChatParticipant participant : conversation.participants()) {
            if(!participant.left()) {
                joinedParticipants.add(participant);
            }
        }
    }

    /**
     * @return false if current user has left the conversation,
     *         true otherwise
     */
    public boolean isParticipatingIn() {
        // When me is the stub, the result depends on the stub's own left() value.
        return !me.left();
    }

    public boolean isDirectConversation() {
        return conversation.type() == ConversationType.DIRECT;
    }

    public List<ChatParticipant> getAllParticipants() {
        // Read-only view; writes through it throw UnsupportedOperationException.
        return Collections.unmodifiableList(conversation.participants());
    }

    /**
     * @return List of conversation participants that are in the conversation.
     * Participants who left are not in that list
     */
    public List<ChatParticipant> getJoinedParticipants() {
        return Collections.unmodifiableList(joinedParticipants);
    }

    public ChatParticipant getOpponent() {
        // First participant in the stored order whose id differs from mine; if every participant
        // shares my id, the stub is returned.
        return getFirstAppropriate(participant -> !participant.id().equals(me.id()));
    }

    private ChatParticipant getFirstAppropriate(Func1<ChatParticipant, Boolean> func) {
        return getFirstAppropriate(conversation, func);
    }

    public ChatParticipant getParticipant(final String participantId) {
        return getParticipant(conversation, participantId);
    }

    public String getTitle(Context context) {
        if(isDirectConversation()) {
            // Direct chats use the opponent's name, which is the stub's name when nobody else is
            // present.
            return getOpponent().name();
        } else {
            // A null or empty group title falls back to the generic group string.
            if(TextUtils.isEmpty(conversation.description().title())) {
                return context.getString(R.string.group);
            } else {
                return conversation.description().title();
            }
        }
    }

    public boolean isMuted() {
        return conversation.muted();
    }

    public boolean hasUnreadMessages() {
        return unreadMessagesCount() > 0;
    }

    public int unreadMessagesCount() {
        return conversation.unread();
    }

    public int getCounterColor(Context context) {
        if(isMuted()) {
            // Muted counters blend 20% of the gray resource into white, a pale gray; unmuted ones
            // use the accent resource.
            int gray = androidx.core.content.ContextCompat.getColor(context, R.color.darth_vader);
            return androidx.core.graphics.ColorUtils.blendARGB(Color.WHITE, gray, 0.2f);
        } else {
            return androidx.core.content.ContextCompat.getColor(context, R.color.salmon);
        }
    }

    public ConversationEvent createdAtEvent() {
        return conversation.event();
    }

    public Message getLastMessage() {
        if(hasMessages()) {
            // Reads index 0 as the newest message, so the list is expected newest first.
            return conversation.messages().get(0);
        } else {
            // Null means no messages; getLastReplyTime turns that into an empty string.
            return null;
        }
    }

    public String getLastReply(Context context) {
        return getReply(context, 0);
    }

    /**
     * An index outside the list, negative or on an empty list, gives an empty string. Direct chats
     * show the bare text; groups prefix the sender, e.g. "Sender: hi".
     */
    public String getReply(Context context, int index) {
        String reply = "";
        if(index >= 0 && index < conversation.messages().size()) {
            Message message = conversation.messages().get(index);
            if(isDirectConversation()) {
                reply = message.content().text();
            } else {
                ChatParticipant participant = getParticipant(message.ownerId());
                String name = participant.name();
                // The stub means the owner id matched nobody; that case and my own messages are
                // both labelled with the localized 'me' string.
                if(participant.equals(ChatParticipant.stubParticipant()) || participant.equals(me)) {
                    name = context.getString(R.string.me);
                }
                reply = String.format("%s: %s", name, message.content().text());
            }
        }
        return reply;
    }

    public String getLastReplyTime(Context context) {
        Message lastMessage = getLastMessage();
        String time;
        if(lastMessage == null) {
            time = "";
        } else {
            // Formats the message time, in getTime() milliseconds, relative to now through
            // TimeUtils.
            time = TimeUtils.getRelativeTimeSpanString(lastMessage.createdAt().getTime(),
                    context);
        }
        return time;
    }

    public String getConversationIconUrl() {
        // Starts from the group picture and replaces it with the opponent's icon in direct chats;
        // empty strings become null so callers check only for null.
        String iconUrl = conversation.description().picture();
        if(isDirectConversation()) {
            iconUrl = getOpponent().icon();
        }

        if(TextUtils.isEmpty(iconUrl)) {
            return null;
        } else {
            return iconUrl;
        }
    }

    public Drawable getConversationIconPlaceholder(Context context, int size) {
        if(isDirectConversation()) {
            // Direct chats get an avatar placeholder for the opponent at the requested size;
            // groups get a fixed drawable.
            return AvatarLoader.with(context)
                    .forItem(getOpponent())
                    .resize(size)
                    .placeholder();
        } else {
            return androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_group_conversation);
        }
    }


    /**
     * Returns last seen message id for the first participant from conversation which is not me.
     */
    public String getParticipantsLastSeenId() {
        // Uses equals against me, not an id comparison as getOpponent does; in the stored order,
        // so with only me present the result is null.
        for (ChatParticipant participant : conversation.participants()) {
            if (!participant.equals(me)) {
                return participant.lastSeen();
            }
        }
        return null;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public boolean hasMessages() {
        return !conversation.messages().isEmpty();
    }

    public List<Message> getMessages() {
        return conversation.messages();
    }

    public boolean isMyMessage(Message message) {
        // When me is the stub, this is true only for messages whose owner id equals the stub's id.
        return message.ownerId().equals(me.id());
    }

    /**
     * Returns -1 when there are no messages or the unread count is below 1; otherwise a position
     * in the range 0 to min(size, unread) - 1.
     */
    public int findFirstUnreadPosition() {
        int position = -1;
        if(hasMessages() && unreadMessagesCount() >= 1) {
            List<Message> messages = conversation.messages();
            // Starts at the oldest message still counted as unread and walks toward index 1,
            // stopping at the first unseen one. Example: 10 messages, 3 unread: checks index 2,
            // then 1.
            int i = Math.min(messages.size(), unreadMessagesCount()) - 1; // message ordering
            for(; i >= 1; i--) {
                if(!messages.get(i).seen()) {
                    position = i;
                    break;
                }
            }
            // Index 0 is never tested; if indices from i down to 1 were all seen, position is
            // still -1 and is raised to 0.
            position = Math.max(position, 0);
        }
        return position;
    }

    public boolean isConversationEditingAllowed() {
        // True only when the permissions collection holds the conversation EDIT entry.
        return conversation.permissions().contains(MessagingPermissions.Conversation.EDIT);
    }
}
