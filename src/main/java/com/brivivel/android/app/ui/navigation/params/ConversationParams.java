/*
 * Params for the chat screen: the conversation to open. AutoValue generates the subclass, whose
 * constructor rejects a null conversation and whose equals and hashCode compare by value.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ConversationParams implements ContentParams {

    public static ConversationParams create(Conversation conversationInfo) {
        return new AutoValue_ConversationParams(conversationInfo);
    }

    public abstract Conversation conversationInfo();
}
