/*
 * Drives the screen for starting a chat in one event. On bind it listens to the conversations
 * store: a CREATED status hands the new conversation to the view, and distinct view-state changes
 * toggle progress or report a failed creation. checkPermissions reloads the profile and the
 * event's permissions and streams the derived MessagingState through a replaceable inner
 * subscription. createConversation opens an existing chat with exactly the same members, current
 * user included, and otherwise asks the provider to create a direct or group conversation.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationConfig;
import com.brivivel.android.app.model.chat.ConversationParty;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class ConversationCreatePresenterImpl
        extends BasePresenter<ConversationCreatePresenter.View>
        implements ConversationCreatePresenter {

    //==============================================================================================
    // BIND
    //==============================================================================================

    private final String eventId;
    private final AppMetadataHelper appMetadataHelper;
    private final UserProfileProvider userProfileProvider;
    private final ConversationsProvider conversationsProvider;

    ConversationCreatePresenterImpl(@EventId String eventId,
                                    AppMetadataHelper appMetadataHelper,
                                    UserProfileProvider userProfileProvider,
                                    ConversationsProvider conversationsProvider) {
        this.eventId = eventId;
        this.appMetadataHelper = appMetadataHelper;
        this.userProfileProvider = userProfileProvider;
        this.conversationsProvider = conversationsProvider;
    }

    /**
     * Holds the current permissions pipeline; set() unsubscribes the previous one, so repeated
     * checkPermissions calls never stack pipelines. It is created in bindSubscriptions and added
     * to the bound subscriptions, so checkPermissions needs a bound view and unbinding ends the
     * pipeline.
     */
    private SerialSubscription innerSubscription;

    @Override
    protected void bindSubscriptions(ConversationCreatePresenter.View view, CompositeSubscription netSub) {
        innerSubscription = new SerialSubscription();
        netSub.add(innerSubscription);
        Observable<Conversations.State> conversationsUpdates = conversationsProvider.conversationsUpdates();

        // Only CREATED states pass; onStateChanged hides the progress for the same status on the
        // other subscription.
        netSub.add(conversationsUpdates
                .filter(state -> state.viewState().current() == Conversations.Status.CREATED)
                .map(Conversations.State::conversation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onConversationCreated));

        // distinctUntilChanged stops a store update with an unchanged view state from toggling
        // progress again.
        netSub.add(conversationsUpdates
                .map(Conversations.State::viewState)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStateChanged));
    }

    //==============================================================================================
    // CHAT CREATION
    //==============================================================================================

    private void onStateChanged(Conversations.ViewState viewState) {
        // IDLE and ERROR are acted on only when the previous status was CREATING; reached from any
        // other status, or for statuses without a case, nothing happens.
        switch (viewState.current()) {
            case CREATED:
                withView(view -> view.onShowProgress(false));
                break;

            case IDLE:
                if (viewState.previous() == Conversations.Status.CREATING) {
                    withView(view -> view.onShowProgress(false));
                }
                break;

            case ERROR:
                if (viewState.previous() == Conversations.Status.CREATING) {
                    withView(ConversationCreatePresenter.View::onConversationCreationError);
                    withView(view -> view.onShowProgress(false));
                }
                break;

            case CREATING:
                withView(view -> view.onShowProgress(true));
                break;
        }
    }

    //==============================================================================================
    // PERMISSIONS
    //==============================================================================================

    /**
     * 1. Reload current profile
     * 2. Reload permissions for the event
     * 3. Send resulting messaging state to view
     */
    @Override
    public void checkPermissions() {
        // This progress is hidden by onMessagingStateUpdated only for the two disabled states.
        withView(view -> view.onShowProgress(true));
        userProfileProvider.reload();
        // The pipeline is set up before the reload is requested, so it is already listening when
        // reloaded permissions are published.
        renewPermissionsUpdatesSubscription();
        conversationsProvider.reloadPermissions(eventId);
    }

    private void renewPermissionsUpdatesSubscription() {
        // Within publish, the shared permissions stream must give its first value within 10
        // seconds; after take(1) completes, concatWith passes later values of the same shared
        // stream. A timeout or other error becomes one empty permission set and ends this stream,
        // so the state is then computed from no permissions.
        Observable<Set<String>> permissionsUpdates =
                conversationsProvider.permissionsUpdates(eventId)
                        .publish(retriable -> retriable
                                .take(1)
                                .timeout(10L, TimeUnit.SECONDS)
                                .concatWith(retriable))
                        .onErrorReturn(throwable -> Collections.emptySet());

        // combineLatest recomputes whenever the profile or the permissions emit, once both have a
        // value; the profile value is dropped because findState is given userProfileProvider
        // instead.
        innerSubscription.set(
                Observable.combineLatest(userProfileProvider.profileUpdates(),
                        permissionsUpdates,
                        (profile, permissions) -> permissions)
                        .map(permissions -> MessagingState.findState(userProfileProvider,
                                permissions,
                                appMetadataHelper,
                                eventId))
                        .distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onMessagingStateUpdated));
    }

    private void onMessagingStateUpdated(MessagingState state) {
        // Only the two disabled states hide the progress; the state reaches the view in every
        // case.
        if (state == MessagingState.MESSAGING_DISABLED_BY_EVENT_ORGANIZER
                || state == MessagingState.MESSAGING_DISABLED_BY_USER) {
            withView(view -> view.onShowProgress(false));
        }

        withView(view -> view.onMessagingStateReceived(state));
    }

    //==============================================================================================
    // ACTIONS
    //==============================================================================================

    @Override
    public void createConversation(List<ChatParticipant> participants) {
        // One participant is logged as a direct chat, any other count as a group, before it is
        // known whether an existing chat opens.
        logCreating(participants.size() == 1);
        if (openExistingChat(participants)) {
            return;
        }

        createNewConversation(participants);
    }

    /**
     * Log actual start of conversation creation.
     */
    private void logCreating(boolean isDirect) {
        if (isDirect) {
            Logbook.logChatCreateDirectConversation();
        } else {
            Logbook.logGroupChatCreateConversation();
        }
    }

    /**
     * If user has already chat with one participant or group with exactly same participants
     * it will be open. Otherwise new chat is created
     */
    private boolean openExistingChat(List<ChatParticipant> participants) {
        // Example: choosing A and B needs a stored chat of three, the current user U, A and B; U,
        // A and C passes the size test but fails the id match. The first match in the provider's
        // order is opened.
        for (Conversation chat : conversationsProvider.conversations()) {
            // existing chat participants include the current user
            if (chat.participants().size() == participants.size() + 1
                    && isAllParticipantsMatches(participants, chat)) {
                withView(view -> view.onConversationCreated(chat));
                return true;
            }
        }

        return false;
    }

    private boolean isAllParticipantsMatches(List<ChatParticipant> participants, Conversation chat) {
        List<String> newChatParticipants = new ArrayList<>();
        for (ChatParticipant participant : participants) {
            newChatParticipants.add(participant.id());
        }
        newChatParticipants.add(userProfileProvider.profile().id());

        List<ChatParticipant> otherChatParticipants = chat.participants();
        if (otherChatParticipants.size() != newChatParticipants.size()) {
            return false;
        }

        // With the user's id added, every id must appear in the chat; with equal sizes this means
        // the same ids when neither list repeats one.
        for (String newId : newChatParticipants) {
            if (!containsParticipant(otherChatParticipants, newId)) {
                return false;
            }
        }
        return true;
    }

    private boolean containsParticipant(List<ChatParticipant> otherChatParticipants, String id) {
        for (ChatParticipant otherParticipant : otherChatParticipants) {
            if (otherParticipant.id().equals(id)) {
                return true;
            }
        }
        return false;
    }

    private void createNewConversation(List<ChatParticipant> participants) {
        List<String> participantsIds = new ArrayList<>();
        for (ChatParticipant participant : participants) {
            participantsIds.add(participant.id());
        }
        // Only the chosen participants go into the party; the current user is not added here.
        ConversationParty party = ConversationParty.builder().include(participantsIds).build();

        // More than one id gives a private group, otherwise a direct conversation; the outcome
        // arrives through the conversations stream bound above.
        if (participantsIds.size() > 1) {
            conversationsProvider.create(eventId, ConversationConfig.privateGroup(party));
        } else {
            conversationsProvider.create(eventId, ConversationConfig.direct(party));
        }
    }

    //==============================================================================================
    // ENABLE MESSAGING
    //==============================================================================================

    @Override
    public void enableMessaging() {
        // Shows progress and asks the profile provider to turn messaging on; any returned value is
        // unused here.
        withView(view -> view.onShowProgress(true));
        userProfileProvider.enableMessaging(true);
    }
}
