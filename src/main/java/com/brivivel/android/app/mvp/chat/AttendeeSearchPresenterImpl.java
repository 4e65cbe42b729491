/*
 * Keeps an attendee search as one immutable State held in a BehaviorSubject. Every change goes
 * through the synchronized swap, which maps the latest State into the next one. search resets the
 * results and, when a view is bound, requests the first page: a first-name-sorted fetch, or a
 * query-and-filter search. loadMore appends further pages from the stored cursor. Both send their
 * request through one SerialSubscription, so a new request unsubscribes the one before it.
 * bindSubscriptions turns the state stream into view callbacks: results or an error once nothing
 * is loading, the two loading flags, whether filtering is possible, and the applied filter. The
 * signed-in user can be dropped from the results, with the total lowered by one.
 */
package com.brivivel.android.app.mvp.chat;

import android.text.TextUtils;

import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class AttendeeSearchPresenterImpl
        extends BasePresenter<AttendeeSearchPresenter.View>
        implements AttendeeSearchPresenter {

    /**
     * Seeded with initialState, so currentState always has a value to map from.
     */
    private final BehaviorSubject<State> stateObservable;
    private final RpcApi rpcApi;
    private final UserProfileProvider profileProvider;
    private final ConversationsBlocksProvider blocksProvider;
    /**
     * Kept from the last search, so applyFilter can rerun it and removeSelf can read it.
     */
    private boolean excludeMe;

    /**
     * Holds the request in flight; setting a new one unsubscribes the previous one. isAttached
     * checks this field.
     */
    private SerialSubscription serialSubscription;

    AttendeeSearchPresenterImpl(RpcApi rpcApi, UserProfileProvider profileProvider,
                                ConversationsBlocksProvider blocksProvider) {
        this.rpcApi = rpcApi;
        this.profileProvider = profileProvider;
        this.blocksProvider = blocksProvider;
        this.stateObservable = BehaviorSubject.create(State.initialState());
    }

    @Override
    public void detachView() {
        super.detachView();
        // The loading flags are cleared so the state does not claim a request is running once the
        // view is gone; on a later bind the settled-state stream can emit again.
        swap(state -> state.toBuilder().isLoadingMore(false).isRefreshing(false).build());
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscription) {
        // Created on each bind and added to the view's composite, which ties the request's
        // lifetime to the binding.
        this.serialSubscription = new SerialSubscription();
        subscription.add(serialSubscription);

        // Only settled states pass. distinctUntilChanged compares whole States, so an identical
        // state is not delivered twice. The last argument is true when there is no query and the
        // filter is empty.
        subscription.add(stateObservable
                .filter(s -> !s.getIsLoadingMore() && !s.getIsRefreshing())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (s.getError() != null) {
                        view.onAttendeesLoadingError(s.getError());
                    } else {
                        view.onAttendeesLoaded(s.getAttendees(), s.getTotalCount(),
                                TextUtils.isEmpty(s.getQuery()) && s.getFilter().isEmpty());
                    }
                }));

        // Because the subject replays its latest value, each flag stream also delivers the current
        // value as soon as it binds.
        subscription.add(stateObservable
                .map(State::getIsRefreshing)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onAttendeesLoading));

        subscription.add(stateObservable
                .map(State::getIsLoadingMore)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onAttendeesLoadingMore));

        subscription.add(stateObservable
                .map(s -> !s.getAvailableFilters().isEmpty())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onFilteringEnabled));

        // The applied filter reaches the view only once the available filters are known.
        subscription.add(stateObservable
                .filter(s -> !s.getAvailableFilters().isEmpty())
                .map(State::getFilter)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onFilterApplied));

        // A failed request falls back to empty filters, so filtering stays disabled instead of
        // producing an error.
        subscription.add(rpcApi.attendeeAvailableFilters()
                .onErrorReturn(e -> AttendeeAvailableFilters.empty())
                .subscribe(af -> swap(s ->
                        s.toBuilder().availableFilters(af).build())));
    }

    private State currentState() {
        return stateObservable.getValue();
    }

    /**
     * Every state change is a mapping of the current State into a new one, one at a time: the
     * answers arrive on io threads of their own.
     */
    private synchronized void swap(Func1<State, State> map) {
        // The lock makes read, map and emit one step. Without it, two callbacks could map the same
        // old state, and one result would overwrite the other.
        stateObservable.onNext(map.call(currentState()));
    }

    @Override
    public void search(String query, boolean excludeMe) {
        this.excludeMe = excludeMe;
        // isRefreshing is true only when a request will actually be sent. Unbound, the state
        // settles at once with an empty list and a count of 0.
        swap(
                s -> s
                        .toBuilder()
                        .query(query)
                        .attendees(Collections.emptyList())
                        .cursor(null)
                        .error(null)
                        .hasNext(false)
                        .isLoadingMore(false)
                        .totalCount(0)
                        .isRefreshing(isAttached())
                        .build()
        );

        if (isAttached()) {
            AttendeeFilter filter = currentState().getFilter();

            // An empty query with an empty filter fetches everyone sorted by first name. Any query
            // or filter becomes a search; for example, an empty query with a filter set still
            // searches.
            AttendeesConfig config = TextUtils.isEmpty(query) && filter.isEmpty()
                    ? AttendeesConfig.fetch(AttendeesConfig.Sorting.firstName)
                    : AttendeesConfig.search(query, filter);
            // Setting the request cancels any earlier search or loadMore still running.
            serialSubscription.set(
                    rpcApi.attendeesInitialConfig(config)
                            .subscribe(attendeesPage -> {
                                List<Attendee> attendees = attendeesPage.items();

                                // For example, if the server reports 25 and the user is found and
                                // removed, the total becomes 24.
                                int totalCount = removeSelf(attendees)
                                        ? attendeesPage.totalCount() - 1
                                        : attendeesPage.totalCount();

                                // The first page replaces the list instead of appending to it.
                                swap(s -> withPage(s, attendees, totalCount, attendeesPage));
                            }, this::onLoadingError));
        }
    }

    /**
     * The state once a page has come: loading ends and paging goes on from the page's cursor.
     */
    private static State withPage(State s, List<Attendee> attendees, int totalCount, StreamResponse<Attendee> page) {
        // The cursor and hasNext come from the page, so loadMore either goes on from this page or
        // stops; any earlier error is cleared.
        return s
                .toBuilder()
                .isLoadingMore(false)
                .isRefreshing(false)
                .attendees(attendees)
                .hasNext(page.hasNext())
                .totalCount(totalCount)
                .cursor(page.cursor())
                .error(null)
                .build();
    }

    private boolean isAttached() {
        // False before the first bind, and after the serial subscription has been unsubscribed.
        return serialSubscription != null && !serialSubscription.isUnsubscribed();
    }

    @Override
    public void selectFilter() {
        // No filter choice is offered until the available filters have arrived and are not empty.
        if (!currentState().getAvailableFilters().isEmpty()) {
            withView(view -> view.onSelectFilter(
                    currentState().getAvailableFilters(),
                    currentState().getFilter()));
        }
    }

    /**
     * Returns true only when a profile exists, excludeMe is set and an attendee has the same badge
     * id. Only the first match is removed, and the list passed in is changed in place. A null
     * profile returns false.
     */
    private boolean removeSelf(List<Attendee> attendees) {
        Profile userProfile = profileProvider.profile();

        if (userProfile != null) {
            if (excludeMe) {
                for (int i = 0; i < attendees.size(); i++) {
                    if (userProfile.badge().id().equals(attendees.get(i).badge().id())) {
                        attendees.remove(i);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Clearing the cursor and hasNext stops loadMore until the next search; the attendees already
     * loaded stay.
     */
    private void onLoadingError(Throwable t) {
        swap(
                s -> s
                        .toBuilder()
                        .isRefreshing(false)
                        .isLoadingMore(false)
                        .hasNext(false)
                        .cursor(null)
                        .error(t)
                        .build()
        );
    }

    @Override
    public void applyFilter(AttendeeFilter filter) {
        // The filter is stored first, because search reads it back from the current state.
        swap(state -> state.toBuilder().filter(filter).build());
        // Restarts from the first page with the stored query and excludeMe.
        search(currentState().getQuery(), excludeMe);
    }

    @Override
    public void loadMore() {
        // Nothing happens while a request runs or when no page remains. The initial state has
        // hasNext true but a null cursor, so loadMore does nothing until a first page has arrived.
        if (currentState().getIsRefreshing()
                || currentState().getIsLoadingMore()
                || !currentState().getHasNext()
                || currentState().getCursor() == null) {
            return;
        }

        if (isAttached()) {
            // The flag is set before the request, so a second call returns early at the guard
            // above.
            swap(s -> s.toBuilder().isLoadingMore(true).build());
            serialSubscription.set(
                    rpcApi.attendeesFetchPage(currentState().getCursor())
                            .subscribe(attendeesPage -> {
                                // Copied, so removing the user leaves the page's own list
                                // untouched.
                                List<Attendee> pageItems = new ArrayList<>(attendeesPage.items());
                                boolean removedSelf = removeSelf(pageItems);

                                swap(s -> {
                                    // A search started meanwhile has reset the state and cleared
                                    // isLoadingMore; this page then belongs to the old query.
                                    if (!s.getIsLoadingMore()) {
                                        return s;
                                    }

                                    // A new list, so the previous State's list is never modified.
                                    List<Attendee> attendees = new ArrayList<>(s.getAttendees());

                                    // If the user was removed from this page, the total is the
                                    // page's total minus one; otherwise the earlier total is kept.
                                    int totalCount = removedSelf
                                            ? attendeesPage.totalCount() - 1
                                            : s.getTotalCount();

                                    attendees.addAll(pageItems);

                                    return withPage(s, attendees, totalCount, attendeesPage);
                                });
                            }, this::onLoadingError));
        }
    }

    /**
     * An immutable value compared across all its fields, which is what the distinctUntilChanged
     * calls in bindSubscriptions rely on.
     */
    @AutoValue
    static abstract class State {
        abstract boolean getIsRefreshing();

        abstract List<Attendee> getAttendees();

        abstract String getCursor();

        abstract AttendeeAvailableFilters getAvailableFilters();

        abstract AttendeeFilter getFilter();

        abstract String getQuery();

        abstract boolean getHasNext();

        abstract boolean getIsLoadingMore();

        abstract int getTotalCount();

        abstract Throwable getError();

        abstract Builder toBuilder();

        /**
         * The first state has an empty query and no cursor, with hasNext true; only a completed
         * page sets a cursor.
         */
        static State initialState() {
            return State.builder()
                    .isRefreshing(false)
                    .attendees(Collections.emptyList())
                    .cursor(null)
                    .availableFilters(AttendeeAvailableFilters.empty())
                    .filter(AttendeeFilter.empty())
                    .query("")
                    .hasNext(true)
                    .isLoadingMore(false)
                    .totalCount(0)
                    .error(null)
                    .build();
        }

        public static State.Builder builder() {
            return new AttendeeSearchStateValue.AttendeeSearchStateValueBuilder();
        }

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder isRefreshing(boolean isRefreshing);

            public abstract Builder attendees(List<Attendee> attendees);

            public abstract Builder cursor(String cursor);

            public abstract Builder availableFilters(AttendeeAvailableFilters availableFilters);

            public abstract Builder filter(AttendeeFilter filter);

            public abstract Builder query(String query);

            public abstract Builder hasNext(boolean hasNext);

            public abstract Builder isLoadingMore(boolean isLoadingMore);

            public abstract Builder totalCount(int totalCount);

            public abstract Builder error(Throwable throwable);

            public abstract State build();
        }
    }
}
