/*
 * Holds one row of the chat details list: a type plus an optional payload. from builds the full
 * row order from a ConversationHelper: the mute state, the joined-participant count, one row per
 * joined participant, and a trailing leave row with no payload. So n joined participants yield n +
 * 3 rows.
 */
package com.brivivel.android.app.adapters.chat;

import com.brivivel.android.app.adapters.sections.Item;
import com.brivivel.android.app.adapters.sections.ItemType;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.utils.ConversationHelper;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailsItem extends Item<ChatDetailsItem.Type> {

    public enum Type implements ItemType {
        MUTE, PARTICIPANTS_HEADER, PARTICIPANT, LEAVE_CONVERSATION;

        @Override
        public int getId() {
            // The ordinal doubles as the adapter view type, so reordering the constants changes
            // every id.
            return ordinal();
        }
    }

    public ChatDetailsItem(Type type) {
        super(null, type);
    }

    public ChatDetailsItem(Object data, Type type) {
        super(data, type);
    }

    public static List<ChatDetailsItem> from(ConversationHelper helper) {
        final List<ChatDetailsItem> items = new ArrayList<>();

        items.add(new ChatDetailsItem(helper.isMuted(), Type.MUTE));

        items.add(new ChatDetailsItem(helper.getJoinedParticipants().size(),
                Type.PARTICIPANTS_HEADER));

        // getJoinedParticipants is called again here, once for the count and once for the rows.
        for (ChatParticipant participant : helper.getJoinedParticipants()) {
            items.add(new ChatDetailsItem(participant, Type.PARTICIPANT));
        }

        items.add(new ChatDetailsItem(Type.LEAVE_CONVERSATION));

        return items;
    }
}
