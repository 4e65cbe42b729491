/*
 * Presents the list of conversations for one event. On bind it initializes the view from the
 * profile, streams the MessagingState derived from profile and event permissions, and maps the
 * conversations store into invalidate, error and state callbacks. updateConversations queues a
 * diff job that runs on the computation scheduler, comparing the given list with the provider's
 * list after filtering and sorting, and delivers the result on the main thread. The other actions
 * log analytics where needed and delegate to ConversationsProvider.
 */
package com.brivivel.android.app.mvp.chat;

import android.app.NotificationManager;
import android.content.Context;

import com.brivivel.android.app.adapters.chat.ConversationsListDiffEvaluator;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationType;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class ConversationListPresenterImpl
        extends BasePresenter<ConversationListPresenter.View>
        implements ConversationListPresenter {
    //==============================================================================================
    // BIND
    //==============================================================================================

    private final String eventId;
    private final AppMetadataHelper appMetadataHelper;
    private final UserProfileProvider userProfileProvider;
    private final ConversationsProvider conversationsProvider;
    private final NotificationManager notificationManager;

    /**
     * Carries diff jobs as deferred functions so the work itself runs on the subscriber's
     * scheduler; being a PublishSubject it drops jobs sent while no view is bound.
     */
    private final PublishSubject<Func0<ConversationsListDiffEvaluator>> updatesRequestPublisher;

    ConversationListPresenterImpl(Context context,
                                  @EventId String eventId,
                                  AppMetadataHelper appMetadataHelper,
                                  UserProfileProvider userProfileProvider,
                                  ConversationsProvider conversationsProvider) {
        this.eventId = eventId;
        this.appMetadataHelper = appMetadataHelper;
        this.userProfileProvider = userProfileProvider;
        this.conversationsProvider = conversationsProvider;

        // Used by clear to cancel a conversation's notification.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        updatesRequestPublisher = PublishSubject.create();
    }

    @Override
    protected void bindSubscriptions(ConversationListPresenter.View view, CompositeSubscription netSub) {
        // subscribeOn makes each of the three store subscriptions below subscribe on the
        // computation scheduler; each subscribes separately.
        Observable<Conversations.State> conversationUpdates = conversationsProvider.conversationsUpdates()
                .subscribeOn(Schedulers.computation());

        // Each profile it emits initializes the view and triggers an invalidation.
        netSub.add(userProfileProvider.justProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initialize));

        // Recomputed whenever the profile or the permissions emit, once both have a value; the
        // profile itself is dropped because findState is given userProfileProvider.
        netSub.add(Observable.combineLatest(userProfileProvider.profileUpdates(),
                        conversationsProvider.permissionsUpdates(eventId),
                        (profile, permissions) -> getMessagingState(permissions))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onMessagingStateUpdated));

        // Only idle or updating states count, and distinctUntilChanged on the list means the view
        // is told to invalidate only when the conversations list differs from the last one passed.
        netSub.add(conversationUpdates
                .filter(state -> state.viewState().current() == Conversations.Status.IDLE
                        || state.viewState().current() == Conversations.Status.UPDATING)
                .map(state -> state.conversationsList().asList())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(input -> view.onInvalidateConversations()));

        netSub.add(conversationUpdates
                .filter(state -> state.viewState().current() == Conversations.Status.ERROR)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> view.onConversationsError(state.viewState(), state.error())));

        // Every distinct view state reaches the view, errors included, alongside the
        // error-specific callback above.
        netSub.add(conversationUpdates
                .map(Conversations.State::viewState)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onStateChanged));

        // observed, not subscribed, on the computation scheduler: a subscription made there later
        // would miss the requests sent before it, and the list would stay empty
        netSub.add(updatesRequestPublisher
                .observeOn(Schedulers.computation())
                .map(Func0::call)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onConversationsUpdated));
    }

    /**
     * The profile is delivered before the invalidation request.
     */
    private void initialize(Profile profile) {
        withView(view -> view.onInitializationCompleted(profile));
        withView(ConversationListPresenter.View::onInvalidateConversations);
    }

    private MessagingState getMessagingState(Set<String> permissions) {
        return MessagingState.findState(userProfileProvider,
                permissions,
                appMetadataHelper,
                eventId);
    }

    //==============================================================================================
    // ACTIONS
    //==============================================================================================

    @Override
    public void enableMessaging() {
        // The conversations were not loaded while messaging was off: they are, once it is on.
        userProfileProvider.enableMessaging(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> refresh());
    }

    @Override
    public void refresh() {
        conversationsProvider.reload();
        conversationsProvider.reloadPermissions(eventId);
        
        // When messaging is off the current view state is pushed straight to the view instead of
        // waiting for the store to change.
        if (!userProfileProvider.isMessagingEnabled()) {
            withView(view -> view.onStateChanged(conversationsProvider.currentState().viewState()));
        }
    }

    @Override
    public void switchMute(Conversation conversation) {
        // Logs the direction of the toggle: a muted conversation is being unmuted.
        if (conversation.muted()) {
            Logbook.logChatUnmute("private_messages");
        } else {
            Logbook.logChatMute("private_messages");
        }
        conversationsProvider.switchMute(conversation);
    }

    @Override
    public void clear(Conversation conversation) {
        Logbook.logChatDeleteConversation();
        conversationsProvider.clear(conversation);

        // Cancels the notification posted with this conversation's id as its tag and the id number
        // 99.
        notificationManager.cancel(conversation.id(), 99);
    }

    @Override
    public void remove(Conversation conversation) {
        conversationsProvider.remove(conversation);
    }

    @Override
    public void leave(Conversation conversation) {
        conversationsProvider.leave(conversation);
    }


    @Override
    public void updateConversations(List<Conversation> newConversations) {
        // The provider's list is read now, on the calling thread; filtering, sorting and the diff
        // run later on the computation scheduler when the job is taken from the subject.
        List<Conversation> oldConversations = conversationsProvider.conversations();
        updatesRequestPublisher.onNext(() -> {
            ConversationsListDiffEvaluator diffEvaluator =
                    new ConversationsListDiffEvaluator(newConversations,
                            filterAndSortConversations(oldConversations));
            diffEvaluator.calculate();
            return diffEvaluator;
        });
    }

    /**
     * Here
     * 1. Direct chats without messages will be filtered out
     * 2. Other chats that were cleared and have no messages will be filtered out
     * 3. List will be sorted by last message or create date, newest first
     */
    private List<Conversation> filterAndSortConversations(List<Conversation> source) {
        // toList always emits one list, empty for an empty source, and toBlocking makes the call
        // run synchronously on whatever thread invokes it.
        return Observable.from(source)
                .filter(this::showConversation)
                .sorted(this::compareConversations)
                .toList()
                .toBlocking()
                .firstOrDefault(Collections.<Conversation>emptyList());
    }

    private boolean showConversation(Conversation chat) {
        if (chat.type() == ConversationType.DIRECT) {
            // Direct chats need at least one message; other types are hidden only when both
            // cleared and empty, so an empty group never cleared stays visible.
            return !chat.messages().isEmpty();
        } else {
            return !(chat.lastCleared() != null && chat.messages().isEmpty());
        }
    }

    private int compareConversations(Conversation firstChat, Conversation secondChat) {
        // A chat's date is its first message's time, treated as the latest message, or its
        // creation time when it has none. Example: A last messaged at 10:00 and B empty but
        // created at 11:00 gives B before A.
        Date firstDate = firstChat.messages().isEmpty() ? firstChat.createdAt() : firstChat.messages().get(0).createdAt();
        Date secondDate = secondChat.messages().isEmpty() ? secondChat.createdAt() : secondChat.messages().get(0).createdAt();

        // Arguments reversed so later dates sort first.
        return secondDate.compareTo(firstDate);
    }
}
