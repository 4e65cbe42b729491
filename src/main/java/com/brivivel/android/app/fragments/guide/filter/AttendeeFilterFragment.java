/*
 * Lets the user edit an attendee filter and hand it back to the screen that opened it. onCreate
 * reads the current filter and the available filter options from the fragment arguments;
 * onCreateView builds the view by inflating the attendee content into the base layout's stub;
 * onViewCreated fills the social checkboxes and the interest tag chips. Each checkbox or chip
 * change goes through filterChanged, which replaces mFilterData with the value the filter method
 * returns. The apply button sends that filter back to the calling activity as a result extra and
 * finishes it, and reset clears the filter and rebuilds the views.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.CheckedTextView;

import androidx.core.view.MarginLayoutParamsCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.BrivivelButton;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apmem.tools.layouts.FlowLayout;

public class AttendeeFilterFragment extends BaseAppFragment implements ParametrizedFragment<AttendeeFilterParams>, AppStageInjectable {

    /**
     * Extra key for the returned filter; AttendeeFilteredListFragment.onActivityResult reads the
     * result with this same key.
     */
    public static final String RESULT_FILTER = "filter";

    @Inject
    BadgeTagsReactiveDataset badgeTagsDataset;

    @BindView(R.id.interests_layout)
    FlowLayout mInterestsLayout;
    @BindView(R.id.twitter_checkbox)
    CheckBox mTwitterCheckbox;
    @BindView(R.id.linked_in_checkbox)
    CheckBox mLinkedInCheckbox;
    @BindView(R.id.facebook_checkbox)
    CheckBox mFacebookCheckbox;
    @BindView(R.id.chatter_checkbox)
    CheckBox mChatterCheckbox;
    @BindView(R.id.interests_category_text_view)
    View mInterestsHeader;
    @BindView(R.id.social_category_text_view)
    View mSocialsHeader;
    @BindDimen(R.dimen.margin_small)
    int smallMargin;
    @BindView(R.id.apply_button)
    BrivivelButton mApplyButton;

    /**
     * The filter being edited: it starts from the arguments, is replaced on every change and is
     * what showResults returns.
     */
    private AttendeeFilter mFilterData;
    /**
     * Decides which social checkboxes, headers and tag chips bindData shows.
     */
    private AttendeeAvailableFilters availableFilters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate so both fields are set before onViewCreated reaches bindData.
        AttendeeFilterParams attendeeFilterParams = parametersFromArguments(this);
        mFilterData = attendeeFilterParams.attendeeFilter();
        availableFilters = attendeeFilterParams.availableFilters();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_filter_base;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs only after the stub is inflated, so views inside the attendee content can
        // be found by id.
        View v = inflater.inflate(R.layout.fragment_filter_base, container, false);
        ViewStub contentStub = (ViewStub) v.findViewById(R.id.content_stub);
        contentStub.setLayoutResource(R.layout.fragment_filter_attendee);
        contentStub.inflate();
        ButterKnife.bind(this, v);
        mApplyButton.setText(getString(R.string.show_results));
        return v;
    }

    @OnClick(R.id.apply_button)
    protected void showResults() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(RESULT_FILTER, mFilterData);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.filter);
    }

    @OnClick(R.id.reset_button)
    protected void reset() {
        // The cleared filter is stored first, and then loadAndBindData redraws every checkbox and
        // chip from it.
        filterChanged(mFilterData.clear());
        loadAndBindData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadAndBindData();
    }

    private void loadAndBindData() {
        // Blocks the calling thread until the dataset emits, and takes only its first list, so
        // later tag updates do not reach this screen.
        List<BadgeTagListItem> items = badgeTagsDataset.getUpdates().first().toBlocking().first();
        bindData(availableFilters, items);
    }

    private void bindData(AttendeeAvailableFilters availableFilters, List<BadgeTagListItem> tags) {
        mTwitterCheckbox.setVisibility(availableFilters.twitterAvailable() ? View.VISIBLE : View.GONE);
        mLinkedInCheckbox.setVisibility(availableFilters.linkedinAvailable() ? View.VISIBLE : View.GONE);
        mFacebookCheckbox.setVisibility(availableFilters.facebookAvailable() ? View.VISIBLE : View.GONE);
        mChatterCheckbox.setVisibility(availableFilters.chatterAvailable() ? View.VISIBLE : View.GONE);
        // The social header is shown only if at least one social checkbox is visible.
        boolean anySocialAvailable = availableFilters.twitterAvailable()
                || availableFilters.facebookAvailable()
                || availableFilters.linkedinAvailable()
                || availableFilters.chatterAvailable();
        mSocialsHeader.setVisibility(anySocialAvailable ? View.VISIBLE : View.GONE);
        // Depends on the offered tag ids alone, so the header can show even when none of them
        // matches a loaded tag.
        mInterestsHeader.setVisibility(availableFilters.tags().isEmpty() ? View.GONE : View.VISIBLE);
        // Cleared first so that calling bindData again from reset does not duplicate the chips.
        mInterestsLayout.removeAllViews();
        // The chosen ones are in mFilterData.tags().
        final Set<String> offeredTagIds = new HashSet<>(availableFilters.tags());
        for (BadgeTagListItem tag : tags) {
            if (!offeredTagIds.contains(tag.id())) {
                continue;
            }
            // Passing the parent with attach false makes the inflated view carry
            // FlowLayout.LayoutParams, which the cast below relies on.
            final CheckedTextView interestTextView = (CheckedTextView) LayoutInflater.from(getActivity()).inflate(R.layout.widget_profile_interest, mInterestsLayout, false);
            FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) interestTextView.getLayoutParams();
            layoutParams.bottomMargin = smallMargin;
            // Bottom and end margins both use smallMargin.
            MarginLayoutParamsCompat.setMarginEnd(layoutParams, layoutParams.bottomMargin);
            interestTextView.setLayoutParams(layoutParams);
            interestTextView.setText(tag.name());
            interestTextView.setChecked(mFilterData.tags().contains(tag.id()));
            // The chip does not toggle itself, so the listener toggles it and then adds or removes
            // the tag id to match the new checked state.
            interestTextView.setOnClickListener(v -> {
                interestTextView.toggle();
                if (interestTextView.isChecked()) {
                    filterChanged(mFilterData.withTagId(tag.id()));
                } else {
                    filterChanged(mFilterData.withoutTagId(tag.id()));
                }
            });
            mInterestsLayout.addView(interestTextView);
        }
        // setChecked fires the on-checked handlers, which write the same values back through
        // filterChanged.
        mTwitterCheckbox.setChecked(mFilterData.twitter());
        mLinkedInCheckbox.setChecked(mFilterData.linkedin());
        mFacebookCheckbox.setChecked(mFilterData.facebook());
        mChatterCheckbox.setChecked(mFilterData.chatter());
    }

    /**
     * The only place mFilterData is reassigned.
     */
    private void filterChanged(AttendeeFilter newFilter) {
        mFilterData = newFilter;
    }

    /**
     * Wired to the checkbox by the view binding and also triggered by the setChecked calls in
     * bindData.
     */
    @OnCheckedChanged(R.id.twitter_checkbox)
    protected void onTwitterChecked(boolean checked) {
        filterChanged(mFilterData.withTwitter(checked));
    }

    @OnCheckedChanged(R.id.linked_in_checkbox)
    protected void onLinkedinChecked(boolean checked) {
        filterChanged(mFilterData.withLinkedin(checked));
    }

    @OnCheckedChanged(R.id.facebook_checkbox)
    protected void onFacebookChecked(boolean checked) {
        filterChanged(mFilterData.withFacebook(checked));
    }

    @OnCheckedChanged(R.id.chatter_checkbox)
    protected void onChatterChecked(boolean checked) {
        filterChanged(mFilterData.withChatter(checked));
    }

    @Override
    public void injectMembers(AppStageComponent daggerViewComponent) {
        // Supplies badgeTagsDataset, which loadAndBindData reads.
        daggerViewComponent.inject(this);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }
}
