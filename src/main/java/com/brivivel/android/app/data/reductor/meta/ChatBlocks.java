package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationType;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Pair;
import com.github.andrewoma.dexx.collection.d;
import com.github.andrewoma.dexx.collection.g;
import com.github.andrewoma.dexx.collection.j;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Chat block state: for each conversation id, the profiles the user has chosen to ignore. It is
 * persisted under StorageKeys.BLOCKS and restored on rehydrate.
 */
public interface ChatBlocks {

    Actions actions = com.yheriatovych.reductor.Actions.from(Actions.class);

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface Actions {

        /**
         * These type strings are matched verbatim by the reducer switch and the epic filters, so
         * renaming one means changing every match.
         */
        String BLOCK = "CHAT_BLOCK";
        String UNBLOCK = "CHAT_UNBLOCK";
        String UPDATED = "CHAT_BLOCK_UPDATED";
        String BLACKLIST_UPDATED = "CHAT_BLACKLIST_UPDATED";
        String IGNORE_BLOCKED_PROFILES = "IGNORE_BLOCKED_PROFILES";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = BLOCK) Action block(String profileId);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UNBLOCK) Action unblock(String profileId);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATED) Action updated(String profileId, boolean isBlocked);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = BLACKLIST_UPDATED) Action blacklistUpdated(Map<String, ConversationBlocksInfo> conversationBlocks);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = IGNORE_BLOCKED_PROFILES) Action ignoreBlockedProfiles(String conversationId);
    }

    @AutoValue
    abstract class State {

        public abstract Map<String, ConversationBlocksInfo> conversationBlocks();

        public abstract Builder toBuilder();

        @AutoValue.Builder
        public abstract static class Builder {

            public abstract Builder conversationBlocks(Map<String, ConversationBlocksInfo> conversationBlocks);

            public abstract State build();
        }

        public static Builder builder() {
            return new AutoValue_ChatBlocks_State.Builder();
        }


    }

    /**
     * Only rehydrate and blacklistUpdated change this state; BLOCK, UNBLOCK, UPDATED and
     * IGNORE_BLOCKED_PROFILES are handled by epics alone.
     */
    abstract class ChatBlocksReducer implements Reducer<State> {

        public static ChatBlocksReducer create() {
            return new ChatBlocksReducerImpl();
        }

        State initial() {
            return State.builder().conversationBlocks(d.a()).build();
        }

        /**
         * A null load leaves state as it was. Otherwise the map is rebuilt from the persisted
         * entries only, starting from the same value initial() uses, so it replaces the current
         * map rather than merging with it.
         */
        State rehydrate(State state, Persister persister) {
            Map<String, ConversationBlocksInfo> conversationBlocks = d.a();
            java.util.Map<String, ConversationBlocksInfo> source = persister
                    .load(StorageKeys.BLOCKS);

            if (source != null) {
                for (java.util.Map.Entry<String, ConversationBlocksInfo> entry : source.entrySet()) {
                    conversationBlocks = conversationBlocks.b(entry.getKey(), entry.getValue());
                }
                return state.toBuilder().conversationBlocks(conversationBlocks).build();
            } else {
                return state;
            }
        }

        /**
         * The whole map is replaced, so callers must pass every conversation's entry, not just the
         * changed ones.
         */
        State blacklistUpdated(State state, Map<String, ConversationBlocksInfo> conversationBlocks) {
            return state.toBuilder().conversationBlocks(conversationBlocks).build();
        }

    }

    class Epics {

        // Marks the profile as blocked after one retry-able request, reverting on failure
        GlobalAppEpic block(@ForApplication RpcApi api) {
            return (actions, store) -> actions
                    .e(ofType(Actions.BLOCK))
                    .o(a -> {
                        String profile = a.a(0);
                        // The request always carries one profile id. This pairing of
                        // updated(profile, true) then updated(profile, false) is the reverse of
                        // unblock; swapping them inverts the flag.
                        return api.chatBlock(Collections.singletonList(profile))
                                .a(1)
                                .b(Observable.b(ChatBlocks.actions.updated(profile, true)))
                                .g(Observable.b(ChatBlocks.actions.updated(profile, false)));
                    });
        }

        GlobalAppEpic unblock(@ForApplication RpcApi api) {
            return (actions, store) -> actions
                    .e(ofType(Actions.UNBLOCK))
                    .o(a -> {
                        String profile = a.a(0);
                        return api.chatUnblock(Collections.singletonList(profile))
                                .a(1)
                                .b(Observable.b(ChatBlocks.actions.updated(profile, false)))
                                .g(Observable.b(ChatBlocks.actions.updated(profile, true)));
                    });
        }

        GlobalAppEpic updated() {
            return (actions, store) -> actions
                    .e(ofType(Actions.UPDATED))
                    .o(a -> {
                        String profile = a.a(0);
                        boolean isBlocked = a.a(1);

                        // Every conversation in the store's list goes through updateParticipant,
                        // changed or not, before listUpdated is built.
                        return Observable.b(store.getState().conversationsState().conversationsList())
                                .j(c -> updateParticipant(c, profile, isBlocked))
                                .x()
                                .j(c -> Conversations.actions.listUpdated(g.a(c)));
                    });
        }

        /**
         * Only the first participant with a matching id is touched, and only when its flag
         * differs. The input list is copied, never mutated, and an unchanged conversation is
         * returned as the same instance.
         */
        private Conversation updateParticipant(Conversation conversation, String profile, boolean blocked) {
            for (int i = 0; i < conversation.participants().size(); i++) {
                ChatParticipant p = conversation.participants().get(i);
                if (p.id().equals(profile) && p.blocked() != blocked) {
                    List<ChatParticipant> participants = new ArrayList<>(conversation.participants());
                    participants.set(i, p.toBuilder().blocked(blocked).build());
                    return conversation.toBuilder().participants(participants).build();
                }
            }
            return conversation;
        }

        GlobalAppEpic updateIgnoredProfiles() {
            return (actions, store) -> actions
                    .e(ofType("CONVERSATIONS_UPDATED"))
                    .o(a -> {
                        com.github.andrewoma.dexx.collection.List<Conversation> conversations = a.a(0);
                        Map<String, ConversationBlocksInfo> conversationsBlocksInfo = store.getState().chatBlocksState().conversationBlocks();
                        // The stored map is read once, when the action arrives. Only non-DIRECT
                        // conversations that already have an entry are considered. A map equal to
                        // the stored one is dropped, so an unchanged result doesn't trigger
                        // another save.
                        return Observable.b(conversations)
                                .b(rx.e.a_2.b())
                                .e(c -> c.type() != ConversationType.DIRECT && conversationsBlocksInfo.a(c.id()))
                                .j(conversation -> blocksByConversation(conversationsBlocksInfo, conversation))
                                .e(RxUtils.notNull)
                                .x()
                                .j((j::a))
                                .e(result -> !conversationsBlocksInfo.equals(result))
                                .j(ChatBlocks.actions::blacklistUpdated)
                                .k(e -> Observable.d());
                    });
        }

        /**
         * Returns null when no participant is blocked; RxUtils.notNull drops those downstream.
         * Ignored profiles that are no longer blocked are pruned. Example: ignored [a, b] with
         * blocked [b, c] gives [b].
         */
        private Pair<String, ConversationBlocksInfo> blocksByConversation(Map<String, ConversationBlocksInfo> current, Conversation conversation) {
            List<String> blocked = findBlockedProfiles(conversation).w().a();
            if (blocked.isEmpty()) {
                return null;
            }

            // This must be non-null because its list is iterated; the caller's filter lets through
            // only conversations present in current.
            ConversationBlocksInfo conversationInfo = current.b(conversation.id());
            List<String> ignoredProfiles = new ArrayList<>();
            for (String profileId : conversationInfo.ignoredProfiles()) {
                if (blocked.contains(profileId)) {
                    ignoredProfiles.add(profileId);
                }
            }
            return new Pair<>(conversation.id(), ConversationBlocksInfo.create(ignoredProfiles));
        }

        /**
         * Participants who have left are skipped even if they are still flagged blocked.
         */
        private Observable<List<String>> findBlockedProfiles(Conversation conversation) {
            return Observable.b(conversation.participants())
                    .e(p -> p.blocked() && !p.left())
                    .j(ChatParticipant::id)
                    .x()
                    .z();
        }

        /**
         * Every blocked, non-left participant of the matching conversation becomes ignored,
         * overwriting that conversation's previous entry.
         */
        GlobalAppEpic ignoreBlacklistProfiles() {
            return (actions, store) -> actions
                    .e(ofType(Actions.IGNORE_BLOCKED_PROFILES))
                    .o(a -> {
                        String conversationId = a.a(0);
                        Map<String, ConversationBlocksInfo> conversationsBlocksInfo = store.getState().chatBlocksState().conversationBlocks();
                        return Observable.b(store.getState().conversationsState().conversationsList())
                                .e(c -> c.id().equals(conversationId))
                                .g(conversation -> findBlockedProfiles(conversation)
                                        .j(ChatBlocks.ConversationBlocksInfo::create))
                                .j(info -> ChatBlocks.actions.blacklistUpdated(conversationsBlocksInfo.b(conversationId, info)));
                    });
        }

        /**
         * The saved value must load back as java.util.Map<String, ConversationBlocksInfo>, since
         * rehydrate reads StorageKeys.BLOCKS with that type.
         */
        GlobalAppEpic onBlacklistUpdated(@ForApplication Persister persister) {
            return (actions, store) -> actions
                    .e(ofType(Actions.BLACKLIST_UPDATED))
                    .b(5L, TimeUnit.SECONDS, rx.e.a_2.c())
                    .c(a -> {
                        Map<String, ConversationBlocksInfo> blacklist = a.a(0);
                        persister.save(StorageKeys.BLOCKS, blacklist.e());
                    })
                    .o(a -> Observable.d());
        }

        /**
         * Resets blocks to the same value initial() starts from. The reset goes through
         * BLACKLIST_UPDATED, so it is persisted as well.
         */
        public GlobalAppEpic onGlobalClear() {
            return (actions, store) -> actions
                    .e(ofType("META_ACTION_CLEAR"))
                    .b(1L, TimeUnit.SECONDS, rx.e.a_2.c())
                    .o(a -> Observable.b(ChatBlocks.actions.blacklistUpdated(d.a())));
        }
    }

    @AutoValue
    abstract class ConversationBlocksInfo {

        /**
         * "ignoredProfiles" is the field name in persisted JSON; renaming it breaks loading of
         * stored blocks. A null list throws NullPointerException from
         * Collections.unmodifiableList.
         */
        @JsonCreator
        public static ConversationBlocksInfo create(
                @JsonProperty("ignoredProfiles") List<String> ignoredProfiles
        ) {
            return new AutoValue_ChatBlocks_ConversationBlocksInfo(
                    Collections.unmodifiableList(ignoredProfiles)
            );
        }

        public abstract List<String> ignoredProfiles();

    }
}
