/*
 * Shows global search results in a list with a pinned section header, an empty-state text and a
 * progress view, driven by an injected presenter through the view callbacks below. Query text from
 * the inherited searchObs takes two paths: after a two-second pause, non-empty, changed queries
 * are reported to analytics; and once the presenter reports its search engine created, the same
 * stream is handed to the presenter for searching. The presenter is attached and asked for a new
 * engine in onStart and detached in onStop, so results arrive only while the fragment is started.
 * Tapping a result reports it and switches content, and the first search close leaves the screen.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.adapters.SearchAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.SearchEngine;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.notification.CounterDrawableWrapper;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.SearchView;
import com.yheriatovych.reductor.Cursor;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.subscriptions.Subscriptions;
import timber.log.Timber;

public class SearchFragment extends AbstractSearchableFragment<SearchView> implements GlobalSearchPresenter.View,
        AppStageInjectable {

    @Inject
    GlobalSearchPresenter presenter;
    @Inject
    KeenHelper keenHelper;
    @Inject
    Cursor<HubSettings> hubSettingsCursor;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.sticky_layout) StickyHeaderLayout mStickyHeaderLayout;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.empty_text_view) TextView mEmptyTextView;
    @BindView(R.id.progress_view) MaterialProgressView progressView;

    /**
     * Made once per fragment instance in onCreate, while each onViewCreated attaches it to the
     * newly bound RecyclerView.
     */
    private SearchAdapter searchAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchAdapter = new SearchAdapter(getActivity());
        // Taps on list items are passed as plain objects to handleObjectClick, which decides what
        // is navigable.
        searchAdapter.setOnItemClickListener(this::handleObjectClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBaseActivity().setSupportActionBar(toolbar);

        // Hidden until the first non-empty result arrives; onSearchResult shows it and
        // onSearchEmpty and onSearchError hide it again.
        mStickyHeaderLayout.setVisibility(View.GONE);
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only full change notifications are watched, so the empty text reacts when
                // onChanged fires and the adapter then holds zero items.
                boolean isEmpty = searchAdapter.getItemCount() < 1;
                mEmptyTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        };
        searchAdapter.registerAdapterDataObserver(observer);
        // Unregistering is tied to the fragment's subscription list, so the observer, which holds
        // view references, is removed together with the other subscriptions added here.
        addSubscription(Subscriptions.create(() -> searchAdapter.unregisterAdapterDataObserver(observer)));

        recyclerView.setAdapter(searchAdapter);
        recyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(),
                R.drawable.divider_guide_section_header,
                0,
                R.drawable.divider_guide_list,
                1
        ));

        ViewGroup viewGroup = (ViewGroup) mStickyHeaderLayout.findViewById(R.id.sticky_content);
        // The pinned header is inflated from the adapter's own section header layout, so it looks
        // the same as the headers inside the list.
        viewGroup.addView(LayoutInflater.from(getContext()).inflate(searchAdapter.getSectionHeaderLayout(), viewGroup, false));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Runs on every scroll step so the pinned header tracks the section currently at
                // the top.
                mStickyHeaderLayout.doTheStickyThing(recyclerView, searchAdapter);
            }
        });

        setupSubscriptions();
    }

    private void setupSubscriptions() {
        // Reports finished queries only, as in: typing "caf" then "cafe" within two seconds
        // reports just "cafe"; clearing the field gives an empty query, which the filter drops
        // before distinctUntilChanged, so typing "cafe" again is seen as a repeat and not
        // reported.
        addSubscription(searchObs
                .debounce(2, TimeUnit.SECONDS)
                .filter(query -> !TextUtils.isEmpty(query))
                .distinctUntilChanged()
                .subscribe(query -> {
                    Timber.d("app search report for \"%s\"", query);
                    keenHelper.reportAppSearch(query);
                }, e -> {
                    // An error ends this reporting subscription, so no later queries are reported
                    // for this view.
                    Timber.e(e, "some error during listening for app search");
                })
        );

        // take(1) makes only the first close act, so the host is switched or finished at most once
        // per view.
        addSubscription(mSearchClosedObservable
                .take(1)
                .subscribe(aVoid -> {
                    // Closing the search sends MainActivity back to its start fragment. Any other
                    // host activity is finished.
                    if (getBaseActivity() instanceof MainActivity) {
                        ((MainActivity)getBaseActivity()).switchToStartFragment();
                    } else {
                        getBaseActivity().finish();
                    }
                }));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new search engine is requested on each start; query observation begins only in
        // onSearchEngineCreated.
        presenter.attachView(this);
        presenter.createSearchEngine(getBaseActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.foreground());

        CounterDrawableWrapper navIcon = Utils.getNavigationDrawerIcon(getContext());
        // The navigation icon is tinted with the same foreground colour as the title so both stay
        // readable on the toolbar background.
        androidx.core.graphics.drawable.DrawableCompat.setTint(navIcon, colors.foreground());

        toolbar.setNavigationIcon(navIcon);
    }

    @Override
    public void onSearchEngineCreated(SearchEngine searchEngine) {
        // Query updates are handed over only after the engine exists, so no query is searched
        // before createSearchEngine has completed.
        presenter.observeQueryUpdates(searchObs);
    }

    @Override
    public void showProgress() {
        progressView.show();
        // The empty text is hidden while loading so it does not show next to the spinner.
        mEmptyTextView.setVisibility(View.GONE);
    }

    /**
     * Objects with no navigation params are ignored; GuideItem and Place taps are reported with
     * the source "search" before switching, and other navigable types switch without a report.
     */
    private void handleObjectClick(Object object) {
        SwitcherParams params = NavigationParams.fromObjectItem(object);
        if (params != null) {
            //obtain reporting data
            if (object instanceof GuideItem) {
                GuideItem item = (GuideItem) object;
                keenHelper.reportObjectDetails(item.getFeatureId(), item.getType(),
                        item.getId(), null, "search");
            } else if (object instanceof Place) {
                Place place = (Place) object;
                keenHelper.reportObjectDetails(place.featureId(), place.type(),
                        place.id(), null, "search");
            }

            contentSwitcher().switchContent(params);
        }
    }

    @Override
    public void onSearchResult(List<Object> searchResult) {
        Timber.d("onSearchResult %s", searchResult.size());
        // Hub settings are read from the cursor on every result, so the adapter renders with the
        // settings current at that moment.
        searchAdapter.updateSettings(hubSettingsCursor.getState());
        searchAdapter.setItems(searchResult);
        mStickyHeaderLayout.setVisibility(View.VISIBLE);
        progressView.hide();
    }

    @Override
    public void onSearchEmpty(String query) {
        Timber.d("onSearchEmpty %s", query);

        progressView.hide();
        searchAdapter.setItems(Collections.<Object>emptyList());
        // An empty query leaves the empty text blank instead of showing a "no results" message for
        // nothing.
        if (TextUtils.isEmpty(query)) {
            mEmptyTextView.setText("");
        } else {
            mEmptyTextView.setText(getString(R.string.no_results_found_for_s, query));
        }
        mEmptyTextView.setVisibility(View.VISIBLE);

        mStickyHeaderLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSearchError(Throwable e) {
        progressView.hide();
        mStickyHeaderLayout.setVisibility(View.GONE);
        // The list keeps its previous items; only the header and spinner are hidden before the
        // error is shown to the user.
        Utils.userError(getActivity(), e, getString(R.string.error), "Fail");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_search;
    }

    @Override
    protected int getSearchViewId() {
        return R.id.search_view;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.search);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent appComponent) {
        appComponent.inject(this);
    }
}
