package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;

import java.util.List;

/**
 * Starts a conversation with the chosen participants, or opens the one they already share.
 */
public interface ConversationCreatePresenter {

    void attachView(View view);

    void detachView();

    void checkPermissions();

    void createConversation(List<ChatParticipant> participants);

    void enableMessaging();

    interface View {

        void onShowProgress(boolean show);

        void onConversationCreated(Conversation conversation);

        void onConversationCreationError();

        void onMessagingStateReceived(MessagingState state);
    }
}
