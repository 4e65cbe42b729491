/*
 * Builds the two permissions actions, putting the event id at index 0 and, for UPDATED, the
 * fetched permissions at index 1, where the reducer casts them back.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.MessagingPermissions;
import com.yheriatovych.reductor.Action;

public final class ChatPermissions$Actions_AutoImpl implements ChatPermissions.Actions {
    @Override
    public Action update(String eventId) {
        return Action.a(ChatPermissions.Actions.UPDATE, eventId);
    }

    @Override
    public Action updated(String eventId, MessagingPermissions permissions) {
        return Action.a(ChatPermissions.Actions.UPDATED, eventId, permissions);
    }
}
