/*
 * Lets the user pick chat participants from a searchable, paged attendee list and hands the chosen
 * ones back to the calling activity. A ParticipantSelectionHelper, in single- or multi-selection
 * mode, holds the selection that the list adapter, the chips, the toolbar subtitle and the create
 * menu item all read. Three presenters push data in through the View callbacks between onStart and
 * onStop: the search presenter loads attendees and filters, the chips presenter turns the
 * selection into removable chips beside the search field, and the blocks presenter reports blocked
 * profiles. When the helper finishes a selection it calls onConversationPartyCreated, which sets
 * RESULT_OK with the participants under KEY_PARTICIPANTS and closes the screen.
 */
package com.brivivel.android.app.fragments.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.chat.AttendeeParticipantAdapter;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeFilter;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.ProfileUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelEditText;
import com.brivivel.android.app.widget.SimpleTextWatcher;
import com.brivivel.android.app.widget.behavior.FixAppBarLayoutBehavior;
import com.brivivel.android.app.widget.controller.FilterPanelController;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import timber.log.Timber;

public class SelectParticipantsFragment extends BaseAppFragment implements
        AttendeeSearchPresenter.View,
        EventBlocksPresenter.View,
        ParticipantChipsPresenter.View,
        ParametrizedFragment<SelectParticipantsParams>,
        AppStageInjectable {

    /**
     * Number of items still below the last visible row under which the next page is requested;
     * with 100 items and the last visible position at 75, 100 - 75 = 25 < 30, so loadMore runs.
     */
    private static final int LOAD_MORE_THRESHOLD = 30;
    /**
     * Intent extra key under which onConversationPartyCreated returns the selected participants as
     * a parcelable ArrayList.
     */
    public static final String KEY_PARTICIPANTS = "participants";

    @BindView(R.id.toolbar)     Toolbar toolbar;
    @BindView(R.id.appbar)      AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)       RecyclerView recyclerView;
    @BindView(R.id.empty_text)          TextView emptyText;
    @BindView(R.id.attendee_search)     BrivivelEditText searchEditText;
    @BindView(R.id.progress_wheel)      MaterialProgressView progressView;
    @BindView(R.id.filter_results_layout)
        View filterResultsView;

    private FilterPanelController filterPanelController;

    private ParticipantSelectionHelper participantSelectionHelper;
    private ParticipantChipsHelper chipsHelper;
    private AttendeeParticipantAdapter adapter;

    /**
     * These six fields are package-private and set by the members injector before the views are
     * used.
     */
    KeenHelper keenHelper;
    Cursor<AppearanceSettings.Colors> colorsCursor;
    Cursor<HubSettings> hubSettingsCursor;
    AttendeeSearchPresenter participantsPresenter;
    ParticipantChipsPresenter chipsPresenter;
    EventBlocksPresenter blocksPresenter;

    @Override
    public void injectMembers(AppStageComponent injector) {
        injector.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_select_participants;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The colours are read once as a snapshot, so later changes in the cursor are not applied
        // to this screen.
        final AppearanceSettings.Colors colors = colorsCursor.getState();
        FixAppBarLayoutBehavior.disableDragGestures(appBarLayout);
        toolbar.setTitle(parametersFromArguments(this).title());

        // Multi-selection uses smaller title text because the subtitle also shows the selected
        // count.
        if (parametersFromArguments(this).multiSelection()) {
            toolbar.setTitleTextAppearance(getContext(), R.style.Text_14_Medium);
            toolbar.setSubtitleTextAppearance(getContext(), R.style.Text_12);
        }

        toolbar.setTitleTextColor(colors.text());
        toolbar.setSubtitleTextColor(colors.subtitle());
        appBarLayout.setBackgroundColor(colors.background());
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_close, colors.foreground()));
        toolbar.setNavigationOnClickListener(view1 -> closeFragment());
        toolbar.inflateMenu(R.menu.menu_participants_selection);

        // The order matters: initializeParticipantsView creates participantSelectionHelper, which
        // initializeSearchView and initializeMenu then read.
        initializeParticipantsView();
        initializeSearchView();
        initializeMenu();
    }

    private void initializeParticipantsView() {
        final SelectParticipantsParams params = parametersFromArguments(this);

        ParticipantSelectionHelper helper;

        // Both modes finish through onConversationPartyCreated; only multi-selection carries a
        // limit taken from the params.
        if (params.multiSelection()) {
            helper = ParticipantSelectionHelper.multiSelection(params.participantsLimit(),
                    this::onConversationPartyCreated
            );
        } else {
            helper = ParticipantSelectionHelper.singleSelection(this::onConversationPartyCreated);
        }

        participantSelectionHelper = helper;

        participantSelectionHelper.setOnSelectionMaxReachedAction(this::onParticipantsSelectionMaxReached);
        participantSelectionHelper.setOnSelectionChangedAction(this::onParticipantsSelectionChanged);
        // The helper gets attendeeSelectionEnabled as the rule that decides whether an attendee
        // may be selected.
        participantSelectionHelper.setAttendeeValidator(this::attendeeSelectionEnabled);

        // The adapter shares the same helper, so the checked state of the rows and the selection
        // here stay in step.
        adapter = new AttendeeParticipantAdapter(getContext(), participantSelectionHelper, hubSettingsCursor.getState());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This runs on every scroll event while under the threshold, so loadMore can be
                // called many times in a row.
                if (layoutManager.getItemCount() - layoutManager.findLastVisibleItemPosition() < LOAD_MORE_THRESHOLD) {
                    participantsPresenter.loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag hides the keyboard and clears the chip selection, so a later
                // delete key in the empty field selects the last chip again instead of removing
                // one chosen before scrolling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard();
                    chipsHelper.clearSelection();
                }
            }
        });

        // Sets the first subtitle, for example "0/10" in multi-selection with a limit of 10.
        updateSubtitle();
    }

    /**
     * The result goes to the hosting activity before the fragment is closed.
     */
    private void onConversationPartyCreated(ArrayList<ChatParticipant> participants) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(KEY_PARTICIPANTS, participants);
        getBaseActivity().setResult(Activity.RESULT_OK, intent);
        closeFragment();
    }

    private void onParticipantsSelectionMaxReached() {
        // The message includes the helper's selection limit.
        final String text = getString(R.string.people_selection_limit_reached,
                participantSelectionHelper.getSelectionLimit()
        );

        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    private void onParticipantsSelectionChanged() {
        // The create icon is shown at full alpha (255) when a conversation can be created and
        // dimmed to 51 of 255 otherwise, and the item is enabled to match.
        final boolean ableToCreate = participantSelectionHelper.isAbleToCreateConversation();
        final MenuItem item = findCreateMenuItem();
        final Drawable icon = item.getIcon();
        icon.setAlpha(ableToCreate ? 255 : 51);
        item.setEnabled(ableToCreate);

        final List<Attendee> selectedParticipants = participantSelectionHelper.getSelectedAttendees();
        // The chips are rebuilt from the full selected list, not from a single change.
        chipsPresenter.updateChips(selectedParticipants);

        updateSubtitle();
    }

    /**
     * In multi-selection the subtitle is "selected/limit", for example 3 of 10 gives "3/10";
     * single selection shows no subtitle.
     */
    private void updateSubtitle() {
        if (participantSelectionHelper.multiSelectionEnabled()) {
            final String subtitle = String.format(Locale.getDefault(), "%d/%d",
                    participantSelectionHelper.getSelectedCount(),
                    participantSelectionHelper.getSelectionLimit()
            );

            toolbar.setSubtitle(subtitle);
        } else {
            toolbar.setSubtitle(null);
        }
    }

    /**
     * Returns whether the attendee may be selected; showDialog decides only whether the user is
     * told why not. The not-joined check runs in both modes and logs its event even without a
     * dialog, while the blocked check applies only in multi-selection.
     */
    private boolean attendeeSelectionEnabled(Attendee attendee, boolean showDialog) {
        final boolean multiSelect = participantSelectionHelper.multiSelectionEnabled();

        if (!ProfileUtils.isAbleToChat(attendee.inviteStatus())) {
            if (showDialog) {
                ChatDialogs.showParticipantHasNotJoinedDialog(getContext());
            }
            Logbook.logChatUserHasNotJoinedEvent("group_chat_participants_search");
            return false;
        }

        if (multiSelect) {
            if (blocksPresenter.isBlocked(attendee)) {
                if (showDialog) {
                    // Confirming the dialog only unblocks the attendee; this call still returns
                    // false, and the rows are refreshed later through onBlockedProfilesUpdated.
                    ChatDialogs.showParticipantBlockedDialog(getContext(), (dialog, action) -> {
                        blocksPresenter.unblock(attendee);
                    });
                }
                return false;
            }
        }

        return true;
    }

    /**
     * The app bar is expanded so the search field is visible again, and focus moves to the list so
     * the search field loses it.
     */
    private void hideKeyboard() {
        Utils.hideKeyboard(getContext(), searchEditText);
        appBarLayout.setExpanded(true);
        recyclerView.requestFocus();
    }

    private void initializeSearchView() {
        // Chips are built on the fragment's root view, so this needs getView() to be set and the
        // selection helper to exist.
        chipsHelper = new ParticipantChipsHelper(getView(),
                participantSelectionHelper.multiSelectionEnabled()
        );

        // Removal goes through the presenter, which calls back onRemoveChip to drop the chip and
        // uncheck the attendee.
        chipsHelper.setOnChipRemoveAction(chip -> {
            final int attendeeId = chip.getId();
            chipsPresenter.removeChip(attendeeId);
        });

        chipsHelper.setOnChipSelectedAction(chip -> {
            final int attendeeId = chip.getId();
            chipsPresenter.onChipSelected(attendeeId);
        });

        // Every text change goes through onSearchPhraseChanged, which either removes a selected
        // chip or runs a search.
        searchEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onSearchPhraseChanged(s, before, count);
            }
        });

        // The search action searches again with the current text and closes the keyboard;
        // returning true consumes the action.
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEditText.getText());
                hideKeyboard();
                return true;
            }

            return false;
        });

        // A delete key on an empty field works in two presses: the first selects the last chip,
        // the second removes the selected chip. Only ACTION_UP counts, so one press acts once.
        searchEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP && TextUtils.isEmpty(searchEditText.getText())) {
                int selectedChipId = chipsHelper.getSelectedChipId();
                if (selectedChipId == -1) {
                    chipsHelper.selectLast();
                } else {
                    chipsPresenter.removeChip(selectedChipId);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * oldCount and newCount are the TextWatcher's "before" and "count", the lengths of the
     * replaced and the inserted text. While a chip is selected, any edit that changes the length
     * removes that chip instead of searching.
     */
    private void onSearchPhraseChanged(CharSequence s, int oldCount, int newCount) {
        int selectedChipId = chipsHelper.getSelectedChipId();
        if (selectedChipId != -1 && oldCount != newCount) {//chip is selected
            chipsPresenter.removeChip(selectedChipId);

            // Example: with an empty field and a chip selected, typing "a" gives before 0 and
            // count 1, so the text is reset to s.subSequence(0, 1) = "a" and the cursor is put
            // after it.
            if (newCount > oldCount) {
                // put typed char back
                searchEditText.setText(s.subSequence(oldCount, newCount));
                searchEditText.setSelection(newCount - oldCount);
            } else {
                // looks like user tries to remove chip
                searchEditText.setText(null);
            }
        } else {
            search(s);
        }
    }

    /**
     * A null query is ignored; every other query is reported to analytics and then passed to the
     * presenter.
     */
    private void search(CharSequence query) {
        if (query != null) {
            keenHelper.reportAttendeeSearch(query.toString());
            participantsPresenter.search(query.toString(), true);
        }
    }

    /**
     * Wires the filter controls and the create button; it runs after initializeParticipantsView
     * because it reads the selection helper.
     */
    private void initializeMenu() {
        final AppearanceSettings.Colors colors = colorsCursor.getState();

        // Clearing the filter panel applies an empty filter through the presenter.
        filterPanelController = new FilterPanelController(filterResultsView,
                () -> participantsPresenter.applyFilter(AttendeeFilter.empty()));
        filterPanelController.setPanelColor(colors.background());

        final MenuItem filterItem = findFilterMenuItem();
        ImageView imageView = (ImageView) filterItem.getActionView().findViewById(R.id.filters_icon);
        imageView.setColorFilter(colors.foreground());
        imageView.setOnClickListener((view) -> participantsPresenter.selectFilter());
        // The filter item starts hidden; onFilteringEnabled decides later whether it is shown.
        filterItem.setVisible(false);

        final MenuItem createMenuItem = findCreateMenuItem();
        if (participantSelectionHelper.multiSelectionEnabled()) {
            createMenuItem.setVisible(true);
            createMenuItem.setIcon(Utils.tintedDrawable(
                    createMenuItem.getIcon(),
                    colors.foreground()
            ));
            createMenuItem.setOnMenuItemClickListener(item1 -> {
                participantSelectionHelper.createParty();
                return true;
            });

            // Sets the first enabled state, alpha and chips of the create item before any
            // selection is made.
            onParticipantsSelectionChanged();
        } else {
            createMenuItem.setVisible(false);
        }
    }

    private MenuItem findFilterMenuItem() {
        return toolbar.getMenu().findItem(R.id.attendee_filter);
    }

    private MenuItem findCreateMenuItem() {
        return toolbar.getMenu().findItem(R.id.create_conversation);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenters are attached before the search so that its results have a view to reach;
        // the search reruns with the current text on each start.
        blocksPresenter.attachView(this);
        chipsPresenter.attachView(this);
        participantsPresenter.attachView(this);

        search(searchEditText.getText());

        // The keyboard is requested after a 500 ms delay rather than at once.
        searchEditText.postDelayed(() -> {
            Utils.requestFocusAndKeyboard(searchEditText);
        }, 500);
    }

    @Override
    public void onStop() {
        // Detaching in onStop pairs with attaching in onStart, so no presenter callback reaches
        // the views while the fragment is stopped.
        blocksPresenter.detachView();
        chipsPresenter.detachView();
        participantsPresenter.detachView();

        super.onStop();
    }

    @Override
    public void onAttendeesLoaded(List<Attendee> attendees, int filtersCount, boolean preserveFilters) {
        // preserveFilters decides whether the list is shown with sections or as plain items.
        if (preserveFilters) {
            adapter.setItemsWithSections(attendees);
        } else {
            adapter.setItems(attendees);
        }
        // The empty placeholder depends on both the result count and the current search text.
        Utils.setEmptyPlaceholderForSearch(attendees.size(), searchEditText.getText().toString(), emptyText);
        filterPanelController.setFilteredResultCount(filtersCount);
    }

    @Override
    public void onFilteringEnabled(boolean enabled) {
        // hide filters when selecting participants to create a conversation
        boolean should = enabled && !parametersFromArguments(this).multiSelection();
        // The filter item is shown only when the presenter enables filtering and the screen is in
        // single-selection mode.
        MenuItem item = findFilterMenuItem();
        item.setVisible(should);
    }

    @Override
    public void onFilterApplied(AttendeeFilter attendeeFilter) {
        // The panel and the badge both follow appliedFiltersCount; with 0 the panel is hidden.
        filterPanelController.changeVisibility(attendeeFilter.appliedFiltersCount() > 0);
        CounterFrameLayout badgeLayout = (CounterFrameLayout)
                findFilterMenuItem().getActionView().findViewById(R.id.filters_frame);

        badgeLayout.setCounterValue(attendeeFilter.appliedFiltersCount());
    }

    @Override
    public void onSelectFilter(AttendeeAvailableFilters availableFilters, AttendeeFilter
            currentFilter) {
        AttendeeFilterParams params = AttendeeFilterParams.create(currentFilter, availableFilters);
        // The filter screen is started for a result with request code 0, and its answer comes back
        // through onActivityResult.
        contentSwitcher().switchContentForResult(ContentTypes.ATTENDEE_FILTER, params,
                0);
    }

    @Override
    public void onAttendeesLoading(boolean loading) {
        if (loading) {
            // INVISIBLE keeps the list's layout space while the progress view shows; after loading
            // the list scrolls back to the top because its items were replaced.
            recyclerView.setVisibility(View.INVISIBLE);
            emptyText.setVisibility(View.GONE);

            progressView.show();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.scrollToPosition(0);

            progressView.hide();
        }
    }

    @Override
    public void onAttendeesLoadingMore(boolean loading) {
        // Shows or hides the adapter's progress item while the next page loads.
        adapter.showProgress(loading);
    }

    @Override
    public void onAttendeesLoadingError(Throwable throwable) {
        Timber.e(throwable, "Attendee loading error");
        // The error is logged with its cause, and the user sees only a generic message.
        Utils.showAlert(getContext(), getString(R.string.unknown_error));
    }

    @Override
    public void onInsertChip(int attendeeId, int chipId, Attendee attendee) {
        // The chip label is the badge name, or empty when the attendee has no badge; any typed
        // search text is cleared once the chip is added.
        String label = attendee.badge() == null ? "" : attendee.badge().attrs().name();
        chipsHelper.insertChip(attendeeId, chipId, label);
        if (!TextUtils.isEmpty(searchEditText.getText())) {
            searchEditText.setText(null);
        }
    }

    @Override
    public void onUpdateChip(int attendeeId, Attendee attendee) {
        String label = attendee.badge() == null ? "" : attendee.badge().attrs().name();
        chipsHelper.updateChip(attendeeId, label);
    }

    /**
     * After the chip is removed the attendee is unchecked in the helper, and the whole adapter is
     * refreshed because the row's position is not known here.
     */
    @Override
    public void onRemoveChip(int attendeeId, Attendee attendee) {
        chipsHelper.removeChip(attendeeId);
        participantSelectionHelper.uncheck(attendee);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // In this class only the filter screen is started for a result, so an OK result is read as
        // an AttendeeFilter from the "filter" extra and applied.
        if (resultCode == Activity.RESULT_OK) {
            AttendeeFilter result = data.getParcelableExtra("filter");
            participantsPresenter.applyFilter(result);
        }
    }

    @Override
    public void onParticipantChipSelected(Attendee attendee) {
    }

    /**
     * Blocked state changes how rows are shown, so all rows are redrawn.
     */
    @Override
    public void onBlockedProfilesUpdated() {
        adapter.notifyDataSetChanged();
    }
}
