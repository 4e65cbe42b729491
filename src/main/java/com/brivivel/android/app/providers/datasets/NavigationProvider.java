/*
 * Builds the side menu's lists as RxJava streams. Two streams filter the config's features, one
 * keeping only web-view pages and one keeping everything else, both rebuilt whenever the stage
 * config changes. A third combines the config with the navigation state to add app-made items.
 * Selection and item visibility are written by dispatching actions to the store, and they come
 * back through the navigation cursor that the streams read.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.data.reductor.AppNavigation;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ContactScanFeature;
import com.brivivel.android.app.model.features.fake.EventCodeFeature;
import com.brivivel.android.app.model.features.fake.EventSearchFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * The side menu's items: the config's features (its web pages apart, as the custom ones), the
 * event items that the app adds, and the selected item.
 */
public class NavigationProvider {

    /**
     * Used only to construct the app-made features in getEventNavigationUpdates.
     */
    private final Context context;
    private final Dispatcher dispatcher;
    private final Cursor<AppNavigation.State> navigationCursor;
    /**
     * Source of the stage config that every feature list is derived from.
     */
    private final AppConfigsProvider appConfigsProvider;

    /**
     * The settings' provider comes with the stage's wiring; the menu's presenter reads the settings.
     */
    public NavigationProvider(Context context, Dispatcher dispatcher, Cursor<AppNavigation.State> navigationCursor,
                              AppConfigsProvider appConfigsProvider, AppSettingsProvider appSettingsProvider) {
        // The fifth argument is accepted but not stored.
        this.context = context;
        this.dispatcher = dispatcher;
        this.navigationCursor = navigationCursor;
        this.appConfigsProvider = appConfigsProvider;
    }

    /**
     * The id of the selected feature, once one is selected.
     */
    public Observable<String> getNavigationSelectionUpdates() {
        // The null filter runs before distinctUntilChanged, so a cleared selection neither emits
        // nor resets the comparison; re-selecting the id that is already selected emits nothing.
        return RxUtils.asObservable(navigationCursor)
                .map(AppNavigation.State::selectedFeatureId)
                .filter(RxUtils.notNull)
                .distinctUntilChanged();
    }

    public void selectItem(String featureId) {
        // The store's new state then flows back out through getNavigationSelectionUpdates.
        dispatcher.dispatch(AppNavigation.actions.updatedSelection(featureId));
    }

    public void updateItemsVisibility(boolean showEventCode, boolean showContactScan) {
        // Both flags are always sent together, so a caller that changes one must pass the current
        // value of the other.
        dispatcher.dispatch(AppNavigation.actions.updatedItemsVisibility(showEventCode, showContactScan));
    }

    public Observable<List<Feature>> getBasicNavigationUpdates() {
        // Everything in the config except web-view pages.
        return features(false);
    }

    public Observable<List<Feature>> getCustomFeaturesUpdates() {
        // Only the config's web-view pages.
        return features(true);
    }

    /**
     * Event search in a multi-event app's own menu, the event code while there are hidden events,
     * the contact scan while leads are on.
     */
    public Observable<List<Feature>> getEventNavigationUpdates() {
        // combineLatest emits nothing until both the config and the navigation state have emitted
        // once, then emits on every change of either. Each emission is a new list in a fixed
        // order: search, code, scan. For example, a multi-event app with showEventCode true and
        // showContactScan false gives [EventSearch, EventCode].
        return Observable.combineLatest(appConfigsProvider.appStageConfigUpdates(), RxUtils.asObservable(navigationCursor),
                (config, navigation) -> {
                    List<Feature> features = new ArrayList<>();
                    // Search is added when the config is neither an event nor a single-event app.
                    if (!config.data().isEventOrSingleEvent()) {
                        features.add(new EventSearchFeature(context));
                    }
                    if (navigation.showEventCode()) {
                        features.add(new EventCodeFeature(context));
                    }
                    if (navigation.showContactScan()) {
                        features.add(new ContactScanFeature(context));
                    }
                    return features;
                });
    }

    /**
     * The flag picks which side of the WebViewFeature split is kept.
     */
    private Observable<List<Feature>> features(boolean webPages) {
        return appConfigsProvider.appStageConfigUpdates().map((AppStageConfig config) -> {
            List<Feature> features = new ArrayList<>();
            // The empty list is what Utils.nullSafe is given in place of config.data().features().
            for (Feature feature : Utils.nullSafe(() -> config.data().features(), Collections.<Feature>emptyList())) {
                // instanceof binds tighter than ==, so this compares the type test with the flag.
                // With webPages true, a WebViewFeature gives true == true and is kept; with
                // webPages false, only non-web features match.
                if (feature instanceof WebViewFeature == webPages) {
                    features.add(feature);
                }
            }
            // A new list per config emission, in the config's own order.
            return features;
        });
    }
}
