/*
 * Declares the contract of one conversation screen, attached with a conversation id. The screen
 * asks for refreshes and for older or newer messages, sends and edits messages, and manages mute
 * and membership. View receives the conversation, list diffs, scroll positions, progress, keyboard
 * and leave events.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.adapters.chat.ChatListDiffEvaluator;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.utils.ConversationHelper;

import java.util.List;

/**
 * One conversation: its messages, sending and managing them, and the conversation's own actions.
 */
public interface ChatPresenter {

    void attachView(View view, String conversationId);

    void detachView();

    void refresh();

    void loadPrevious();

    void loadNew();

    void sendMessage(String message);

    void markRead(Message message);

    void resendMessage(Message message);

    void removeMessage(Message message);

    void copyMessage(Message message);

    void editMessage(Message message, String newContent);

    void switchMute();

    /**
     * The view hands over the list it currently shows, and changes come back through
     * onChatViewUpdated as a ChatListDiffEvaluator.
     */
    void updateChatList(List<ChatItem> oldList);

    void leaveConversation();

    interface View {

        void onConversationUpdated(ConversationHelper conversationHelper);

        void onChatViewUpdated(ChatListDiffEvaluator chatUpdates);

        void onChatViewScrollTo(int position);

        void onInvalidateChat();

        void onShowProgress(boolean show);

        void onShowKeyboard();

        void onConversationLeft();
    }
}
