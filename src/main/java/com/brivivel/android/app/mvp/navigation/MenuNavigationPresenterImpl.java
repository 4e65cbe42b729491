/*
 * Feeds the navigation menu its three feature lists, the footer flag, the default selection and
 * item visibility, and turns a tapped feature into a view action. bindSubscriptions connects
 * provider streams to the view. setupFeatures then combines a fixed hidden-events flag with a
 * leads flag derived from hub settings and the profile, and pushes the pair into
 * NavigationProvider. onFeatureSelected either opens an external web feature in the browser or
 * shows the feature and, when its type allows, marks it selected. For an external URL with
 * placeholders, contact details from the first profile emission are filled in first.
 * innerSubscription holds those one-off fill-in subscriptions for the current bind.
 */
package com.brivivel.android.app.mvp.navigation;

import android.net.Uri;
import android.util.Pair;

import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ContactScanFeature;
import com.brivivel.android.app.model.features.fake.EventCodeFeature;
import com.brivivel.android.app.model.features.fake.EventSearchFeature;
import com.brivivel.android.app.model.features.fake.FavoritesNotesFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class MenuNavigationPresenterImpl extends BasePresenter<MenuNavigationPresenter.View>
        implements MenuNavigationPresenter {

    private final String eventId;
    private final EventsProvider eventsProvider;
    private final NavigationProvider navigationProvider;
    private final UserProfileProvider userProfileProvider;
    private final AppSettingsProvider appSettingsProvider;
    private final AppMetadataHelper appMetadataHelper;
    private CompositeSubscription innerSubscription;

    /*package*/ MenuNavigationPresenterImpl(@EventId String eventId, EventsProvider eventsProvider,
                                            AppSettingsProvider appSettingsProvider,
                                            AppMetadataHelper appMetadataHelper,
                                            UserProfileProvider userProfileProvider, NavigationProvider navigationProvider) {
        this.eventId = eventId;
        this.eventsProvider = eventsProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.appMetadataHelper = appMetadataHelper;
        this.userProfileProvider = userProfileProvider;
        this.navigationProvider = navigationProvider;
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription compositeSubscription) {
        // Created fresh on each bind and owned by the bind's composite, so a pending URL fill-in
        // is cancelled when that composite is unsubscribed.
        innerSubscription = new CompositeSubscription();
        compositeSubscription.add(innerSubscription);

        // Uses the view passed to this bind directly rather than going through withView.
        compositeSubscription.add(appSettingsProvider.hubSettingsUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hubSettings -> view.onShowFooter(hubSettings.showPoweredBy)));

        compositeSubscription.add(navigationProvider.getNavigationSelectionUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setDefaultSelectedFeature)
        );

        // True only when isSingle() is false and eventId is non-null; every other combination
        // hides the back-to-events entry.
        view.showBackToEvents(!appMetadataHelper.isSingle() && eventId != null);

        setupFeatures(compositeSubscription);
    }

    private void setupFeatures(CompositeSubscription compositeSubscription) {
        // Computed once per bind, so a later change in hidden events is not picked up until the
        // next bind.
        boolean showHiddenVis = !appMetadataHelper.isSingle()
                && eventsProvider.hasHiddenEvents();
        // second flag: leads are enabled and the user has a verified, complete profile
        compositeSubscription.add(Observable.combineLatest(
                        Observable.just(showHiddenVis),
                        appSettingsProvider.hubSettingsUpdates()
                                .map(hubSettings -> hubSettings.leadsEnabled)
                                .distinctUntilChanged()
                                .switchMap(leadsEnabled -> {
                                    // With leads off the profile is not watched at all. switchMap
                                    // also drops a running profile stream when leads turn off.
                                    if (!leadsEnabled) {
                                        return Observable.just(false);
                                    }
                                    else {
                                        // doOnSubscribe requests a reload each time leads switch
                                        // to enabled, and null profiles are skipped so they never
                                        // change the flag.
                                        return userProfileProvider.profileUpdates()
                                                .doOnSubscribe(userProfileProvider::reload)
                                                .filter(RxUtils.notNull)
                                                .map(profile -> profile.verified() != ProfileUtils.EmailVerified.unverified && profile.isComplete());
                                    }
                                })
                                .startWith(false)
                                .distinctUntilChanged(),
                        Pair::create
                ).subscribe(showAppNavVisibilityPair -> navigationProvider.updateItemsVisibility(
                        showAppNavVisibilityPair.first,
                        showAppNavVisibilityPair.second)));

        // Each of the three list streams skips a list equal to the previous one, so the view
        // callback runs only when that section's content changes.
        compositeSubscription.add(navigationProvider.getBasicNavigationUpdates()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(features -> withView(view -> view.onBasicFeaturesReceived(features))));

        compositeSubscription.add(navigationProvider.getCustomFeaturesUpdates()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(features -> withView(view -> view.onCustomFeaturesReceived(features))));

        compositeSubscription.add(navigationProvider.getEventNavigationUpdates()
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(features -> withView(view -> view.onEventFeaturesReceived(features))));
    }

    @Override
    public boolean onFeatureSelected(Feature feature) {
            // An external web feature returns false before the view shows it or the item is
            // selected, so it never becomes the selected item.
            if (feature instanceof WebViewFeature) {
                if (openInBrowser((WebViewFeature) feature)) {
                    return false;
                }
            }
        withView(view-> view.onShowFeature(feature));

        // Returns true only when the item was marked selected; an EventCodeFeature, for example,
        // is still shown but returns false.
        if (isSelectableFeature(feature)) {
            navigationProvider.selectItem(feature.id());

            return true;
        }
        return false;
    }

    private boolean openInBrowser(WebViewFeature feature) {
        // Only features whose webview asks for external opening go to the browser; anything else
        // returns false and onFeatureSelected shows it in the app.
        if (Utils.nullSafe(() -> feature.webview().openExternal(), false)) {
            String fullUrl = feature.webview().url();
            Uri parse = Uri.parse(fullUrl);
            if (Utils.areFeaturePlaceholdersPresent(parse)) {
                // first() takes a single profile emission and then completes. The subscription
                // sits in innerSubscription, so it ends with the bind if no profile arrives before
                // then.
                innerSubscription.add(
                        userProfileProvider.profileUpdates()
                                .first()
                                .observeOn(AndroidSchedulers.mainThread())
                                .map(it -> Utils.replaceUrlParamsWithContactInfo(it, parse))
                                .subscribe(filledInUrl -> openUrlInBrowser(filledInUrl))
                );
            } else {
                openUrlInBrowser(fullUrl);
            }
            // Returns true even while the placeholder fill-in is still pending, so the caller
            // already treats the tap as handled.
            return true;
        }
        return false;
    }

    private boolean isSelectableFeature(Feature feature) {
        // These four feature types are shown but never become the selected menu item.
        return !(feature instanceof FavoritesNotesFeature)
                && !(feature instanceof ContactScanFeature)
                && !(feature instanceof EventCodeFeature)
                && !(feature instanceof EventSearchFeature);
    }

    private void openUrlInBrowser(String url) {
        withView(view -> view.onShowBrowser(url));
    }
}
