/*
 * Runs one search across remotely fetched attendees and every searchable feature in the current
 * app config. It emits a single flat list in which each non-empty section is a feature name
 * followed by its matching items. The attendee request is limited to ten seconds, and any failure
 * becomes an empty attendee section. The local matching then runs on the computation scheduler.
 * Config features are sorted by a fixed type order, and the optional customFeatureFilter can
 * exclude any feature, including the attendee one.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.GroupedFeature;
import com.brivivel.android.app.model.features.SearchableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.items.GroupedItem;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class SearchEngine {

    /**
     * Example: "feature-maps" has index 8 and sorts before "feature-news" at 9. Unlisted types get
     * Integer.MAX_VALUE and sort last. Collections.sort is stable, so unlisted types keep their
     * config order.
     */
    private static final List<String> featureOrder;
    private static final Comparator<Feature> featureComparator;

    static {
        featureOrder = Arrays.asList(
                "feature-people",
                "feature-schedule",
                "feature-speakers",
                "feature-sponsors",
                "feature-staff",
                "feature-companies",
                "feature-exhibitors",
                "feature-about",
                "feature-maps",
                "feature-news"
                );

        featureComparator = Utils.compareBy(feature -> {
            int index = featureOrder.indexOf(feature.type());
            return index != -1 ? index : Integer.MAX_VALUE;
        });
    }

    private final Context context;
    private final RpcApi rpcApi;
    private final Cursor<AppConfigs.State> configCursor;
    private final Cursor<HubSettings> hubSettingsCursor;

    public SearchEngine(Context context, RpcApi rpcApi, Cursor<AppConfigs.State> configCursor, Cursor<HubSettings> hubSettingsCursor) {
        this.rpcApi = rpcApi;
        this.context = context;
        this.configCursor = configCursor;
        this.hubSettingsCursor = hubSettingsCursor;
    }

    /**
     * When null, every feature passes filterFeature.
     */
    private Func1<Feature, Boolean> customFeatureFilter;

    public void setCustomFeatureFilter(Func1<Feature, Boolean> customFeatureFilter) {
        this.customFeatureFilter = customFeatureFilter;
    }

    @SuppressWarnings("unchecked")
    public Observable<List<Object>> newSearch(String newSearch) {
        Timber.d("Search %s", newSearch);
        // timeout comes before onErrorReturn, so both a slow request and a failed one become an
        // empty attendee list, and the local feature search still runs.
        return rpcApi.attendeesInitialConfig(AttendeesConfig.search(newSearch))
                .map(StreamResponse::items)
                .timeout(10, TimeUnit.SECONDS)
                .onErrorReturn(throwable -> Collections.emptyList())
                .map(attendees -> new FakeAttendeeFeature(attendees, hubSettingsCursor.getState(), context))
                .observeOn(Schedulers.computation())
                .flatMapObservable(feature -> {
                    // Sections are concatenated in insertion order: attendees first, then config
                    // features in sorted order.
                    List<Observable<Object>> observables = new LinkedList<>();

                    // The attendee section appears only if it passes the filter and has results;
                    // otherwise no header is added for it.
                    if (filterFeature(feature) && !feature.attendees.isEmpty()) {
                        List<Object> result = new LinkedList<>();
                        result.add(feature.name());
                        result.addAll(feature.attendees);
                        observables.add(Observable.from(result));
                    }

                    // The config is read when the attendee response arrives, not when newSearch is
                    // called.
                    AppStageConfig config = configCursor.getState().appConfig();
                    // A copy: the config's own list is the store's state, which the sort must not reorder.
                    List<Feature> features = new ArrayList<>(Utils.nullSafe(() -> config.data().features(), Collections.<Feature>emptyList()));
                    Collections.sort(features, featureComparator);

                    for (Feature f : features) {
                        if (filterFeature(f)
                                && f instanceof SearchableFeature) {

                            List<Object> result = new LinkedList<>();

                            if (f instanceof ScheduleFeature) {
                                ScheduleFeature scheduleFeature = (ScheduleFeature) f;
                                // Schedule matches are filtered first, then ordered by day.
                                result.addAll(Utils.sortSessionsByDay(filterFeatureItems(scheduleFeature, scheduleFeature, newSearch)));
                            } else {
                                result.addAll(filterFeatureItems(f, (SearchableFeature) f, newSearch));
                            }

                            // The header is prepended only when there are matches. An empty result
                            // still adds an Observable that emits nothing, so nothing appears in
                            // the output.
                            if (!result.isEmpty()) {
                                result.add(0, f.name());
                            }

                            observables.add(Observable.from(result));
                        }
                    }

                    // Example output: ["People", a1, a2, "Schedule", s1, "Maps", m1], emitted once
                    // as a single list.
                    return Observable.concat(observables).toList();
                });
    }

    private boolean filterFeature(Feature f) {
        return customFeatureFilter == null
                || customFeatureFilter.call(f);
    }

    /**
     * feature and f are the same object seen through two static types. An item is added when the
     * term matches the item itself or, for a grouped feature, its group name. The continue stops
     * an item from being added twice.
     */
    private <I extends SearchableItem> List<I> filterFeatureItems(Feature feature, SearchableFeature<I> f, String term) {
        List<I> result = new LinkedList<>();
        for (I searchable : Utils.emptyIfNull(f.getSearchableItems())) {
            if (Utils.match(term, searchable)) {
                result.add(searchable);
                continue;
            }

            if (feature instanceof GroupedFeature
                    && ((GroupedFeature) feature).isGrouped()) {

                // Items of a grouped feature are cast to GroupedItem, so such features must supply
                // GroupedItem instances.
                GroupedItem groupedItem = (GroupedItem) searchable;
                String groupName = ((GroupedFeature) feature).getGroupName(groupedItem);
                if (TextUtils.isEmpty(groupName)) {
                    // Items without a group get the localized "uncategorized" label, so searching
                    // that word returns them.
                    groupName = context.getString(R.string.uncategorized);
                }
                if (Utils.match(term, groupName)) {
                    result.add(searchable);
                }
            }
        }
        return result;
    }
}
