package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.attendee.Attendee;

/**
 * The attendees of the event whom the user has blocked.
 */
public interface EventBlocksPresenter {

    void attachView(View view);

    void detachView();

    boolean isBlocked(Attendee attendee);

    void unblock(Attendee attendee);

    interface View {

        void onBlockedProfilesUpdated();
    }
}
