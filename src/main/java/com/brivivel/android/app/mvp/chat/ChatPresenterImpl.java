/*
 * Runs the chat screen for a single conversation. On binding, it merges profile, conversation and
 * message state into a ConversationHelper for the view, mirrors loading flags as progress and
 * invalidations, and refreshes every five seconds. Chat list rebuilds are queued as deferred diff
 * jobs on a subject. renewChatUpdatesSubscription lets the first job through at once and debounces
 * the rest, and user actions renew it so their changes appear without delay. conversationId must
 * be set by attachView before any action method is used.
 */
package com.brivivel.android.app.mvp.chat;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.brivivel.android.app.adapters.chat.ChatItem;
import com.brivivel.android.app.adapters.chat.ChatListComposer;
import com.brivivel.android.app.adapters.chat.ChatListDiffEvaluator;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.data.reductor.meta.ConversationState;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessageContent;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.MessagesProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.ConversationHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;
import rx.schedulers.Schedulers;

public class ChatPresenterImpl
        extends BasePresenter<ChatPresenter.View>
        implements ChatPresenter {

    private final ClipboardManager clipboardManager;
    private final NotificationManager notificationManager;

    private final UserProfileProvider userProfileProvider;
    private final MessagesProvider messagesProvider;
    private final ConversationsProvider conversationsProvider;

    /**
     * Carries diff jobs as Func0 so the costly compose and diff run later on a computation thread,
     * not on the caller's thread.
     */
    private final PublishSubject<Func0<ChatListDiffEvaluator>> chatUpdatesRequestPublisher;
    /**
     * Message count for the next reload. It is seeded once per binding from the unread count,
     * capped at 100, and refresh resets it to 40 after each use.
     */
    private final AtomicInteger unreadMessagesLimit;
    /**
     * -1 means no new-messages position has been captured yet; updateChatList records the
     * composer's value only while it is -1.
     */
    private final AtomicInteger newMessagesPosition;

    private SerialSubscription chatUpdatesSubscription;
    private ConversationHelper conversationHelper;
    private final String eventId;
    private String conversationId;


    ChatPresenterImpl(
            Context context,
            @EventId String eventId,
            UserProfileProvider userProfileProvider,
            MessagesProvider messagesProvider,
            ConversationsProvider conversationsProvider) {
        this.eventId = eventId;
        this.userProfileProvider = userProfileProvider;
        this.messagesProvider = messagesProvider;
        this.notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.clipboardManager = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.conversationsProvider = conversationsProvider;
        this.chatUpdatesRequestPublisher = PublishSubject.create();
        this.unreadMessagesLimit = new AtomicInteger(40);
        this.newMessagesPosition = new AtomicInteger(-1);
    }

    @Override
    public void detachView() {
        messagesProvider.activate(conversationId, false);
        super.detachView();
    }

    @Override
    public void attachView(ChatPresenter.View view, String conversationId) {
        // The mark is cleared only when switching to another conversation, including the first
        // attach when the field is still null. Re-attaching to the same conversation keeps the
        // mark.
        if (!conversationId.equals(this.conversationId)) {
            messagesProvider.clearNewMessagesMark(conversationId);
        }
        messagesProvider.activate(conversationId, true);
        this.conversationId = conversationId;
        super.attachView(view);
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscription) {
        chatUpdatesSubscription = new SerialSubscription();
        subscription.add(chatUpdatesSubscription);

        // onBackpressureLatest keeps only the newest value when the consumer lags, since each
        // state supersedes the one before it.
        Observable<Profile> profileUpdates = userProfileProvider.profileUpdates().onBackpressureLatest().distinctUntilChanged();
        Observable<Conversation> conversationUpdates = conversationsProvider
                .conversationUpdates(conversationId).onBackpressureLatest().distinctUntilChanged();
        Observable<ConversationState> messageUpdates =
                messagesProvider.conversationMessagesUpdates(conversationId).onBackpressureLatest();

        // Progress starts visible only when no messages are cached for this conversation yet.
        view.onShowProgress(messagesProvider.getConversationState(conversationId).unmodifiableMessages().isEmpty());

        // Helpers are built on a computation thread and deduplicated by conversation equality, so
        // a profile-only change with an equal conversation is not passed on.
        subscription.add(Observable.combineLatest(profileUpdates, conversationUpdates, messageUpdates, this::createConversationHelper)
                .distinctUntilChanged((helper, otherHelper) -> helper.getConversation().equals(otherHelper.getConversation()))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConversationUpdated));

        // Covers the first reload only. Values before the reload starts are skipped, and the
        // stream completes at the first false after it. For example, false, true, true, false,
        // true yields true, true, false and then stops.
        subscription.add(messageUpdates
                .map(state -> state.viewState().reloading())
                .skipWhile(b -> !b)
                .takeUntil(b -> !b)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onShowProgress));

        // Invalidates the chat once each time a load of newer or older messages starts, not while
        // it continues.
        subscription.add(messageUpdates
                .map((ConversationState state) -> state.viewState().loadingNew() || state.viewState().loadingOld())
                .distinctUntilChanged().filter(b -> b).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> view.onInvalidateChat()));

        // Only the first conversation value is checked; if it has no messages, the keyboard opens
        // after 500 ms.
        subscription.add(conversationUpdates.first()
                .filter(conversation -> conversation.messages().isEmpty())
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(conversation -> view.onShowKeyboard()));

        // The limit is set once from the first conversation value, and the interval fires at once,
        // so the first refresh uses it. For example, 250 unread gives 100; later ticks use 40.
        subscription.add(conversationUpdates.first().switchMap(conversation -> {
            unreadMessagesLimit.set(Math.min(conversation.unread(), 100));
            return Observable.interval(0L, 5L, TimeUnit.SECONDS);
        }).subscribe(tick -> refresh()));

        renewChatUpdatesSubscription();
        // Cancels the notification posted with this conversation id as its tag and 99 as its id.
        notificationManager.cancel(conversationId, 99);
    }

    private ConversationHelper createConversationHelper(Profile profile,
                                                        Conversation conversation,
                                                        ConversationState conversationState) {
        Conversation.Builder conversationBuilder = conversation.toBuilder()
                .messages(conversationState.unmodifiableMessages());
        // The unread count is recomputed from the view state only when no newer messages remain to
        // load and a last read id is known. Otherwise the conversation's own count stays.
        if (!conversationState.hasMoreNew() && conversationState.viewState().lastReadId() != null) {
            conversationBuilder.unread(conversationState.viewState().unreadCount());
        }
        return new ConversationHelper(conversationBuilder.build(), profile);
    }

    private void onConversationUpdated(ConversationHelper conversationHelper) {
        this.conversationHelper = conversationHelper;
        if (conversationHelper.isParticipatingIn()) {
            withView(view -> view.onConversationUpdated(conversationHelper));
            withView(View::onInvalidateChat);
        } else {
            withView(View::onConversationLeft);
        }
    }

    private void renewChatUpdatesSubscription() {
        // publish shares one subscription to the subject between both branches. take(1) passes the
        // first job immediately; after that, the debounce branch emits a job only once 1 s passes
        // with no newer job. Replacing the serial subscription restarts this, so the next job
        // after a user action is not delayed.
        Observable<Func0<ChatListDiffEvaluator>> chatUpdates = chatUpdatesRequestPublisher
                .publish(requests -> requests
                        .take(1)
                        .concatWith(requests.debounce(1L, TimeUnit.SECONDS)));

        // Func0::call runs the compose and diff on a computation thread, and only the finished
        // evaluator reaches the main thread.
        chatUpdatesSubscription.set(chatUpdates
                .observeOn(Schedulers.computation())
                .map(Func0::call)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onChatUpdated));
    }

    private void onChatUpdated(ChatListDiffEvaluator chatUpdates) {
        withView(view -> view.onChatViewUpdated(chatUpdates));
        final int position;
        // The first job swaps the composer's position p in for -1. Here p is read and replaced by
        // 0, so later updates take this branch and scroll to 0, as do updates before any position
        // was captured.
        if (newMessagesPosition.get() != -1) {
            //Chat Presenter will prepare NewMessages position.
            //Here we catch this position (if exists) and apply the first one.
            position = newMessagesPosition.getAndSet(0);
        } else {
            position = 0;
        }
        withView(view -> view.onChatViewScrollTo(position));
    }

    @Override
    public void refresh() {
        // getAndSet hands the current limit to this reload and resets it to 40 for later reloads.
        messagesProvider.reload(conversationId, unreadMessagesLimit.getAndSet(40));
        conversationsProvider.update(conversationId);
    }

    @Override
    public void loadPrevious() {
        // The debounce is restarted only when the provider reports that a load began, so only a
        // real load gets its list change shown without the 1 s wait.
        if (messagesProvider.loadPreviousMessages(conversationId)) {
            renewChatUpdatesSubscription();
        }
    }

    @Override
    public void loadNew() {
        if (messagesProvider.loadNewMessages(conversationId)) {
            renewChatUpdatesSubscription();
        }
    }

    @Override
    public void sendMessage(String message) {
        Logbook.logChatSendMessage();

        // Renewed before sending, so the list change from the new message passes at once instead
        // of being debounced.
        renewChatUpdatesSubscription();

        messagesProvider.sendMessageTo(
                conversationId,
                MessageContent.builder()
                        .text(message)
                        .build());
    }

    @Override
    public void markRead(Message message) {
        messagesProvider.markRead(message);
        notificationManager.cancel(conversationId, 99);
    }

    @Override
    public void resendMessage(Message message) {
        Logbook.logChatRetrySendMessage();

        renewChatUpdatesSubscription();

        messagesProvider.sendMessage(message);
    }

    @Override
    public void removeMessage(Message message) {
        renewChatUpdatesSubscription();
        messagesProvider.removeMessage(message);
    }

    @Override
    public void copyMessage(Message message) {
        ClipData clip =
                ClipData.newPlainText("Copied Message", message.content().text());
        clipboardManager.setPrimaryClip(clip);
    }

    @Override
    public void editMessage(Message message, String newContent) {
        renewChatUpdatesSubscription();
        messagesProvider.editMessage(message, newContent);
    }

    @Override
    public void switchMute() {
        if (conversationHelper != null) {
            final Conversation conversation = conversationHelper.getConversation();
            if (conversation.muted()) {
                Logbook.logChatUnmute(muteSourceType(conversation));
            } else {
                Logbook.logChatMute(muteSourceType(conversation));
            }
            conversationsProvider.switchMute(conversation);
        }
    }

    private String muteSourceType(Conversation conversation) {
        // Any type other than PRIVATE and PUBLIC is logged as a direct conversation.
        switch (conversation.type()) {
            case PRIVATE:
                return "private_group_conversation";
            case PUBLIC:
                return "public_group_conversation";
            default:
                return "direct_conversation";
        }
    }

    @Override
    public void updateChatList(List<ChatItem> oldList) {
        final ConversationState conversationState = messagesProvider.getConversationState(conversationId);
        final ConversationState.ViewState viewState = conversationState.viewState();
        // The event divider shows when messages exist, no older ones remain, and the conversation
        // was created at an event other than eventId. When the divider shows, the bottom loader is
        // suppressed.
        final boolean displayEventDivider = !conversationState.unmodifiableMessages().isEmpty()
                && !conversationState.hasMoreOld()
                && !conversationHelper.createdAtEvent().id().equals(eventId);


        final ChatListComposer chatListComposer = new ChatListComposer(conversationHelper);
        chatListComposer.setNewMessagesSeparatorAfterId(viewState.newMessagesAfterId());
        chatListComposer.setShowEvent(displayEventDivider);
        chatListComposer.setLoaderOnStart(conversationState.viewState().loadingNew());
        chatListComposer.setLoaderOnEnd(displayEventDivider ?
                false : conversationState.viewState().loadingOld());

        // Only configuration happens on the calling thread. Composing and diffing wait inside the
        // job until the chat updates stream lets it through, and a debounced job can be dropped
        // for a newer one.
        chatUpdatesRequestPublisher.onNext(() -> {
            final ChatListDiffEvaluator diffEvaluator =
                    new ChatListDiffEvaluator(oldList, chatListComposer.compose());

            diffEvaluator.calculate();
            // compareAndSet keeps the first captured position. Once onChatUpdated has set it to 0,
            // later composers never replace it.
            newMessagesPosition.compareAndSet(-1,
                    chatListComposer.getNewMessagesPosition());

            return diffEvaluator;
        });
    }

    @Override
    public void leaveConversation() {
        Logbook.logChatLeaveConversation();
        // the blocked people's dialog may ask before the conversation's first update has come
        conversationsProvider.conversationUpdates(conversationId).first().subscribe(conversationsProvider::leave);
    }

}
