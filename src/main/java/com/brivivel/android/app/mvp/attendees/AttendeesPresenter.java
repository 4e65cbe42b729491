/*
 * Declares the contract between the attendee list screen and its presenter. The screen reports
 * list end, refresh, sorting, sort and signup actions, and the presenter answers through View with
 * the list, loading states, errors, the sort dialog and login actions.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.utils.FlowUtils;

import java.util.List;

/**
 * The event's attendee list: a page at a time in the chosen sorting, reloaded on refresh.
 */
public interface AttendeesPresenter {

    void attachView(View view);

    void detachView();

    void onListEndReached();

    void onAttendeeSortingChanged(AttendeeSorting sort);

    void sortByClicked();

    void refresh();

    void onSignupClicked();

    interface View {

        /**
         * The list arrives together with the sorting it is in and two flags for hiding company and
         * position.
         */
        void showAttendeeList(List<Attendee> attendees, AttendeeSorting sorting, boolean hideCompany,
                              boolean hidePosition);

        void setReloading(boolean loading, boolean hasData);

        void setLoadingMore(boolean loadingMore);

        void showError(boolean show);

        void showSortByDialog(List<AttendeeSorting> variants, AttendeeSorting selected);

        void handleLoginAction(FlowUtils.LoginAction action);
    }
}
