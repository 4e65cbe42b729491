/*
 * Reads per-conversation block state from a reductor store and dispatches block, unblock and
 * ignore actions to it. The server's blacklist for a conversation is fetched separately through
 * the RPC API and is not written into that state here.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.model.chat.ChatBlacklistResponse;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Single;

public class ConversationsBlocksProvider {

    private final Dispatcher dispatcher;
    private final Cursor<ChatBlocks.State> cursor;
    private final RpcApi rpcApi;

    ConversationsBlocksProvider(Dispatcher dispatcher, Cursor<ChatBlocks.State> cursor, RpcApi rpcApi) {
        this.dispatcher = dispatcher;
        this.cursor = cursor;
        this.rpcApi = rpcApi;
    }

    /**
     * States with no entry for cid are skipped, so nothing is emitted until that conversation has
     * block info.
     */
    public Observable<List<String>> ignoredBlocksUpdates(String cid) {
        return RxUtils.asObservable(cursor)
                .map(state -> (ChatBlocks.ConversationBlocksInfo) state.conversationBlocks().get(cid))
                .filter(RxUtils.notNull)
                .map(ChatBlocks.ConversationBlocksInfo::ignoredProfiles);
    }

    public void block(String profileId) {
        dispatcher.dispatch(ChatBlocks.actions.block(profileId));
    }

    public void unblock(String profileId) {
        dispatcher.dispatch(ChatBlocks.actions.unblock(profileId));
    }

    /**
     * Returns false when the conversation has no block info at all.
     */
    public boolean isBlockIgnored(String cid, String profileId) {
        ChatBlocks.ConversationBlocksInfo conversationBlocks =
                (ChatBlocks.ConversationBlocksInfo) cursor.getState().conversationBlocks().get(cid);
        return conversationBlocks != null && conversationBlocks.ignoredProfiles().contains(profileId);
    }

    public void ignoreBlockedProfiles(String cid) {
        dispatcher.dispatch(ChatBlocks.actions.ignoreBlockedProfiles(cid));
    }

    /**
     * Any request failure becomes an empty list, so callers cannot tell a failed fetch from a
     * conversation with no blocked profiles.
     */
    public Single<List<String>> blockedAttendeesProfiles(String conversationId) {
        return rpcApi.getChatBlacklist(conversationId)
                .map(ChatBlacklistResponse::blockedIds)
                .onErrorReturn(e -> Collections.emptyList());
    }
}
