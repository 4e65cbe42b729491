/*
 * Drives a group chat details screen by merging one conversation's updates with the user's profile
 * into a ConversationHelper and passing it to the view. An editing flag held in a BehaviorSubject
 * is fed by icon uploads and by this conversation's edit states. While the flag is true, the view
 * shows progress and new helpers are only cached; when it turns false, the cached helper is shown.
 * Mute, leave, title and icon actions go through ConversationsProvider using the cached helper.
 * Details list diffs are computed off the main thread.
 */
package com.brivivel.android.app.mvp.chat;

import android.net.Uri;
import android.text.TextUtils;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import com.brivivel.android.app.adapters.chat.ChatDetailsDiffEvaluator;
import com.brivivel.android.app.adapters.chat.ChatDetailsItem;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.utils.images.ImageUploader;

import java.util.List;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public class ChatDetailsPresenterImpl
        extends BasePresenter<ChatDetailsPresenter.View>
        implements ChatDetailsPresenter {

    private final UserProfileProvider userProfileProvider;
    private final ConversationsProvider conversationsProvider;
    private final ImageUploader imageUploader;

    /**
     * Starts at false, and getValue() is read in onConversationUpdated. Because a BehaviorSubject
     * replays its latest value, the subscriber made on each new binding sees the current flag at
     * once.
     */
    private final BehaviorSubject<Boolean> editingObservable;
    private ConversationHelper conversationHelper;

    private String conversationId;
    /**
     * Both serial subscriptions are created on each binding and added to the composite. Setting a
     * new inner subscription unsubscribes the previous one, so at most one upload and one list
     * diff run at a time.
     */
    private SerialSubscription imageUploadSubscription;
    private SerialSubscription contentUpdateSubscription;

    ChatDetailsPresenterImpl(
            UserProfileProvider userProfileProvider,
            ConversationsProvider conversationsProvider,
            ImageUploader imageUploader) {
        this.userProfileProvider = userProfileProvider;
        this.conversationsProvider = conversationsProvider;
        this.imageUploader = imageUploader;

        editingObservable = BehaviorSubject.create(false);
    }

    @Override
    public void attachView(ChatDetailsPresenter.View view, String conversationId) {
        // Stored before the base class attaches the view, so it is in place if that starts the
        // subscriptions that filter on it.
        this.conversationId = conversationId;
        super.attachView(view);
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscription) {
        imageUploadSubscription = new SerialSubscription();
        contentUpdateSubscription = new SerialSubscription();

        final Observable<Conversations.State> conversationsUpdates
                = conversationsProvider.conversationsUpdates();

        subscription.add(imageUploadSubscription);
        subscription.add(contentUpdateSubscription);

        // combineLatest emits nothing until both the conversation and the profile have emitted
        // once. distinctUntilChanged keeps a repeated equal value from rebuilding the helper.
        subscription.add(Observable.combineLatest(
                    conversationsProvider.conversationUpdates(conversationId).distinctUntilChanged(),
                    userProfileProvider.profileUpdates().distinctUntilChanged(),
                    ConversationHelper::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onConversationUpdated));

        subscription.add(editingObservable.distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onEditing));

        // Maps this conversation's EDITING state to true and UPDATED to false. For example, a
        // title change going from EDITING to UPDATED shows progress, then hides it and shows the
        // cached helper through onEditing.
        subscription.add(conversationsUpdates
                .filter(this::isConversationEditing)
                .map(state -> state.viewState().current() == Conversations.Status.EDITING)
                .subscribe(editingObservable::onNext));

        // Like the editing stream, this one only passes states of this conversation.
        subscription.add(conversationsUpdates
                .filter(this::isConversationEditingError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> view.onConversationEditError(state.error())));
    }

    private void onConversationUpdated(ConversationHelper conversationHelper) {
        this.conversationHelper = conversationHelper;
        // While editing, the helper is stored but not shown; onEditing shows it once the flag
        // drops to false, so updates that arrive during an upload are not lost.
        if (editingObservable.getValue()) {
            return;
        }
        if (conversationHelper.isParticipatingIn()) {
            withView(view -> view.onConversationLoaded(conversationHelper));
        } else {
            withView(View::onConversationLeft);
        }
    }

    private void onEditing(boolean editing) {
        withView(view -> view.onShowProgress(editing));
        // On a new binding, the replayed false lands here first. That shows the helper cached from
        // an earlier attach, or nothing while the field is still null.
        if (!editing && conversationHelper != null) {
            withView(view -> view.onConversationLoaded(conversationHelper));
        }
    }

    private boolean isConversationEditing(Conversations.State state) {
        return (state.viewState().current() == Conversations.Status.EDITING
                || state.viewState().current() == Conversations.Status.UPDATED)
                && state.conversation().id().equals(conversationId);
    }

    /**
     * Only an ERROR that directly follows EDITING counts, so other failures on this conversation
     * are not reported as edit errors.
     */
    private boolean isConversationEditingError(Conversations.State state) {
        return state.viewState().current() == Conversations.Status.ERROR
                && state.viewState().previous() == Conversations.Status.EDITING
                && state.conversation().id().equals(conversationId);
    }

    @Override
    public void detachView() {
        // Resetting before detaching means the next binding starts with progress hidden and
        // updates flowing, even if an upload had not finished.
        editingObservable.onNext(false);
        super.detachView();
    }

    @Override
    public void switchMute() {
        if (conversationHelper != null) {
            if (conversationHelper.isMuted()) {
                Logbook.logChatUnmute("group_chat_details");
            } else {
                Logbook.logChatMute("group_chat_details");
            }
            conversationsProvider.switchMute(conversationHelper.getConversation());
        }
    }

    @Override
    public void leaveConversation() {
        if (conversationHelper != null) {
            Logbook.logChatLeaveConversation();
            conversationsProvider.leave(conversationHelper.getConversation());
        }
    }

    @Override
    public void updateIcon(Uri uri) {
        if (uri == null) {
            // Installing an empty subscription unsubscribes any running upload, so its late result
            // cannot overwrite the removal. The empty URL is then logged as a picture removal in
            // changeIcon.
            imageUploadSubscription.set(Observable.empty().subscribe());
            changeIcon("");
        } else {
            uploadIcon(uri);
        }
    }

    private void changeIcon(String iconUrl) {
        editingObservable.onNext(false);
        if (conversationHelper != null) {
            if (TextUtils.isEmpty(iconUrl)) {
                Logbook.logChatRemovePicture("group_chat_details");
            } else {
                Logbook.logChatEditPicture("group_chat_details");
            }
            conversationsProvider.changeIcon(conversationHelper.getConversation(), iconUrl);
        }
    }

    private void uploadIcon(Uri uri) {
        // Set before uploading so progress shows and incoming helpers are held back. The upload's
        // Single is bridged to an RxJava 1 Single through RxJavaInterop.
        editingObservable.onNext(true);
        imageUploadSubscription.set(
                RxJavaInterop.toV1Single(imageUploader.upload(uri))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((String iconUrl) -> changeIcon(iconUrl),
                        e -> {
                            // changeIcon is not reached on failure, so the flag is cleared here;
                            // otherwise progress would stay up and updates would stay held.
                            editingObservable.onNext(false);
                            withView(view -> view.onIconUploadError(e));
                        }));
    }

    @Override
    public void updateTitle(CharSequence title) {
        if (conversationHelper != null) {
            Logbook.logChatEditTitle("group_chat_details");
            conversationsProvider.changeTitle(conversationHelper.getConversation(), title.toString());
        }
    }

    @Override
    public void updateChatDetailsList(List<ChatDetailsItem> oldList) {
        // The diff against oldList runs on a computation thread and only the result returns to the
        // main thread. A newer request cancels a pending one through the serial subscription.
        contentUpdateSubscription.set(Single.just(conversationHelper)
                .subscribeOn(Schedulers.computation())
                .map(helper -> {
                    final ChatDetailsDiffEvaluator diffEvaluator =
                            new ChatDetailsDiffEvaluator(oldList, ChatDetailsItem.from(helper));
                    diffEvaluator.calculate();
                    return diffEvaluator;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(diffEvaluator -> withView(view -> view.onChatDetailsUpdated(diffEvaluator))));
    }

}
