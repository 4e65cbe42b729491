/*
 * Shows a searchable, filterable, paged list of attendees driven by AttendeeSearchPresenter. The
 * fragment attaches itself to the presenter in onStart and detaches in onStop. In between, search
 * queries go to presenter.search and scrolling near the end asks for loadMore. The presenter
 * answers through the on* view callbacks to show progress, results, the filter count and the
 * filter button. Choosing the filter opens AttendeeFilterFragment for a result, and the returned
 * filter is passed to applyFilter in onActivityResult; clearing from the filter panel applies an
 * empty filter.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.AbstractSearchableFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.FilterPanelController;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.search.FilterSearchView;
import com.yheriatovych.reductor.Cursor;

import java.util.List;

import javax.inject.Inject;

public class AttendeeFilteredListFragment extends AbstractSearchableFragment<FilterSearchView>
        implements AttendeeSearchPresenter.View,
        ParametrizedFragment<AttendeeFilteredListParams>,
        AppStageInjectable {

    /**
     * loadMore is requested when fewer than this many items lie past the last visible one: with 40
     * items, last visible index 36 gives 4 and loads, index 35 gives 5 and does not.
     */
    private static final int LOAD_MORE_THRESHOLD = 5;

    @Inject
    AttendeeSearchPresenter presenter;
    @Inject
    FollowBookmarkController followBookmarkController;
    @Inject
    Cursor<HubSettings> hubSettingsCursor;
    @Inject
    Cursor<AppearanceSettings.Colors> appearanceColorsCursor;
    @Inject
    KeenHelper keenHelper;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sticky_header_layout)
    StickyHeaderLayout mStickyHeaderLayout;
    @BindView(R.id.empty_text_view)
    TextView mEmptyText;
    @BindView(R.id.filter_results_view)
    View mFilterResultsView;
    @BindView(R.id.progress_bar)
    MaterialProgressView progressView;

    private FilterPanelController mFilterPanelController;
    private AttendeeAdapter mAttendeeAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_filtered_list;
    }

    @Override
    protected int getSearchViewId() {
        return R.id.search_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so the same adapter is reused if the view is recreated; tapping an
        // attendee opens its detail content.
        mAttendeeAdapter = new AttendeeAdapter(getBaseActivity(), followBookmarkController, true);
        mAttendeeAdapter.setOnItemClickListener((attendee) ->
                contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(attendee))
        );

        setSearchType(SearchType.STANDALONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The panel's clear action resets filtering by applying an empty filter.
        mFilterPanelController = new FilterPanelController(mFilterResultsView, () -> presenter.applyFilter(AttendeeFilter.empty()));

        AppearanceSettings.Colors colors = getBaseActivity().getAppColors();
        Utils.setupBackPressToolbar(getBaseActivity(), mToolbar, colors);
        mFilterPanelController.setPanelColor(colors.background());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setBackgroundColor(Color.WHITE);

        // The sticky header starts hidden, though the scroll listener still passes each scroll to
        // it.
        mStickyHeaderLayout.setVisibility(View.GONE);
        followBookmarkController.updateBookmarks();

        mRecyclerView.setAdapter(mAttendeeAdapter);
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(
                getActivity(),
                R.drawable.divider_guide_section_header,
                1,
                R.drawable.divider_guide_list));

        getBaseActivity().setSupportActionBar(mToolbar);

        // Captured once for the scroll listener, which reads positions from it on every scroll.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                mStickyHeaderLayout.doTheStickyThing(recyclerView, mAttendeeAdapter);
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int totalCout = layoutManager.getItemCount();
                // onScrolled runs for every scroll step, so loadMore can be called many times
                // while near the end, and this fragment does not de-duplicate. With no items, the
                // last position is -1, giving 0 - (-1) = 1, which also asks for more.
                if (totalCout - lastPosition < LOAD_MORE_THRESHOLD) {
                    presenter.loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    protected void onSearchViewReady(FilterSearchView searchView) {
        super.onSearchViewReady(searchView);
        // The presenter answers a filter tap through onSelectFilter.
        searchView.setFilterClickListener((v) -> presenter.selectFilter());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached before applying the argument filter so the presenter's callbacks reach this
        // view; a non-empty argument filter is applied again on every start.
        presenter.attachView(this);
        AttendeeFilter filter = parametersFromArguments(this).attendeeFilter();
        if (!filter.isEmpty()) {
            presenter.applyFilter(filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each query is reported to analytics and then passed to the presenter.
        addSubscription(searchObs.subscribe((query) -> {
            performSearch(query);
        }));
    }

    private void performSearch(String query) {
        keenHelper.reportAttendeeSearch(query);
        presenter.search(query, false);
    }

    @Override
    public void onStop() {
        // Detached before super.onStop so no callbacks reach a stopped fragment.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onAttendeesLoaded(List<Attendee> attendees, int filteredTotalCount, boolean appendAttendees) {
        // Hub settings are read on every load, so changes to the position and company visibility
        // show on the next result.
        HubSettings settings = hubSettingsCursor.getState();
        mAttendeeAdapter.showPosition(!settings.hideProfilePosition);
        mAttendeeAdapter.showCompany(!settings.hideProfileCompany);
        mAttendeeAdapter.setItems(attendees);
        mFilterPanelController.setFilteredResultCount(filteredTotalCount);
        // The empty-state text depends on the result count and the current query.
        Utils.setEmptyPlaceholderForSearch(attendees.size(), getSearchQuery(), mEmptyText);
    }

    @Override
    public void onFilteringEnabled(boolean enabled) {
        withSearchView((searchView) -> searchView.setFilterVisible(enabled));
        if (enabled) {
            showFilterTooltip();
        }
    }

    private void showFilterTooltip() {
        int offsetX = getResources().getDimensionPixelSize(R.dimen.margin_extra_small);
        int offsetY = getResources().getDimensionPixelSize(R.dimen.margin_extra_tiny);
        SharedPreferences prefs = getBaseActivity().getAppSharedPreferences();
        // The tooltip is shown at most once per install: the flag is stored right after it is
        // first shown.
        if (prefs.getBoolean("filter_tooltip_showed", false)) {
            return;
        }
        // Anchored an extra-small margin in from the side and just above the action bar's bottom
        // edge, the tiny margin up from the full action bar height.
        addSubscription(Utils.showTooltip(getActivity(), getString(R.string.filter_search_results),
                new Point(offsetX, Utils.getActionBarSize(getActivity()) - offsetY)));
        prefs.edit().putBoolean("filter_tooltip_showed", true).apply();
    }

    @Override
    public void onFilterApplied(AttendeeFilter filter) {
        withSearchView((searchView) -> {
            searchView.setFiltersCount(filter.appliedFiltersCount());
        });
        // The results panel is visible only when at least one filter is applied.
        mFilterPanelController.changeVisibility(filter.appliedFiltersCount() > 0);
    }

    @Override
    public void onSelectFilter(AttendeeAvailableFilters availableFilters, AttendeeFilter attendeeFilter) {
        // Opened for a result with request code 0; the edited filter comes back in
        // onActivityResult.
        contentSwitcher().switchContentForResult(
                ContentTypes.ATTENDEE_FILTER,
                AttendeeFilterParams.create(attendeeFilter, availableFilters), 0);
    }

    @Override
    public void onAttendeesLoading(boolean loading) {
        // Hides the list and empty text while loading; each time loading ends, the list is shown
        // again and scrolled back to the top.
        if (loading) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mEmptyText.setVisibility(View.GONE);
            progressView.show();
        } else {
            progressView.hide();
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK, which AttendeeFilterFragment.showResults sets together with an intent,
        // changes the filter; leaving the filter screen any other way keeps the current one.
        if (resultCode == Activity.RESULT_OK) {
            AttendeeFilter filter = data.getParcelableExtra(AttendeeFilterFragment.RESULT_FILTER);
            presenter.applyFilter(filter);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onAttendeesLoadingError(Throwable throwable) {
        // no-op
    }

    @Override
    public void onAttendeesLoadingMore(boolean shouldShow) {
        // no-op
    }

}
