/*
 * Wraps two reductor stores, chat permissions per event and the conversation list, behind reads
 * and dispatched actions. Reload, create and update dispatch only when the user profile reports
 * messaging enabled. Clear, mute, remove, leave and edits dispatch unconditionally. update pairs
 * its dispatch with a Single that waits on the conversation stream for the matching result state.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.ChatPermissions;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationConfig;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Single;

public class ConversationsProvider {

    private final Dispatcher dispatcher;
    private final Cursor<ChatPermissions.State> permissionsCursor;
    private final Cursor<Conversations.State> conversationsCursor;
    private final UserProfileProvider userProfileProvider;

    ConversationsProvider(Dispatcher dispatcher,
                          Cursor<ChatPermissions.State> permissionsCursor,
                          Cursor<Conversations.State> conversationCursor,
                          UserProfileProvider userProfileProvider) {
        this.dispatcher = dispatcher;
        this.permissionsCursor = permissionsCursor;
        this.conversationsCursor = conversationCursor;
        this.userProfileProvider = userProfileProvider;
    }

    public void reloadPermissions(String eventId) {
        dispatcher.dispatch(ChatPermissions.actions.update(eventId));
    }

    /**
     * A null event gives one empty set and completes. Otherwise each state emits that event's set,
     * skipping states that have no entry for it.
     */
    public Observable<Set<String>> permissionsUpdates(String eventId) {
        if (eventId == null) {
            return Observable.just(Collections.<String>emptySet());
        }

        return RxUtils.asObservable(permissionsCursor)
                .map(s -> (Set<String>) s.permissionsByEvent().get(eventId))
                .filter(RxUtils.notNull);
    }

    /**
     * Reads the current state once; use conversationsUpdates to follow changes.
     */
    public List<Conversation> conversations() {
        return conversationsCursor.getState().conversationsList().asList();
    }

    public void reload() {
        if (userProfileProvider.isMessagingEnabled()) {
            dispatcher.dispatch(Conversations.actions.load());
        }
    }

    public Conversations.State currentState() {
        return conversationsCursor.getState();
    }

    public Observable<Conversations.State> conversationsUpdates() {
        return RxUtils.asObservable(conversationsCursor);
    }

    /**
     * Re-emits the matching conversation on every state change, even when only other conversations
     * changed.
     */
    public Observable<Conversation> conversationUpdates(String cid) {
        return conversationsUpdates()
                .map(Conversations.State::conversationsList)
                .flatMapIterable(l -> l)
                .filter(c -> c.id().equals(cid));
    }

    public void create(String eventId, ConversationConfig config) {
        if (userProfileProvider.isMessagingEnabled()) {
            dispatcher.dispatch(Conversations.actions.create(eventId, config));
        }
    }

    /**
     * The dispatch runs when update is called, but the wait starts only on subscription. With
     * messaging disabled, nothing is dispatched and the Single waits for a state this call will
     * not trigger.
     */
    public Single<Conversation> update(String cid) {
        if (userProfileProvider.isMessagingEnabled()) {
            dispatcher.dispatch(Conversations.actions.update(cid));
        }

        return Single.defer(() -> updatedConversation(cid));
    }

    /**
     * Completes on the first state that is UPDATED for this cid, or ERROR right after UPDATING.
     * The error case does not check the id, so any failed update ends the wait with that state's
     * error.
     */
    private Single<Conversation> updatedConversation(String cid) {
        return conversationsUpdates()
                .filter(state -> ((state.viewState().current() == Conversations.Status.UPDATED)
                                && (state.conversation().id().equals(cid)))
                        || ((state.viewState().current() == Conversations.Status.ERROR)
                                && (state.viewState().previous() == Conversations.Status.UPDATING)))
                .first()
                .switchMap(state -> (state.viewState().current() == Conversations.Status.UPDATED) ?
                        Observable.just(state.conversation()) :
                        Observable.error(state.error()))
                .toSingle();
    }

    public void clear(Conversation conversation) {
        dispatcher.dispatch(Conversations.actions.clear(conversation));
    }

    public void switchMute(Conversation conversation) {
        dispatcher.dispatch(Conversations.actions.switchMute(conversation));
    }

    public void remove(Conversation conversation) {
        dispatcher.dispatch(Conversations.actions.remove(conversation));
    }

    public void leave(Conversation conversation) {
        dispatcher.dispatch(Conversations.actions.leave(conversation));
    }

    /**
     * Rebuilds the description with only the title replaced and dispatches it as an edit;
     * changeIcon does the same for the picture.
     */
    public void changeTitle(Conversation conversation, String title) {
        ConversationDescription description = conversation.description().toBuilder().title(title).build();
        dispatcher.dispatch(Conversations.actions.edit(conversation, description));
    }

    public void changeIcon(Conversation conversation, String picture) {
        ConversationDescription description = conversation.description().toBuilder().picture(picture).build();
        dispatcher.dispatch(Conversations.actions.edit(conversation, description));
    }
}
