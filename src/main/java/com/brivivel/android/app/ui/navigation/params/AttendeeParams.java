package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.chat.ChatParticipant;

/**
 * The params of an attendee's page, the participant page of the chat: the attendee as a
 * participant whom the page offers a private message (the presenter leaves it out on the user's
 * own page).
 */
public final class AttendeeParams {

    private AttendeeParams() {
    }

    public static ChatParticipantParams create(Attendee attendee) {
        return ChatParticipantParams.showGroupParticipant(ChatParticipant.from(attendee));
    }
}
