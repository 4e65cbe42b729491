/*
 * Tracks which profiles are blocked in one event. When a view binds, the provider's list of
 * blocked profile ids is pushed into a BehaviorSubject, and each new value tells the view on the
 * main thread to refresh; the view then asks isBlocked per attendee, which reads the subject's
 * latest value. unblock updates that value locally right away as well as calling the provider.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class EventBlocksPresenterImpl extends BasePresenter<EventBlocksPresenter.View>
        implements EventBlocksPresenter {
    //==============================================================================================
    // FIELDS
    //==============================================================================================

    private final ConversationsBlocksProvider blocksProvider;

    /**
     * Holds the latest blocked id list and is created once per presenter, so isBlocked keeps
     * answering from the last value after unbind.
     */
    private final BehaviorSubject<List<String>> eventBlocksState;
    @EventId
    private final String eventId;

    //==============================================================================================
    // BIND
    //==============================================================================================

    EventBlocksPresenterImpl(@EventId String eventId,
                                    ConversationsBlocksProvider blocksProvider) {
        this.eventId = eventId;
        this.blocksProvider = blocksProvider;

        eventBlocksState = BehaviorSubject.create();
    }

    @Override
    protected void bindSubscriptions(EventBlocksPresenter.View view, CompositeSubscription netSub) {
        netSub.add(blocksProvider
                .blockedAttendeesProfiles(eventId)
                .subscribe(eventBlocksState::onNext));

        netSub.add(eventBlocksState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> view.onBlockedProfilesUpdated()));
    }

    //==============================================================================================
    // ACTIONS
    //==============================================================================================

    @Override
    public boolean isBlocked(Attendee attendee) {
        // No list yet means no one is treated as blocked.
        if (eventBlocksState.getValue() == null) {
            return false;
        }

        return isBlocked(eventBlocksState.getValue(), attendee);
    }

    @Override
    public void unblock(Attendee attendee) {
        String id = attendee.profile().id();
        blocksProvider.unblock(id);

        //Manually update state in order to immediately toggle "block" state
        List<String> state = new ArrayList<>(eventBlocksState.getValue());
        state.remove(id);
        eventBlocksState.onNext(state);
    }

    private boolean isBlocked(List<String> blockedProfilesIds, Attendee attendee) {
        // Matches on the attendee's profile id, the same id unblock removes.
        return blockedProfilesIds.contains(attendee.profile().id());
    }
}
