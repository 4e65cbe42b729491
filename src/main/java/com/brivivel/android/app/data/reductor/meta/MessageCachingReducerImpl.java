/*
 * Handles only META_ACTION_REHYDRATE, restoring cached messages with the Persister carried as the
 * action's first argument. Any other action returns the same state instance.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;

class MessageCachingReducerImpl extends MessageCaching.MessageCachingReducer {

    @Override
    public Messages.State reduce(Messages.State state, Action action) {
        switch (action.a) {
            case "META_ACTION_REHYDRATE":
                return rehydrate(state, (Persister) action.a(0));
            default:
                return state;
        }
    }
}
