/*
 * Builds the chat-block actions by packing each method's arguments, in declared order, into an
 * Action tagged with the matching ChatBlocks.Actions type, so epics and the reducer read them back
 * by index.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.github.andrewoma.dexx.collection.Map;
import com.yheriatovych.reductor.Action;

public final class ChatBlocks$Actions_AutoImpl implements ChatBlocks.Actions {
    @Override
    public Action block(String profileId) {
        return Action.a(ChatBlocks.Actions.BLOCK, profileId);
    }

    @Override
    public Action unblock(String profileId) {
        return Action.a(ChatBlocks.Actions.UNBLOCK, profileId);
    }

    @Override
    public Action updated(String profileId, boolean isBlocked) {
        // The flag is boxed to Boolean so it can sit in the action's values; the updated epic
        // unboxes it from index 1.
        return Action.a(ChatBlocks.Actions.UPDATED, profileId, Boolean.valueOf(isBlocked));
    }

    @Override
    public Action blacklistUpdated(Map<String, ChatBlocks.ConversationBlocksInfo> conversationBlocks) {
        return Action.a(ChatBlocks.Actions.BLACKLIST_UPDATED, conversationBlocks);
    }

    @Override
    public Action ignoreBlockedProfiles(String conversationId) {
        return Action.a(ChatBlocks.Actions.IGNORE_BLOCKED_PROFILES, conversationId);
    }
}
