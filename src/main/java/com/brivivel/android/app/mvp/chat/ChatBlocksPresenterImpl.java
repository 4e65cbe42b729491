/*
 * Tells a chat view, for one conversation, whether messaging is disabled, open, or blocked by
 * certain participants. The conversation id is stored in attachView before the base attach, so it
 * is set by the time bindSubscriptions uses it. There, conversation updates, the ids of blocks the
 * user chose to ignore, and the profile's messaging setting are combined into one callback on the
 * main thread. block, unblock, ignoreBlocked and enableMessaging only send changes to the
 * providers; the view hears of the result when those streams emit again.
 */
package com.brivivel.android.app.mvp.chat;

import android.util.Pair;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ChatBlocksPresenterImpl
        extends BasePresenter<ChatBlocksPresenter.View>
        implements ChatBlocksPresenter {

    private final ConversationsBlocksProvider blocksProvider;
    private final ConversationsProvider conversationsProvider;
    private final UserProfileProvider userProfileProvider;

    private String conversationId;

    ChatBlocksPresenterImpl(ConversationsBlocksProvider blocksProvider, ConversationsProvider conversationsProvider, UserProfileProvider userProfileProvider) {
        this.blocksProvider = blocksProvider;
        this.conversationsProvider = conversationsProvider;
        this.userProfileProvider = userProfileProvider;
    }

    @Override
    public void attachView(View view, String conversationId) {
        // Must be set before super.attachView, because the subscriptions and isBlocked use it.
        this.conversationId = conversationId;
        super.attachView(view);
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscription) {
        // The ignored list starts out empty, so the combined stream can emit before any ignore
        // data arrives. The final distinctUntilChanged drops lists equal to the previous one.
        Observable<List<ChatParticipant>> blockedParticipantsUpdates =
                Observable.combineLatest(
                        conversationsProvider.conversationUpdates(conversationId).distinctUntilChanged(),
                        blocksProvider.ignoredBlocksUpdates(conversationId).startWith(Collections.<String>emptyList())
                                .distinctUntilChanged(),
                        this::createBlockedParticipantsList)
                        .distinctUntilChanged();
        // Null profiles are skipped; the messaging flag is read from the provider on each profile
        // update.
        Observable<Boolean> enabledMessagingUpdates =
                userProfileProvider.profileUpdates()
                        .filter(RxUtils.notNull)
                        .map(profile -> userProfileProvider.isMessagingEnabled())
                        .distinctUntilChanged();
        subscription.add(
                Observable
                        .combineLatest(blockedParticipantsUpdates, enabledMessagingUpdates, Pair::create)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> onChatBlocksUpdated(pair.first, pair.second)));
        // The reload comes after subscribing, so the refreshed profile reaches the stream above.
        userProfileProvider.reload();
    }

    private List<ChatParticipant> createBlockedParticipantsList(Conversation conversation,
                                                                List<String> ignoredBlocksIds) {
        // For example, participants A (blocked), B (blocked, id ignored) and C (not blocked) give
        // the list [A].
        List<ChatParticipant> blockedProfiles = new ArrayList<>();
        for (ChatParticipant chatParticipant : conversation.participants()) {
            if (chatParticipant.blocked() && !ignoredBlocksIds.contains(chatParticipant.id())) {
                blockedProfiles.add(chatParticipant);
            }
        }
        return blockedProfiles;
    }

    private void onChatBlocksUpdated(List<ChatParticipant> blockedParticipants,
                                     boolean enabledMessaging) {
        // Disabled messaging takes priority over blocks; an empty blocked list means messaging is
        // open.
        if (!enabledMessaging) {
            withView(View::onMessagingDisabled);
        } else if (blockedParticipants.isEmpty()) {
            withView(View::onMessagingUnblocked);
        } else {
            withView(view -> view.onParticipantsBlocked(blockedParticipants));
        }
    }

    @Override
    public void block(ChatParticipant participant) {
        Logbook.logChatBlockUser();
        blocksProvider.block(participant.id());
    }

    @Override
    public void unblock(ChatParticipant participant) {
        Logbook.logChatUnblockUser();
        blocksProvider.unblock(participant.id());
    }

    @Override
    public boolean isBlocked(ChatParticipant participant) {
        // A participant counts as blocked only when flagged and the block has not been ignored in
        // this conversation.
        return participant.blocked() && !blocksProvider.isBlockIgnored(conversationId, participant.id());
    }

    @Override
    public void enableMessaging() {
        userProfileProvider.enableMessaging(true);
    }

    @Override
    public void ignoreBlocked() {
        blocksProvider.ignoreBlockedProfiles(conversationId);
    }
}
