package com.brivivel.android.app.mvp.post;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;

/**
 * The people who liked a post or photo of the timeline.
 */
public interface LikesListPresenter {

    void attachView(View view);

    void detachView();

    /**
     * Fetches the likes of the post, or of the photo when isPhoto is set.
     */
    void refresh(String postId, boolean isPhoto);

    interface View {

        void updateLikes(HubSettings settings, List<Attendee> attendees);

        void hideProgress();
    }
}
