/*
 * Shows the likers of one post or photo. When the view is created it asks the presenter for them,
 * and each updateLikes replaces the list with a fresh adapter and hides the spinner. Tapping a row
 * opens that attendee's screen rather than selecting anyone.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.chat.AttendeeParticipantAdapter;
import com.brivivel.android.app.adapters.delegates.AttendeeParticipantDelegate;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.ui.navigation.params.LikesListParams;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.List;

import javax.inject.Inject;

/**
 * The people who liked a post or photo of the timeline, the user first; a row opens the attendee.
 */
public class LikesListFragment extends BaseAppFragment implements LikesListPresenter.View, AppStageInjectable,
        ParametrizedFragment<LikesListParams>, AttendeeParticipantDelegate.Selector {

    @Inject
    LikesListPresenter presenter;

    private RecyclerView likesList;
    /**
     * Spinner shown until the first likes arrive. Only hideProgress touches it, and nothing here
     * shows it again.
     */
    private View progress;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_likes_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        likesList = view.findViewById(R.id.likes_list);
        // A vertical list whose adapter is set later, once the likes come.
        likesList.setLayoutManager(new LinearLayoutManager(getContext()));
        progress = view.findViewById(R.id.progress);
        // the presenter passes on only the likes fetched after it is attached
        presenter.attachView(this);
        // The arguments give the post or photo id and whether it is a photo. Each new view
        // refreshes again.
        LikesListParams params = parametersFromArguments(this);
        presenter.refresh(params.id(), params.isPhoto());
    }

    @Override
    public void onDestroyView() {
        // Detached before the views are torn down. This pairs with attachView in onViewCreated, so
        // each view gets one attach and one detach.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.likes);
    }

    @Override
    public void updateLikes(HubSettings settings, List<Attendee> attendees) {
        hideProgress();
        // A new adapter with the given settings is built for every update, so the rows shown are
        // exactly the latest list.
        AttendeeParticipantAdapter adapter = new AttendeeParticipantAdapter(getContext(), this, settings);
        adapter.setItems(attendees);
        likesList.setAdapter(adapter);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public boolean multiSelectionEnabled() {
        // Single taps only: there is no multi-selection, no row is ever marked as chosen, and
        // every attendee can be tapped.
        return false;
    }

    @Override
    public boolean onToggleAttendee(Attendee attendee) {
        // A tap switches to the attendee's screen and returns false.
        contentSwitcher().switchContent(ContentTypes.ATTENDEE, AttendeeParams.create(attendee));
        return false;
    }

    @Override
    public boolean isAttendeeSelected(Attendee attendee) {
        return false;
    }

    @Override
    public boolean selectable(Attendee attendee) {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
