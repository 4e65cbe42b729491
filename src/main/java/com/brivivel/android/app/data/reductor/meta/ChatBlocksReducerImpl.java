/*
 * Routes actions by type string. A null state starts from initial(), META_ACTION_REHYDRATE reloads
 * with the Persister at index 0, BLACKLIST_UPDATED stores the map at index 0, and any other type
 * returns the state untouched.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;
import com.github.andrewoma.dexx.collection.Map;
import com.yheriatovych.reductor.Action;

class ChatBlocksReducerImpl extends ChatBlocks.ChatBlocksReducer {
@Override
public  ChatBlocks.State reduce( ChatBlocks.State state,  Action action) {
    if(state == null) state = initial();
    switch (action.a) {
      case "META_ACTION_REHYDRATE": {
         Persister persister = (Persister)action.a(0);
        return rehydrate(state, persister);
      }
      case ChatBlocks.Actions.BLACKLIST_UPDATED: {
         Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks = (Map<String, ChatBlocks.ConversationBlocksInfo>)action.a(0);
        return blacklistUpdated(state, conversationBlocks);
      }
    }
    return state;
  }
}
