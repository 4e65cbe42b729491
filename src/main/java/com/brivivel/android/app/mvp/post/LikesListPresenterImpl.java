/*
 * Shows the people who liked a post or photo. refresh fetches the thread, drops hidden likes,
 * keeps each like's owner and pushes that list into the updates subject. bindSubscriptions pairs
 * each list with the current attendee, drops banned attendees, sorts the rest and hands them with
 * the hub settings to the view on the main thread. Nothing reaches the view until both the
 * attendee source and the subject have emitted. Errors in either chain only hide the progress
 * indicator.
 */
package com.brivivel.android.app.mvp.post;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.internal.util.UtilityFunctions;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class LikesListPresenterImpl extends BasePresenter<LikesListPresenter.View>
        implements LikesListPresenter {

    /**
     * A PublishSubject keeps no value, so likes fetched before bindSubscriptions subscribes are not
     * replayed.
     */
    private final PublishSubject<List<Attendee>> updates = PublishSubject.create();
    private final RpcApi rpcApi;
    private final UserAttendeeProvider userAttendeeProvider;
    private final AppSettingsProvider appSettingsProvider;
    private SerialSubscription innerSubscription;

    LikesListPresenterImpl(
            UserAttendeeProvider userAttendeeProvider,
            AppSettingsProvider appSettingsProvider,
            RpcApi rpcApi) {
        this.userAttendeeProvider = userAttendeeProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.rpcApi = rpcApi;
    }

    @Override
    protected void bindSubscriptions(final LikesListPresenter.View view, CompositeSubscription subscriptions) {

        // Recreated on every attach. refresh depends on it, so refresh must only be called after
        // bindSubscriptions.
        innerSubscription = new SerialSubscription();
        subscriptions.add(innerSubscription);

        // The combiner returns an Observable of the sorted list, and the flatMap unwraps it. A new
        // like list or a new current attendee re-runs the filter and sort. Once this chain gets an
        // error it ends, so later refresh results are not shown until the view attaches again.
        subscriptions.add(
                Observable.combineLatest(
                        userAttendeeProvider.attendeeObservable(),
                        updates,
                        (currentAttendee, attendees) ->
                                Observable.from(attendees)
                                        .filter(attendee -> !attendee.isBanned())
                                        .toSortedList(buildAttendeeComparator(currentAttendee))

                )
                        .flatMap(UtilityFunctions.identity())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(attendees -> withView(
                                v -> v.updateLikes(appSettingsProvider.getHubSettings(), attendees)),

                                e -> withView(LikesListPresenter.View::hideProgress)
                        ));

    }

    /**
     * Puts the current attendee (if any) to the top of the list,
     * the other attendees are sorted by name.
     */
    private Func2<Attendee, Attendee, Integer> buildAttendeeComparator(final Attendee currentAttendeeOrNull) {
        return (lhs, rhs) -> {
            // The current attendee wins whichever side it is on. With current id 7, compare(7, x)
            // gives -1 and compare(x, 7) gives 1, so 7 always sorts first.
            if (currentAttendeeOrNull != null && lhs.getId().equals(currentAttendeeOrNull.getId())) {
                return -1;
            }
            if (currentAttendeeOrNull != null && rhs.getId().equals(currentAttendeeOrNull.getId())) {
                return 1;
            }

            // String.compareTo compares UTF-16 code units, so capitals come first: "Zed" sorts
            // before "anna".
            return lhs.badge().attrs().name().compareTo(rhs.badge().attrs().name());
        };
    }

    /**
     * isPhoto only picks the endpoint. The Single's thread details become one list of visible like
     * owners, emitted once.
     */
    @Override
    public void refresh(String postId, boolean isPhoto) {
        //noinspection ResourceType
        Observable<List<Attendee>> likesObservable =
                (isPhoto ? rpcApi.fetchTimelinePhotoThread(postId) : rpcApi.fetchTimelinePostThread(postId))
                        .flatMapObservable(timelineDetails ->
                                Observable.from(timelineDetails.likes)
                                        .filter(like -> !like.hidden.status())
                                        .map(like -> like.owner)
                                        .toList());

        // Setting the serial slot unsubscribes the previous request, so a second refresh cancels
        // the first before its result arrives. An error goes to the view, never to the updates
        // subject, so the subject stays open for later refreshes.
        innerSubscription.set(
                likesObservable.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(updates::onNext,
                                e -> withView(LikesListPresenter.View::hideProgress))
        );

    }
}
