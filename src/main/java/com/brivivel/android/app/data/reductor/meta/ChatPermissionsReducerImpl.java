/*
 * Handles only CHAT_PERMISSIONS_UPDATED, casting index 0 to the event id and index 1 to the
 * permissions before storing them; a null state starts from initial() and other actions pass
 * through.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.MessagingPermissions;
import com.yheriatovych.reductor.Action;

class ChatPermissionsReducerImpl extends ChatPermissions.ChatPermissionsReducer {
@Override
public  ChatPermissions.State reduce( ChatPermissions.State state,  Action action) {
    if(state == null) state = initial();
    switch (action.a) {
      case ChatPermissions.Actions.UPDATED: {
         String eventId = (String)action.a(0);
         MessagingPermissions permissions = (MessagingPermissions)action.a(1);
        return updated(state, eventId, permissions);
      }
    }
    return state;
  }
}
