/*
 * Presenter that connects the attendees provider to the attendee list view. On bind it reads hub
 * settings once, derives the sort options and the company, position and precreated flags, and
 * subscribes to two provider streams. The attendee-state stream feeds filtered lists to the view,
 * and the view-state stream feeds loading and error flags. User actions forward to the provider or
 * start one-off subscriptions on innerSubscription. Both subscriptions require bindSubscriptions
 * to have run.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AttendeesPresenterImpl extends BasePresenter<AttendeesPresenter.View>
        implements AttendeesPresenter {

    private final AttendeesProvider attendeesProvider;
    private final FollowBookmarkController bookmarkController;
    private final FlowUtils flowUtils;
    private final AppSettingsProvider appSettingsProvider;

    /**
     * Holds the one-off subscriptions from user clicks; it is added to the bind subscription so
     * they are released with it.
     */
    private CompositeSubscription innerSubscription;

    /**
     * Null until bindSubscriptions runs; sortByClicked passes it to the dialog.
     */
    private List<AttendeeSorting> sortingVariants;

    public AttendeesPresenterImpl(AttendeesProvider attendeesProvider, FlowUtils flowUtils,
                                  FollowBookmarkController bookmarkController,
                                  AppSettingsProvider appSettingsProvider) {
        this.attendeesProvider = attendeesProvider;
        this.flowUtils = flowUtils;
        this.bookmarkController = bookmarkController;
        this.appSettingsProvider = appSettingsProvider;
    }

    @Override
    protected void bindSubscriptions(AttendeesPresenter.View view, CompositeSubscription subscription) {
        // Read once per bind, so later settings changes do not reach the filter or flags until the
        // next bind.
        HubSettings settings = appSettingsProvider.getHubSettings();

        sortingVariants = createSortingOptions(settings);
        // When true, every attendee passes the filter below.
        boolean precreatedProfilesShowable = settings.showPrecreatedProfiles;
        boolean hideCompany = settings.hideProfileCompany;
        boolean hidePosition = settings.hideProfilePosition;

        // Recreated on every bind. sortByClicked and onSignupClicked attach to it, so calling them
        // before bindSubscriptions throws NullPointerException.
        innerSubscription = new CompositeSubscription();
        subscription.add(innerSubscription);

        bookmarkController.updateBookmarks();

        subscription.add(
                attendeesProvider.attendeesStateUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            // The sorting comes from the same state as the list, so the view shows
                            // them consistently.
                            AttendeeSorting sorting = state.sorting().toAttendeeSorting();
                            // Keeps an attendee if precreated profiles may be shown or the
                            // attendee is precreated-showable. The list-backed Observable is
                            // synchronous, so toBlocking().single() returns exactly one list,
                            // possibly empty.
                            List<Attendee> lstFiltered = Observable.from(state.attendees())
                                    .filter(attendee -> precreatedProfilesShowable || attendee.isPrecreatedShowable())
                                    .toList().toBlocking().single();
                            view.showAttendeeList(lstFiltered, sorting, hideCompany, hidePosition);
                        })
        );
        subscription.add(
                attendeesProvider.viewStates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            // Each view state becomes three view calls; any non-null error turns
                            // the error display on.
                            view.setReloading(state.loading(), state.hasData());
                            view.setLoadingMore(state.loadingMore());
                            view.showError(state.error() != null);
                        })
        );
    }

    /**
     * Maps the provider's config sorting into the adapter's sorting type.
     */
    private Observable<AttendeeSorting> selectedAttendeeFilter() {
        return attendeesProvider
                .selectedSortingObservable()
                .map(AttendeesConfig.Sorting::toAttendeeSorting);
    }

    @Override
    public void onListEndReached() {
        attendeesProvider.loadMore();
    }

    @Override
    public void onAttendeeSortingChanged(AttendeeSorting sort) {
        // setSorting comes first so the reload that follows is issued after the sorting has
        // changed.
        attendeesProvider.setSorting(sort);
        attendeesProvider.reload();
    }

    @Override
    public void sortByClicked() {
        // first() takes only the current selection and then completes, so each click opens one
        // dialog.
        innerSubscription.add(selectedAttendeeFilter()
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sort -> withView(view -> view.showSortByDialog(sortingVariants, sort))));
    }

    /**
     * copyOfRange drops the last enum constant; with five constants, indices 0 to 3 are kept.
     * RATING is then removed, and COMPANY too when company is hidden. List.remove does nothing if
     * the value is already gone.
     */
    private List<AttendeeSorting> createSortingOptions(HubSettings settings) {
        AttendeeSorting[] origEnum = Arrays.copyOfRange(
                AttendeeSorting.values(), 0,AttendeeSorting.values().length - 1);
        List<AttendeeSorting> enums = new ArrayList<>(Arrays.asList(origEnum));
        enums.remove(AttendeeSorting.RATING);
        if (settings.hideProfileCompany) {
            enums.remove(AttendeeSorting.COMPANY);
        }
        return enums;
    }

    @Override
    public void refresh() {
        attendeesProvider.reload();
        // Reloads hub settings too, but this binding keeps the settings it captured in bindSubscriptions.
        appSettingsProvider.reload();
    }

    @Override
    public void onSignupClicked() {
        // Each click adds a new subscription; the resulting login action is delivered to the view
        // on the main thread.
        innerSubscription.add(flowUtils.loginActionRequired()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    withView(view -> view.handleLoginAction(action));
                }));
    }
}
