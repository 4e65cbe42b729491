package com.brivivel.android.app.fragments.base;

import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.widget.search.SearchView;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * A screen with a search view: searchObs gives the query as the user types it (the current one
 * first, an empty query at the start), mSearchClosedObservable each close of the search view.
 */
public abstract class AbstractSearchableFragment<S extends SearchView> extends BaseAppFragment {

    public enum SearchType {
        /**
         * The search belongs to a screen of its own content: closing it clears the query instead
         * of reporting a close.
         */
        STANDALONE
    }

    private final BehaviorSubject<String> queries = BehaviorSubject.create("");
    private final PublishSubject<Void> closes = PublishSubject.create();

    protected final Observable<String> searchObs = queries.distinctUntilChanged();
    protected final Observable<Void> mSearchClosedObservable = closes;

    private SearchType searchType;
    private S searchView;

    protected abstract int getSearchViewId();

    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchView = view.findViewById(getSearchViewId());
        searchView.setQuery(queries.getValue());
        searchView.setOnQueryChangeListener(queries::onNext);
        searchView.setOnCloseListener(() -> {
            if (searchType == SearchType.STANDALONE) {
                searchView.setQuery("");
            } else {
                closes.onNext(null);
            }
        });
        onSearchViewReady(searchView);
    }

    protected void onSearchViewReady(S searchView) {
    }

    @Override
    public void onDestroyView() {
        searchView = null;
        super.onDestroyView();
    }

    /**
     * Runs the action on the search view while the screen has one.
     */
    protected void withSearchView(Action1<S> action) {
        if (searchView != null) {
            action.call(searchView);
        }
    }

    protected String getSearchQuery() {
        return queries.getValue();
    }
}
