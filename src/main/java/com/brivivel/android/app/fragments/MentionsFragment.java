/*
 * Runs the mention picker as the view for MentionAttendeesPresenter. Each edit of the query clears
 * the error and asks the presenter, which answers through showAttendees, showLoadingError and
 * setAttendeesSettings. The inner adapter holds the rows and settings and sends taps back to the
 * presenter, whose mentionAttendee or closeView ends the activity with a result. The presenter is
 * attached only between onStart and onStop.
 */
package com.brivivel.android.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The mention picker: the attendees that the text typed after the trigger finds; the one picked is
 * the result (RESULT_ATTENDEE). Clearing the trigger or closing leaves without one.
 */
public class MentionsFragment extends BaseAppFragment implements MentionAttendeesPresenter.View, AppStageInjectable {

    /**
     * Extra key under which the picked attendee travels in the result Intent.
     */
    public static final String RESULT_ATTENDEE = "attendee";

    @Inject
    MentionAttendeesPresenter presenter;

    @BindView(R.id.mention_query)
    EditText queryText;
    @BindView(R.id.mention_close)
    View closeButton;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_text)
    TextView errorText;

    /**
     * Made together with the fragment, so the rows and settings outlive a recreated view and are
     * set on each new RecyclerView.
     */
    private final MentionAdapter adapter = new MentionAdapter();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mentions;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.mention);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        closeButton.setOnClickListener(v -> presenter.closeClicked());
        queryText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable text) {
                // Every change, even one that leaves the query empty, hides any old error and
                // starts a new lookup.
                errorText.setVisibility(View.GONE);
                presenter.loadAttendee(text.toString());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        // Pairs with attachView in onStart, so the view is dropped while the screen is not
        // started.
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void setAttendeesSettings(HubSettings hubSettings) {
        // Rebinds all rows so the company and position text is formatted with the new settings.
        adapter.settings = hubSettings;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeView() {
        // Closing finishes the activity as cancelled, with no Intent.
        getBaseActivity().setResult(Activity.RESULT_CANCELED);
        getBaseActivity().finish();
    }

    @Override
    public void mentionAttendee(AttendeeStripped attendee) {
        // On success the result is RESULT_OK with the attendee under RESULT_ATTENDEE, and then the
        // activity finishes.
        getBaseActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(RESULT_ATTENDEE, attendee));
        getBaseActivity().finish();
    }

    @Override
    public void showAttendees(List<AttendeeStripped> attendees) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        adapter.items = new ArrayList<>(attendees);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadingError() {
        // Stays visible until the next change to the query hides it.
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    /**
     * Inner rather than static, so that rows can reach the fragment's presenter.
     */
    private class MentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AttendeeStripped> items = new ArrayList<>();
        /**
         * Null until setAttendeesSettings is called, and passed as it is to the company and
         * position text.
         */
        private HubSettings settings;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
            // row's views are looked up by id on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_item_attendee_participant, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AttendeeStripped attendee = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.participant_name)).setText(attendee.name());
            Utils.setValueOrHide(Utils.getAttendeeCompanyPosition(holder.itemView.getContext(), attendee.company(),
                    attendee.position(), settings), holder.itemView.findViewById(R.id.participant_info));
            // Set again on every bind, so a recycled row reports the attendee it now shows.
            holder.itemView.setOnClickListener(v -> presenter.attendeeClicked(attendee));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
