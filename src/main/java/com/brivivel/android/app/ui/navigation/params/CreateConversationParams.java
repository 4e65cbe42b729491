/*
 * Params for creating a conversation: the chosen participants. AutoValue generates the subclass,
 * whose constructor rejects a null list and whose equals and hashCode compare by value.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class CreateConversationParams implements ContentParams {

    public static CreateConversationParams create(List<ChatParticipant> participants) {
        return new AutoValue_CreateConversationParams(participants);
    }

    public abstract List<ChatParticipant> participants();
}
