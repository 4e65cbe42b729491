/*
 * Contract between the conversations list screen and its presenter. The view attaches, and then
 * actions on a single conversation (mute toggle, clear, remove, leave) and refresh go in as calls.
 * Results come back through the View callbacks: a diff evaluator for list updates, and a
 * ViewState, paired with the Throwable when an error is reported.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.adapters.chat.ConversationsListDiffEvaluator;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.profile.Profile;

import java.util.List;

/**
 * The user's conversations.
 */
public interface ConversationListPresenter {

    void attachView(View view);

    void detachView();

    void enableMessaging();

    void refresh();

    void switchMute(Conversation conversation);

    void clear(Conversation conversation);

    void remove(Conversation conversation);

    void leave(Conversation conversation);

    void updateConversations(List<Conversation> currentConversations);

    interface View {

        void onInitializationCompleted(Profile profile);

        void onInvalidateConversations();

        void onMessagingStateUpdated(MessagingState state);

        void onConversationsError(Conversations.ViewState viewState, Throwable error);

        void onStateChanged(Conversations.ViewState viewState);

        void onConversationsUpdated(ConversationsListDiffEvaluator diffEvaluator);
    }
}
