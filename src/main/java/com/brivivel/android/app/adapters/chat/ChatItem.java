/*
 * Pairs a chat-screen row type with its payload, for example a Message for message rows or a Date
 * for DATE rows.
 */
package com.brivivel.android.app.adapters.chat;

import com.brivivel.android.app.adapters.sections.Item;
import com.brivivel.android.app.adapters.sections.ItemType;

public class ChatItem extends Item<ChatItem.Type> {

    public enum Type implements ItemType {
        MESSAGE_MY,
        MESSAGE_OPPONENT,
        DATE,
        NEW_MESSAGES_SEPARATOR,
        EVENT_HEADER,
        MESSAGE_STATUS,
        LOADER;

        @Override
        public int getId() {
            // The id is the ordinal, so the order of the constants fixes each view type id.
            return ordinal();
        }
    }

    public ChatItem(Type type) {
        this(null, type);
    }

    public ChatItem(Object data, Type type) {
        super(data, type);
    }

    /**
     * Own and opponent messages both count. ChatListDiffEvaluator uses this to choose tag or id
     * matching.
     */
    public boolean isMessageType() {
        return this.getType() == Type.MESSAGE_MY ||
                this.getType() == Type.MESSAGE_OPPONENT;
    }
}
