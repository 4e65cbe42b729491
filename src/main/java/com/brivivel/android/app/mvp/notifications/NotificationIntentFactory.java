package com.brivivel.android.app.mvp.notifications;

import android.content.Context;
import android.content.Intent;

import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.model.attendee.AbstractStory;

/**
 * Intents that open a notification's item in the app's stage. A story is shown in the
 * notifications screen (the timeline's story screens are not in this source set).
 */
public class NotificationIntentFactory {

    private final Context context;
    private final String appId;

    public NotificationIntentFactory(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public Intent createStoryIntent(AbstractStory story) {
        return ModalEventActivity.intent(context, appId, null, new NotificationsFragment());
    }
}
