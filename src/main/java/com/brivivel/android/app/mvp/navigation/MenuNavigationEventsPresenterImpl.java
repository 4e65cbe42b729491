/*
 * Supplies the navigation menu with the user's live events and handles opening and checking out of
 * them. While the app configuration says the app is neither an event app nor a single-event app,
 * each events update is filtered off the main thread. Only events the user is checked into, has
 * access to, and that are happening now are kept; they are then sorted by recent use and passed to
 * the view. Opening an event records its id in the same SharedPreferences that the sort is given.
 * Checkout subscriptions live in a composite tied to the current bind.
 */
package com.brivivel.android.app.mvp.navigation;

import android.content.SharedPreferences;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MenuNavigationEventsPresenterImpl
    extends BasePresenter<MenuNavigationEventsPresenter.View> implements MenuNavigationEventsPresenter{
    /**
     * These three fields are set by field injection after construction, so they are still null
     * while the constructor runs; the constructor uses only appConfigsProvider.
     */
    @Inject EventsProvider eventsProvider;
    @Inject @AppId String appId;
    @Inject @ForApplication SharedPreferences sharedPreferences;

    private final Observable<AppStageConfig> appConfigObservable;

    private CompositeSubscription innerSubscription;

    /*package*/ MenuNavigationEventsPresenterImpl(AppConfigsProvider appConfigsProvider) {
        // replay(1).refCount() shares one upstream subscription among all subscribers and gives
        // the latest config to any subscriber that joins later.
        appConfigObservable = appConfigsProvider.appStageConfigUpdates().replay(1).refCount();
    }

    @Override
    protected void bindSubscriptions(MenuNavigationEventsPresenter.View view, CompositeSubscription compositeSubscription) {
        innerSubscription = new CompositeSubscription();
        compositeSubscription.add(innerSubscription);

        setupEvents(compositeSubscription);
    }

    private void setupEvents(CompositeSubscription compositeSubscription) {
            // only checked-in events that are happening now, outside of an event app
            compositeSubscription.add(appConfigObservable
                    .filter(appstageConfig -> !appstageConfig.data().isEventOrSingleEvent())
                    .switchMap(appStageConfig -> eventsProvider.getEventsUpdates())
                    .observeOn(Schedulers.computation())
                    .flatMap(events -> Observable.from(events)
                            .filter(event -> {
                                Attendee attendee = event.attendee();
                                return attendee != null
                                        && attendee.checkedIn()
                                        && event.access()
                                        && TimeUtils.isHappeningNow(event);
                            })
                            .toList())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(events -> {
                        // Sorting runs on the main thread, after the filtering on the computation
                        // scheduler.
                        Utils.sortEventsByLRU(events, sharedPreferences);
                        withView(view -> view.onEventsReceived(events));
                    })
            );
    }

    @Override
    public void onEventSelected(Event event) {
        Utils.eventOpened(event.id(), sharedPreferences);
        Logbook.logEventOpen("navigation_menu");
        withView(view -> view.onShowEvent(event, appId));
    }

    @Override
    public void checkout(Event event) {
        // innerSubscription is created in bindSubscriptions, so calling checkout before the first
        // attach hits a null field.
        innerSubscription.add(
                eventsProvider.checkoutEvent(event).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> withView(View::onEventCheckout)));
    }
}
