/*
 * Declares the group details contract. The screen attaches with a conversation id and edits mute,
 * title, icon and membership. Results come back through View as the loaded conversation, progress,
 * errors or a diff of the details list.
 */
package com.brivivel.android.app.mvp.chat;

import android.net.Uri;

import com.brivivel.android.app.adapters.chat.ChatDetailsDiffEvaluator;
import com.brivivel.android.app.adapters.chat.ChatDetailsItem;
import com.brivivel.android.app.utils.ConversationHelper;

import java.util.List;

/**
 * A group conversation's details: title, photo, participants, mute and leave.
 */
public interface ChatDetailsPresenter {

    void attachView(View view, String conversationId);

    void detachView();

    void switchMute();

    void leaveConversation();

    /**
     * @param uri the new photo, or null to remove it
     */
    void updateIcon(Uri uri);

    void updateTitle(CharSequence title);

    /**
     * The view passes the list it shows now; changes come back through onChatDetailsUpdated as a
     * ChatDetailsDiffEvaluator.
     */
    void updateChatDetailsList(List<ChatDetailsItem> oldList);

    interface View {

        void onConversationLoaded(ConversationHelper conversationHelper);

        void onConversationLeft();

        void onShowProgress(boolean show);

        void onConversationEditError(Throwable error);

        void onIconUploadError(Throwable error);

        void onChatDetailsUpdated(ChatDetailsDiffEvaluator diffEvaluator);
    }
}
