/*
 * Contract for the search screen. After attaching, the view asks for a search engine built from
 * its activity and hands over a stream of query strings. Results come back through the View as
 * progress, an empty-result notice carrying the query, a result list, or an error.
 */
package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.SearchEngine;

import java.util.List;

import rx.Observable;

/**
 * Searches the attendees and the app's searchable features for the queries that the view types.
 */
public interface GlobalSearchPresenter {

    void attachView(View view);

    void detachView();

    void createSearchEngine(BaseAppActivity activity);

    void observeQueryUpdates(Observable<String> queryUpdates);

    interface View {

        void setAppColors(AppearanceSettings.Colors colors);

        void onSearchEngineCreated(SearchEngine searchEngine);

        void showProgress();

        void onSearchEmpty(String query);

        void onSearchResult(List<Object> searchResult);

        void onSearchError(Throwable e);
    }
}
