/*
 * Drives the attendee list as the view for AttendeesPresenter. Scrolling to the end, pulling to
 * refresh, and tapping sort or sign-up all go to the presenter. It answers through
 * showAttendeeList, the loading and error setters, the sort dialog and handleLoginAction. Search
 * and row taps switch content directly. The adapter lives as long as the fragment, while the
 * presenter is attached only between onStart and onStop.
 */
package com.brivivel.android.app.fragments.attendees;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.AttendeeAdapter;
import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import java.util.List;

import javax.inject.Inject;

/**
 * The attendees feature's screen: the event's attendees in the chosen sorting, the next page at the
 * list's end, a pull to reload; its search opens the filtered list and a row the attendee.
 */
public class AttendeeFragment extends BaseAppFragment implements AttendeesPresenter.View, AppStageInjectable {

    /**
     * Passed with the layout manager to LoadMoreScrollListener, which uses it to decide when
     * loadMore fires.
     */
    private static final int LOAD_MORE_THRESHOLD = 3;

    @Inject
    FollowBookmarkController followBookmarkController;
    @Inject
    AttendeesPresenter presenter;

    @BindView(R.id.sort_button)
    Button sortButton;
    @BindView(R.id.search_button)
    Button searchButton;
    @BindView(R.id.signup_button)
    Button signupButton;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.progress_bar)
    MaterialProgressView progressView;
    @BindView(R.id.load_more_progress)
    MaterialProgressView loadMoreProgress;

    private AttendeeAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_attendees;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.attendees);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment in onCreate, so its rows survive view recreation. onViewCreated
        // puts it on each new RecyclerView.
        adapter = new AttendeeAdapter(getBaseActivity(), followBookmarkController, true);
        adapter.setOnItemClickListener(attendee ->
                contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(attendee)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(LOAD_MORE_THRESHOLD, layoutManager) {
            @Override
            public void loadMore() {
                presenter.onListEndReached();
            }
        });
        // Pull to refresh only calls the presenter. The swipe spinner is turned off later through
        // setReloading.
        swipeRefresh.setOnRefreshListener(() -> presenter.refresh());
        sortButton.setOnClickListener(v -> presenter.sortByClicked());
        signupButton.setOnClickListener(v -> presenter.onSignupClicked());
        // Search bypasses the presenter and opens the filtered list with simple params.
        searchButton.setOnClickListener(v -> contentSwitcher().switchContent(
                ContentTypes.ATTENDEE_FILTERED_LIST, AttendeeFilteredListParams.simple()));
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        // Detaching before super.onStop mirrors the attach that follows super.onStart.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void showAttendeeList(List<Attendee> attendees, AttendeeSorting sorting, boolean hideCompany,
                                 boolean hidePosition) {
        // The presenter passes hide flags while the adapter takes show flags, hence the negation.
        adapter.showCompany(!hideCompany);
        adapter.showPosition(!hidePosition);
        adapter.setItems(attendees);
        // The button shows the current sorting; for example, COMPANY puts the company label into
        // sort_by_s.
        sortButton.setText(getString(R.string.sort_by_s, sortingName(sorting)));
    }

    @Override
    public void setReloading(boolean loading, boolean hasData) {
        // There are three cases. Loading with data shows only the swipe spinner, loading without
        // data shows only the full progress view, and not loading hides both. For example, a first
        // load (loading, no data) shows the progress view.
        swipeRefresh.setRefreshing(loading && hasData);
        if (loading && !hasData) {
            progressView.show();
        } else {
            progressView.hide();
        }
    }

    @Override
    public void setLoadingMore(boolean loadingMore) {
        loadMoreProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(boolean show) {
        errorText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSortByDialog(List<AttendeeSorting> variants, AttendeeSorting selected) {
        // The names are in the same order as variants, so the chosen index maps straight back to
        // its sorting.
        String[] names = new String[variants.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sortingName(variants.get(i));
        }
        new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.sort_by)
                .setSingleChoiceItems(names, variants.indexOf(selected), (dialog, which) -> {
                    // The dialog closes on the first pick, and then the presenter gets the new
                    // sorting.
                    dialog.dismiss();
                    presenter.onAttendeeSortingChanged(variants.get(which));
                })
                .show();
    }

    @Override
    public void handleLoginAction(FlowUtils.LoginAction action) {
        // FlowUtils turns the presenter's action into the content to switch to.
        contentSwitcher().switchContent(FlowUtils.resolveLoginAction(action));
    }

    private String sortingName(AttendeeSorting sorting) {
        // LASTNAME, COMPANY and RATING have their own labels, and any other value falls to the
        // first-name label. A null sorting would throw on this switch.
        switch (sorting) {
            case LASTNAME: return getString(R.string.sort_last_name);
            case COMPANY: return getString(R.string.sort_company);
            case RATING: return getString(R.string.sort_rating);
            default: return getString(R.string.sort_first_name);
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
