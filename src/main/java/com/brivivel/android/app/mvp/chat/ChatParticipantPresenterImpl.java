/*
 * Loads one chat participant's profile over RpcApi and reports it to the view, with progress shown
 * while the request is in flight. The only subscription is a serial one created on each binding,
 * so a new request cancels an earlier one that is still pending.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class ChatParticipantPresenterImpl
        extends BasePresenter<ChatParticipantPresenter.View>
        implements ChatParticipantPresenter {

    private final RpcApi rpcApi;
    private final UserProfileProvider userProfileProvider;
    private SerialSubscription loadProfileSubscription;

    ChatParticipantPresenterImpl(RpcApi rpcApi,
                                 UserProfileProvider userProfileProvider) {
        this.rpcApi = rpcApi;
        this.userProfileProvider = userProfileProvider;
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscription) {
        loadProfileSubscription = new SerialSubscription();
        subscription.add(loadProfileSubscription);
    }

    @Override
    public void loadParticipantInfo(ChatParticipant participant) {
        withView(view -> view.onShowProgress(true));
        // Requires the bindings to have run, since the serial subscription is created there.
        loadProfileSubscription.set(rpcApi
                .fetchProfile(participant.id())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded, this::onLoadingError));
    }

    private void onProfileLoaded(Profile participantProfile) {
        Profile myProfile = userProfileProvider.profile();
        // The profile action is offered only for someone else. If the user's own profile is not
        // yet known, or its id matches the participant's, the action is hidden.
        boolean showProfileAction = myProfile != null
                && !myProfile.id().equals(participantProfile.id());
        withView(view -> {
            view.onShowProgress(false);
            view.onParticipantProfileLoaded(participantProfile, showProfileAction);
        });
    }

    /**
     * Hides progress before reporting the failure, as the success path does.
     */
    private void onLoadingError(Throwable e) {
        withView(view -> {
            view.onShowProgress(false);
            view.onParticipantProfileLoadingError(e);
        });
    }
}
