/*
 * Declares the search contract. The screen calls search, loadMore and the filter actions, and the
 * presenter answers through View with loaded lists, errors, loading flags and filter state.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;

import java.util.List;

/**
 * Searches the event's attendees, page by page, with a query and a filter.
 */
public interface AttendeeSearchPresenter {

    void attachView(View view);

    void detachView();

    void search(String query, boolean excludeMe);

    void selectFilter();

    void applyFilter(AttendeeFilter filter);

    void loadMore();

    interface View {

        /**
         * Each delivery carries the list together with totalCount and the unfiltered flag.
         */
        void onAttendeesLoaded(List<Attendee> attendees, int totalCount, boolean unfiltered);

        void onAttendeesLoadingError(Throwable error);

        void onAttendeesLoading(boolean loading);

        void onAttendeesLoadingMore(boolean loadingMore);

        void onFilteringEnabled(boolean enabled);

        void onFilterApplied(AttendeeFilter filter);

        void onSelectFilter(AttendeeAvailableFilters availableFilters, AttendeeFilter filter);
    }
}
