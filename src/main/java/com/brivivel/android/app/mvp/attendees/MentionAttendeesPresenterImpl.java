/*
 * Presenter for the attendee mention picker. On bind it streams hub settings to the view and
 * prepares a SerialSubscription for searches. loadAttendee treats the first character of the typed
 * text as the trigger and searches by the rest. Each new search replaces the previous one, so only
 * the latest query's results or error reach the view. Clicks forward straight to the view.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.Collections;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class MentionAttendeesPresenterImpl extends BasePresenter<MentionAttendeesPresenter.View>
        implements MentionAttendeesPresenter {

    private final RpcApi rpcApi;
    private final AppSettingsProvider appSettingsProvider;

    /**
     * Setting a new search unsubscribes the previous one, so results for a stale query are
     * dropped.
     */
    private SerialSubscription attendeesSearchSub;

    public MentionAttendeesPresenterImpl(AppSettingsProvider appSettingsProvider, RpcApi rpcApi) {
        this.appSettingsProvider = appSettingsProvider;
        this.rpcApi = rpcApi;
    }

    @Override
    protected void bindSubscriptions(MentionAttendeesPresenter.View view, CompositeSubscription stopSubscription) {
        // Created per bind. Calling loadAttendee before bindSubscriptions throws NullPointerException.
        attendeesSearchSub = new SerialSubscription();
        stopSubscription.add(attendeesSearchSub);

        // Each hub settings update is passed to the view on the main thread while bound.
        stopSubscription.add(
                appSettingsProvider
                        .hubSettingsUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setAttendeesSettings)
        );
    }

    @Override
    public void closeClicked() {
        withView(MentionAttendeesPresenter.View::closeView);
    }

    @Override
    public void attendeeClicked(AttendeeStripped attendee) {
        withView(view -> view.mentionAttendee(attendee));
    }

    @Override
    public void loadAttendee(String subPart) {
        // Empty text means the trigger itself is gone, so the picker closes instead of searching.
        if (subPart.length() == 0) {
            withView(MentionAttendeesPresenter.View::closeView);
            return;
        }
        // the first character is the mention trigger, the rest is the search query
        String query = subPart.subSequence(1, subPart.length()).toString().trim();
        // For "@ann " the query is "ann" and a search runs; for "@" alone the query is empty and
        // the list is cleared.
        if (query.length() > 0) {
            // Results are unwrapped from the response items and shown on the main thread; any
            // error shows the loading error instead.
            attendeesSearchSub.set(
                    rpcApi
                            .attendeeTypeAheadSearch(query, 50)
                            .map(r -> r.items)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    items -> withView(view -> view.showAttendees(items)),
                                    e -> withView(MentionAttendeesPresenter.View::showLoadingError)
                            )
            );
        } else {
            withView(view -> view.showAttendees(Collections.emptyList()));
        }
    }

}
