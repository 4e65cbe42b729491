/*
 * Tracks a list of profile ids marked as ignored for each conversation id, and runs the block and
 * unblock flow around it. BLOCK and UNBLOCK call the RPC API and report the outcome as UPDATED,
 * which sets the participant's blocked flag in every stored conversation. CONVERSATIONS_UPDATED
 * and IGNORE_BLOCKED_PROFILES make epics rebuild the map and dispatch BLACKLIST_UPDATED. The
 * reducer stores that map, and another epic saves it five seconds later so rehydrate can read it
 * back. A global clear resets the map to empty.
 */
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
import com.github.andrewoma.dexx.collection.HashMap;
import com.github.andrewoma.dexx.collection.IndexedLists;
import com.github.andrewoma.dexx.collection.Maps;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;

public interface ChatBlocks {

    /**
     * Shared creator that the epics use to build their outgoing actions.
     */
    Actions actions = com.yheriatovych.reductor.Actions.from(Actions.class);

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface Actions {

        /**
         * Type strings shared by the creators, the ofType filters and the reducer's switch, so
         * they must stay in step.
         */
        String BLOCK = "CHAT_BLOCK";
        String UNBLOCK = "CHAT_UNBLOCK";
        String UPDATED = "CHAT_BLOCK_UPDATED";
        String BLACKLIST_UPDATED = "CHAT_BLACKLIST_UPDATED";
        String IGNORE_BLOCKED_PROFILES = "IGNORE_BLOCKED_PROFILES";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = BLOCK) Action block(String profileId);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UNBLOCK) Action unblock(String profileId);

        /**
         * Profile id at index 0 and the blocked flag at index 1; only the block and unblock epics
         * emit it.
         */
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATED) Action updated(String profileId, boolean isBlocked);

        /**
         * Carries the whole replacement map, which the reducer stores as is.
         */
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = BLACKLIST_UPDATED) Action blacklistUpdated(Map<String, ConversationBlocksInfo> conversationBlocks);

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = IGNORE_BLOCKED_PROFILES) Action ignoreBlockedProfiles(String conversationId);
    }

    /**
     * Immutable state; each change builds a new State through toBuilder over a persistent map.
     */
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

    abstract class ChatBlocksReducer implements Reducer<State> {

        public static ChatBlocksReducer create() {
            return new ChatBlocksReducerImpl();
        }

        State initial() {
            return State.builder().conversationBlocks(HashMap.empty()).build();
        }

        /**
         * Copies the java.util.Map saved under StorageKeys.BLOCKS into a new persistent map and
         * replaces the state's map with it. A null load leaves the state unchanged, while an empty
         * saved map empties it.
         */
        State rehydrate(State state, Persister persister) {
            Map<String, ConversationBlocksInfo> conversationBlocks = HashMap.empty();
            java.util.Map<String, ConversationBlocksInfo> source = persister
                    .load(StorageKeys.BLOCKS);

            if (source != null) {
                for (java.util.Map.Entry<String, ConversationBlocksInfo> entry : source.entrySet()) {
                    // put returns a new map, so the result must be reassigned on each pass.
                    conversationBlocks = conversationBlocks.put(entry.getKey(), entry.getValue());
                }
                return state.toBuilder().conversationBlocks(conversationBlocks).build();
            } else {
                return state;
            }
        }

        /**
         * Replaces the map wholesale, so any conversation absent from the argument loses its
         * entry.
         */
        State blacklistUpdated(State state, Map<String, ConversationBlocksInfo> conversationBlocks) {
            return state.toBuilder().conversationBlocks(conversationBlocks).build();
        }

    }

    class Epics {

        // Marks the profile as blocked after one retry-able request, reverting on failure
        GlobalAppEpic block(@ForApplication RpcApi api) {
            // switchMap drops a still-running block request when another BLOCK arrives, so only
            // the latest one reports. retry(1) gives two attempts before the error path sends
            // UPDATED false.
            return (actions, store) -> actions
                    .filter(ofType(Actions.BLOCK))
                    .switchMap(a -> {
                        String profile = a.a(0);
                        return api.chatBlock(Collections.singletonList(profile))
                                .retry(1)
                                .andThen(Observable.just(ChatBlocks.actions.updated(profile, true)))
                                .onErrorResumeNext(Observable.just(ChatBlocks.actions.updated(profile, false)));
                    });
        }

        /**
         * Mirror of block with the flags reversed: success reports unblocked, and failure reports
         * blocked again.
         */
        GlobalAppEpic unblock(@ForApplication RpcApi api) {
            return (actions, store) -> actions
                    .filter(ofType(Actions.UNBLOCK))
                    .switchMap(a -> {
                        String profile = a.a(0);
                        return api.chatUnblock(Collections.singletonList(profile))
                                .retry(1)
                                .andThen(Observable.just(ChatBlocks.actions.updated(profile, false)))
                                .onErrorResumeNext(Observable.just(ChatBlocks.actions.updated(profile, true)));
                    });
        }

        /**
         * Maps every conversation in the store through updateParticipant and always emits one
         * listUpdated with the whole list, even when nothing changed.
         */
        GlobalAppEpic updated() {
            return (actions, store) -> actions
                    .filter(ofType(Actions.UPDATED))
                    .switchMap(a -> {
                        String profile = a.a(0);
                        boolean isBlocked = a.a(1);

                        return Observable.from(store.getState().conversationsState().conversationsList())
                                .map(c -> updateParticipant(c, profile, isBlocked))
                                .toList()
                                .map(c -> Conversations.actions.listUpdated(IndexedLists.copyOf(c)));
                    });
        }

        /**
         * Replaces only the first participant with this id whose flag differs, working on a copied
         * list; otherwise it returns the same conversation. Example: [a, b(false)] with profile b
         * and true gives [a, b(true)]; calling again with b and true returns it untouched.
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

        /**
         * Rebuilds the map from the new conversations alone. Only non-direct conversations that
         * already had an entry and still have blocked members keep one, so direct, absent or
         * no-longer-blocked conversations drop out.
         */
        GlobalAppEpic updateIgnoredProfiles() {
            return (actions, store) -> actions
                    .filter(ofType("CONVERSATIONS_UPDATED"))
                    .switchMap(a -> {
                        com.github.andrewoma.dexx.collection.List<Conversation> conversations = a.a(0);
                        Map<String, ConversationBlocksInfo> conversationsBlocksInfo = store.getState().chatBlocksState().conversationBlocks();
                        // Runs on the computation scheduler because blocksByConversation waits
                        // synchronously. The equality check skips a no-op BLACKLIST_UPDATED and
                        // its save, and an error ends only this pass, leaving the epic subscribed.
                        return Observable.from(conversations)
                                .subscribeOn(Schedulers.computation())
                                .filter(c -> c.type() != ConversationType.DIRECT && conversationsBlocksInfo.containsKey(c.id()))
                                .map(conversation -> blocksByConversation(conversationsBlocksInfo, conversation))
                                .filter(RxUtils.notNull)
                                .toList()
                                .map((Maps::copyOf))
                                .filter(result -> !conversationsBlocksInfo.equals(result))
                                .map(ChatBlocks.actions::blacklistUpdated)
                                .onErrorResumeNext(e -> Observable.empty());
                    });
        }

        /**
         * Keeps the stored ignored ids that are still blocked, in stored order, and returns null
         * when nobody is blocked. Example: stored [p1, p2, p3] with blocked [p2, p3, p4] gives
         * [p2, p3]; p4 is not added.
         */
        private Pair<String, ConversationBlocksInfo> blocksByConversation(Map<String, ConversationBlocksInfo> current, Conversation conversation) {
            List<String> blocked = findBlockedProfiles(conversation).toBlocking().first();
            if (blocked.isEmpty()) {
                return null;
            }

            // Non-null because the caller filtered on containsKey.
            ConversationBlocksInfo conversationInfo = current.get(conversation.id());
            List<String> ignoredProfiles = new ArrayList<>();
            for (String profileId : conversationInfo.ignoredProfiles()) {
                if (blocked.contains(profileId)) {
                    ignoredProfiles.add(profileId);
                }
            }
            return new Pair<>(conversation.id(), ConversationBlocksInfo.create(ignoredProfiles));
        }

        /**
         * Emits exactly one list, possibly empty, of the ids of blocked participants who have not
         * left.
         */
        private Observable<List<String>> findBlockedProfiles(Conversation conversation) {
            return Observable.from(conversation.participants())
                    .filter(p -> p.blocked() && !p.left())
                    .map(ChatParticipant::id)
                    .toList()
                    .single();
        }

        /**
         * Marks every currently blocked, non-left participant of the named conversation as
         * ignored, replacing its earlier entry and keeping the others. An unknown id emits
         * nothing, and a conversation with no blocked members gets an empty list.
         */
        GlobalAppEpic ignoreBlacklistProfiles() {
            return (actions, store) -> actions
                    .filter(ofType(Actions.IGNORE_BLOCKED_PROFILES))
                    .switchMap(a -> {
                        String conversationId = a.a(0);
                        Map<String, ConversationBlocksInfo> conversationsBlocksInfo = store.getState().chatBlocksState().conversationBlocks();
                        return Observable.from(store.getState().conversationsState().conversationsList())
                                .filter(c -> c.id().equals(conversationId))
                                .flatMap(conversation -> findBlockedProfiles(conversation)
                                        .map(ChatBlocks.ConversationBlocksInfo::create))
                                .map(info -> ChatBlocks.actions.blacklistUpdated(conversationsBlocksInfo.put(conversationId, info)));
                    });
        }

        /**
         * Saves each BLACKLIST_UPDATED map under StorageKeys.BLOCKS as a java.util.Map, the form
         * rehydrate loads. delay holds each save five seconds on the io scheduler without merging
         * saves, and the trailing switchMap to empty means nothing is dispatched.
         */
        GlobalAppEpic onBlacklistUpdated(@ForApplication Persister persister) {
            return (actions, store) -> actions
                    .filter(ofType(Actions.BLACKLIST_UPDATED))
                    .delay(5L, TimeUnit.SECONDS, Schedulers.io())
                    .doOnNext(a -> {
                        Map<String, ConversationBlocksInfo> blacklist = a.a(0);
                        persister.save(StorageKeys.BLOCKS, blacklist.asMap());
                    })
                    .switchMap(a -> Observable.empty());
        }

        /**
         * One second after META_ACTION_CLEAR, sends an empty map, which clears the state and,
         * through onBlacklistUpdated, the saved copy.
         */
        public GlobalAppEpic onGlobalClear() {
            return (actions, store) -> actions
                    .filter(ofType("META_ACTION_CLEAR"))
                    .delay(1L, TimeUnit.SECONDS, Schedulers.io())
                    .switchMap(a -> Observable.just(ChatBlocks.actions.blacklistUpdated(HashMap.empty())));
        }
    }

    /**
     * Per-conversation value holding the ignored ids; Jackson can build it through create from the
     * ignoredProfiles field.
     */
    @AutoValue
    abstract class ConversationBlocksInfo {

        @JsonCreator
        public static ConversationBlocksInfo create(
                @JsonProperty("ignoredProfiles") List<String> ignoredProfiles
        ) {
            // Wraps the list as unmodifiable without copying, so later changes to the passed list
            // show through; a null list throws NullPointerException.
            return new AutoValue_ChatBlocks_ConversationBlocksInfo(
                    Collections.unmodifiableList(ignoredProfiles)
            );
        }

        @JsonProperty("ignoredProfiles")
        public abstract List<String> ignoredProfiles();

    }
}
