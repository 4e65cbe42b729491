/*
 * Declares how a screen blocks and unblocks participants of a conversation given by id and asks
 * whether one is blocked. Through View it learns that messaging was disabled or unblocked, and
 * which participants are blocked.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.ChatParticipant;

import java.util.List;

/**
 * The blocks between the user and the other participants of one conversation.
 */
public interface ChatBlocksPresenter {

    void attachView(View view, String conversationId);

    void detachView();

    void block(ChatParticipant participant);

    void unblock(ChatParticipant participant);

    boolean isBlocked(ChatParticipant participant);

    void enableMessaging();

    void ignoreBlocked();

    interface View {

        void onMessagingDisabled();

        void onMessagingUnblocked();

        void onParticipantsBlocked(List<ChatParticipant> blockedParticipants);
    }
}
