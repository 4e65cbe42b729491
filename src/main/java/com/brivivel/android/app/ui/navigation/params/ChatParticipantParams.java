/*
 * Offers two ways to build participant-screen parameters that differ only in the ableToChat flag:
 * showParticipant sets it false and showGroupParticipant sets it true. Both go through one private
 * create method that returns the parcelable subclass.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChatParticipantParams implements ContentParams {

    public static ChatParticipantParams showParticipant(ChatParticipant chatParticipant) {
        return create(chatParticipant, false);
    }

    public static ChatParticipantParams showGroupParticipant(ChatParticipant chatParticipant) {
        return create(chatParticipant, true);
    }

    private static ChatParticipantParams create(ChatParticipant chatParticipant, boolean ableToChat) {
        return new AutoValue_ChatParticipantParams(chatParticipant, ableToChat);
    }

    public abstract ChatParticipant chatParticipant();

    public abstract boolean ableToChat();

}
