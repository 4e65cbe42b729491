/*
 * Declares the contract for showing one participant's profile. loadParticipantInfo starts the
 * load, and View gets progress, the loaded Profile with a flag for its profile action, or the
 * error.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.profile.Profile;

/**
 * The profile of one participant of a conversation.
 */
public interface ChatParticipantPresenter {

    void attachView(View view);

    void detachView();

    void loadParticipantInfo(ChatParticipant participant);

    interface View {

        void onShowProgress(boolean show);

        void onParticipantProfileLoaded(Profile profile, boolean showProfileAction);

        void onParticipantProfileLoadingError(Throwable error);
    }
}
