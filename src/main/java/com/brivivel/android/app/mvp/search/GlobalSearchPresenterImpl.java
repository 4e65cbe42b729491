/*
 * Drives the global search screen. bindSubscriptions sends the app colors to the view and creates
 * the slot that holds the query pipeline. createSearchEngine builds a SearchEngine from the
 * activity and hands it to the view. observeQueryUpdates then debounces typed queries, runs each
 * one through the engine and reports results, empty queries and errors. detachView drops the
 * engine, so after attaching again, createSearchEngine must run before observeQueryUpdates, or the
 * queries are ignored.
 */
package com.brivivel.android.app.mvp.search;

import android.text.TextUtils;
import android.util.Pair;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.SearchEngine;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class GlobalSearchPresenterImpl extends BasePresenter<GlobalSearchPresenter.View> implements GlobalSearchPresenter {
    private final Cursor<AppearanceSettings.Colors> appColorsCursor;
    private final RpcApi rpcApi;
    private final Cursor<HubSettings> hubSettingsCursor;
    private final Cursor<AppConfigs.State> configCursor;
    private SerialSubscription innerSubscription;
    private SearchEngine searchEngine;

    GlobalSearchPresenterImpl(RpcApi rpcApi, Cursor<AppearanceSettings.Colors> appColorsCursor,
            Cursor<HubSettings> hubSettingsCursor, Cursor<AppConfigs.State> configCursor) {
        this.appColorsCursor = appColorsCursor;
        this.rpcApi = rpcApi;
        this.hubSettingsCursor = hubSettingsCursor;
        this.configCursor = configCursor;
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscriptions) {

        // A SerialSubscription, so a second observeQueryUpdates call unsubscribes the pipeline set
        // up by the first.
        innerSubscription = new SerialSubscription();
        subscriptions.add(innerSubscription);
        subscriptions.add(
                RxUtils.asObservable(appColorsCursor)
                        .subscribe(view::setAppColors)
        );
    }

    @Override
    public void detachView() {
        super.detachView();
        // Without an engine, observeQueryUpdates subscribes to nothing until createSearchEngine
        // runs again.
        searchEngine = null;
    }

    @Override
    public void createSearchEngine(BaseAppActivity baseAppActivity) {
        searchEngine = new SearchEngine(baseAppActivity, rpcApi, configCursor, hubSettingsCursor);
        withView(view -> view.onSearchEngineCreated(searchEngine));
    }

    @Override
    public void observeQueryUpdates(Observable<String> queryUpdates) {
        // With no engine the query stream is never subscribed, and the view gets neither results
        // nor errors.
        if (null != searchEngine) {
            // A query passes only after 200 ms with no newer one. Typing "ca" and then "car" 100
            // ms apart searches "car" alone. switchMap drops the running search when a newer query
            // arrives, so stale results never reach the view.
            innerSubscription.set(
                    queryUpdates
                            .debounce(200L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .switchMap(query -> {
                                // A null or "" query skips the engine and the progress indicator
                                // and becomes an empty list, which the subscriber reports through
                                // onSearchEmpty.
                                if (TextUtils.isEmpty(query)) {
                                    return Observable.just(Pair.<List, String>create(
                                            Collections.emptyList(), query));
                                }

                                // The observeOn just above puts this call on the main thread.
                                withView(View::showProgress);

                                // The engine gets the lowercased text, but the pair keeps the
                                // query as typed, so "Car" searches "car" and onSearchEmpty shows
                                // "Car".
                                return searchEngine.newSearch(query.toLowerCase())
                                        .map(filterables -> Pair.<List, String>create(filterables, query))
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .onErrorResumeNext(e -> {
                                            // The error is shown and then swallowed as an empty
                                            // result, so the outer pipeline stays alive and the
                                            // next query still searches.
                                            withView(view -> view.onSearchError(e));
                                            return Observable.<Pair<List, String>>empty();
                                        });
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(searchResult -> {
                                        // A null or empty result list counts as no match and is
                                        // reported with the query text. The error handler below
                                        // sees only errors outside a single search, and after one
                                        // the pipeline ends.
                                        if (null == searchResult.first || searchResult.first.isEmpty()) {
                                            withView(view -> view.onSearchEmpty(searchResult.second));
                                        } else {
                                            withView(view -> view.onSearchResult(searchResult.first));
                                        }
                                    },
                                    e -> withView(view -> view.onSearchError(e)))
            );
        }
    }
}
