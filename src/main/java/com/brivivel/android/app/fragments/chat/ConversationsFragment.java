/*
 * Shows the user's conversation list on a collapsing-toolbar screen and routes actions on it
 * through ConversationListPresenter. The presenter is attached in onStart and detached in onStop.
 * While attached, it calls back into the View methods here: onInitializationCompleted builds the
 * adapter and starts the first refresh, onMessagingStateUpdated stores the state that drives the
 * empty view and the new-conversation menu item, and onConversationsUpdated applies each new list.
 * Starting a conversation opens a participant chooser with a request code, and its result in
 * onActivityResult opens the creation screen. onViewCreated reads colorsCursor, so presenter and
 * colorsCursor must already be injected by then.
 */
package com.brivivel.android.app.fragments.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.chat.ConversationMenuCallback;
import com.brivivel.android.app.adapters.chat.ConversationsAdapter;
import com.brivivel.android.app.adapters.chat.ConversationsListDiffEvaluator;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.CustomMultilineCollapsingToolbarLayout;
import com.brivivel.android.app.fragments.settings.SettingsDialogs;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.chat.ConversationListPresenter;
import com.brivivel.android.app.mvp.chat.MessagingState;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.ConversationParams;
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams;
import com.brivivel.android.app.ui.navigation.transition.TransitionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.BrivivelButton;
import com.brivivel.android.app.widget.behavior.FixAppBarLayoutBehavior;
import com.brivivel.android.app.widget.recyclerview.swipe.AdvancedItemTouchHelper;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.yheriatovych.reductor.Cursor;

import java.util.ArrayList;

public class ConversationsFragment extends BaseAppFragment
        implements SwipeRefreshLayout.OnRefreshListener, ConversationListPresenter.View,
                   ParametrizedFragment<Empty>, AppStageInjectable {

    /**
     * Used by both the single and the multiple participant chooser and matched in
     * onActivityResult; only a result that carries this code opens the creation screen.
     */
    private static final int REQUEST_CODE_SELECT_PARTICIPANTS = 42;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar) CustomMultilineCollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty) View emptyView;
    @BindView(R.id.empty_title) TextView emptyTitle;
    @BindView(R.id.empty_message) TextView emptyMessage;
    @BindView(R.id.empty_button) BrivivelButton emptyButton;

    /**
     * Injected; it may deliver callbacks only between onStart and onStop, while it is attached.
     */
    ConversationListPresenter presenter;
    /**
     * Injected source of the theme colours, read on demand so that the header and the menu tint
     * use the current state.
     */
    Cursor<AppearanceSettings.Colors> colorsCursor;

    /**
     * Created in onInitializationCompleted with the user's profile and null before that, which the
     * menu check and onInvalidateConversations guard against.
     */
    private ConversationsAdapter adapter;
    /**
     * Opens swipe menus on list rows; it is created in onViewCreated but attached to the list only
     * once the adapter exists.
     */
    private AdvancedItemTouchHelper conversationMenuHelper;
    /**
     * Starts at container level, where the new-conversation item stays hidden and the create
     * action does nothing, until onMessagingStateUpdated reports another state.
     */
    private MessagingState messagingState = MessagingState.MESSAGING_ENABLED_CONTAINER_LEVEL;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_conversations;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Makes the toolbar the action bar so that the options menu inflated below appears in it.
        getBaseActivity().setSupportActionBar(toolbar);

        AppearanceSettings.Colors colors = colorsCursor.getState();

        FixAppBarLayoutBehavior.disableDragGestures(appBarLayout);

        collapsingToolbarLayout.setTitle(getTitle(getContext()));
        collapsingToolbarLayout.setBackgroundColor(colors.background());
        collapsingToolbarLayout.setCollapsedTitleTextColor(colors.text());
        collapsingToolbarLayout.setExpandedTitleColor(colors.text());
        collapsingToolbarLayout.setContentScrimColor(colors.background());

        toolbar.setNavigationIcon(Utils.tintedDrawable(
                getContext(), R.drawable.ic_arrow_back, colors.foreground()));
        toolbar.setNavigationOnClickListener(view1 -> closeFragment());

        // Keeps the current end offset but passes true for scaling, so the spinner starts at 0 and
        // grows into place as it appears.
        int progressOffset = swipeRefreshLayout.getProgressViewEndOffset();
        swipeRefreshLayout.setProgressViewOffset(true, 0, progressOffset);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Built here but attached to recyclerView only in onInitializationCompleted, after the
        // adapter is set.
        conversationMenuHelper = new AdvancedItemTouchHelper(new ConversationMenuCallback());
    }

    @Override
    public void onPause() {
        // Closes any row menu left open so that it is not still open when the screen returns.
        conversationMenuHelper.closeOpened();

        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here until onStop the presenter may deliver state, messaging and list callbacks to
        // this fragment.
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_conversations, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem newConversation = menu.findItem(R.id.new_conversation);

        // The item shows only outside container level and with at least one conversation; at event
        // level with an empty list it stays hidden, and the empty view's button is the way in.
        if (isCreateConversationItemVisible()) {
            newConversation.setVisible(true);
            // The tint is reapplied on each prepare because its colour depends on the current
            // messaging state.
            MenuTint.colorIcons(toolbar, getMenuIconsColor());
        } else {
            newConversation.setVisible(false);
        }
    }

    /**
     * adapter is null until onInitializationCompleted; the messaging state can come first.
     */
    private boolean isCreateConversationItemVisible() {
        return messagingState != MessagingState.MESSAGING_ENABLED_CONTAINER_LEVEL &&
                adapter != null && adapter.getItemCount() > 0;
    }

    private int getMenuIconsColor() {
        AppearanceSettings.Colors colors = colorsCursor.getState();

        if (isMessagingDisabled()) {
            // Mixes 20% foreground into 80% background, so the icons look faded while messaging is
            // off but can still be tapped to show the disabled dialog.
            return ColorUtils.blendARGB(colors.background(), colors.foreground(), 0.2f);
        } else {
            return colors.foreground();
        }
    }

    private boolean isMessagingDisabled() {
        return messagingState == MessagingState.MESSAGING_DISABLED_BY_USER ||
                messagingState == MessagingState.MESSAGING_DISABLED_BY_EVENT_ORGANIZER;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.new_conversation) {
            return onCreateConversation();
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private boolean onCreateConversation() {
        // Each state picks its own route; container level, or any state not listed, falls to
        // default and returns false, so the selection is reported as not handled.
        switch (messagingState) {
            case MESSAGING_ENABLED_EVENT_LEVEL:
                showConversationCreationMenu();
                return true;
            case MESSAGING_DIRECT_ENABLED:
                showParticipantsChooser(false);
                return true;
            case MESSAGING_GROUP_ENABLED:
                showParticipantsChooser(true);
                return true;
            case MESSAGING_DISABLED_BY_USER:
                // The positive button asks the presenter to enable messaging; the negative one
                // only closes the dialog.
                SettingsDialogs.showMessagingDisabledDialog(getContext(),
                        (dialog, which) -> presenter.enableMessaging(),
                        (dialog, which) -> dialog.dismiss());
                return true;
            case MESSAGING_DISABLED_BY_EVENT_ORGANIZER:
                SettingsDialogs.showMessagingDisableByOrganizerDialog(getContext(),
                        (dialog, which) -> dialog.dismiss());
                return true;
            default:
                return false;
        }
    }

    private void showConversationCreationMenu() {
        BottomSheetMenuDialog dialog =
                new BottomSheetBuilder(getContext())
                        .setMode(0)
                        .setMenu(R.menu.menu_conversation_creation)
                        .createDialog();

        dialog.setBottomSheetItemClickListener(item -> {
            // The sheet is dismissed before the chooser opens; any item other than
            // group_conversation picks a single participant.
            dialog.dismiss();
            showParticipantsChooser(item.getItemId() == R.id.group_conversation);
        });
        dialog.show();
    }

    private void showParticipantsChooser(boolean chooseMultipleParticipants) {
        SwitcherParams params;

        // Both branches share the request code and transition; only the multiple flag and the
        // title differ.
        if (chooseMultipleParticipants) {
            SelectParticipantsParams chooserParams =
                    SelectParticipantsParams.multiple(getString(R.string.select_people));

            params = SwitcherParams.create(ContentTypes.SELECT_PARTICIPANTS, chooserParams,
                                           TransitionParams.slideUpActivity().build(),
                                           REQUEST_CODE_SELECT_PARTICIPANTS);
        } else {
            SelectParticipantsParams chooserParams =
                    SelectParticipantsParams.single(getString(R.string.private_message));

            params = SwitcherParams.create(ContentTypes.SELECT_PARTICIPANTS, chooserParams,
                                           TransitionParams.slideUpActivity().build(),
                                           REQUEST_CODE_SELECT_PARTICIPANTS);
        }

        contentSwitcher().switchContent(params);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.private_messages);
    }

    @Override
    public void onStateChanged(Conversations.ViewState viewState) {
        // RELOADING, LEAVING and REMOVING show the spinner; any other status, such as CREATING,
        // leaves it as it is.
        switch (viewState.current()) {
            case RELOADING:
            case LEAVING:
            case REMOVING:
                swipeRefreshLayout.setRefreshing(true);
                break;
            case ERROR:
            case IDLE:
                // Ending a CREATING step leaves the spinner untouched, since CREATING never turned
                // it on here; ending any other status hides it.
                if (viewState.previous() != Conversations.Status.CREATING) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onConversationsError(Conversations.ViewState viewState, Throwable error) {
        // Only a failed reload shows an alert; an error after LEAVING, REMOVING or another status
        // shows nothing here.
        if (viewState.previous() == Conversations.Status.RELOADING) {
            Utils.showAlert(getActivity(), getString(R.string.can_not_load_conversations));
        }
    }

    @Override
    public void onInitializationCompleted(Profile profile) {
        // Needs the profile to build its rows; the adapter's three callbacks send taps, mute and
        // delete back to this fragment.
        adapter = new ConversationsAdapter(profile);
        adapter.setClickListener(this::openConversation);
        adapter.setMuteAction(this::muteConversation);
        adapter.setDeleteAction(this::deleteConversation);

        // The first visible position is read before the adapter is swapped and scrolled back to
        // afterwards, so the list keeps its place across a new adapter; the cast assumes a
        // LinearLayoutManager.
        int firstVisibleItemPosition =
                ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(firstVisibleItemPosition);
        conversationMenuHelper.attachToRecyclerView(recyclerView);

        // First load; with the adapter now set, list updates from the presenter can be applied.
        presenter.refresh();
    }

    private void openConversation(Conversation conversation) {
        contentSwitcher().switchContent(ContentTypes.CONVERSATION, ConversationParams.create(conversation));
    }

    private void muteConversation(Conversation conversation) {
        // Closes the open row menu first so that no row stays swiped open once the action is
        // chosen.
        conversationMenuHelper.closeOpened();
        presenter.switchMute(conversation);
    }

    private void deleteConversation(Conversation conversation) {
        // Nothing is cleared until the user confirms; cancel leaves the row and its open menu as
        // they are.
        new MaterialDialog.Builder(getContext())
            .title(R.string.delete_conversation_dialog_title)
            .content(R.string.delete_conversation_dialog_message)
            .positiveColorRes(R.color.salmon)
            .negativeText(android.R.string.cancel)
            .positiveText(R.string.delete)
            .onPositive((dialog, which) -> {
                conversationMenuHelper.closeOpened();
                presenter.clear(conversation);
            })
            .show();
    }

    @Override
    public void onMessagingStateUpdated(MessagingState state) {
        // Stored first, because onCreateConversation (reached from the empty view's button) and
        // the menu checks read this field.
        messagingState = state;

        // Sets up the empty view for each state: the three enabled states offer a start button
        // that reuses onCreateConversation, disabled by user offers re-enabling, and disabled by
        // organizer and container level show a message with no button.
        switch (state) {
            case MESSAGING_ENABLED_EVENT_LEVEL:
            case MESSAGING_DIRECT_ENABLED:
            case MESSAGING_GROUP_ENABLED:
                emptyTitle.setText(R.string.conversations_list_empty_event_level);
                emptyMessage.setVisibility(View.GONE);
                emptyButton.setVisibility(View.VISIBLE);
                emptyButton.setText(getString(R.string.start_messaging));
                emptyButton.setOnClickListener(view -> onCreateConversation());
                break;
            case MESSAGING_DISABLED_BY_USER:
                emptyTitle.setText(R.string.conversations_list_disabled);
                emptyMessage.setVisibility(View.GONE);
                emptyButton.setVisibility(View.VISIBLE);
                emptyButton.setText(getString(R.string.enable_private_messaging));
                emptyButton.setOnClickListener(view -> presenter.enableMessaging());
                break;
            case MESSAGING_DISABLED_BY_EVENT_ORGANIZER:
                emptyTitle.setText(R.string.conversations_list_disabled);
                emptyMessage.setText(R.string.conversations_list_disabled_by_organizer_message);
                emptyMessage.setVisibility(View.VISIBLE);
                emptyButton.setVisibility(View.GONE);
                break;
            case MESSAGING_ENABLED_CONTAINER_LEVEL:
                emptyTitle.setText(R.string.conversations_list_empty_container_level);
                emptyMessage.setText(R.string.conversations_list_empty_container_level_message);
                emptyMessage.setVisibility(View.VISIBLE);
                emptyButton.setVisibility(View.GONE);
                break;
        }

        // Makes onPrepareOptionsMenu run again so that item visibility and icon tint follow the
        // new state.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onInvalidateConversations() {
        // Hands the items currently shown back to the presenter so it can recompute them. Before
        // the adapter exists there are none: onInitializationCompleted then refreshes.
        if (adapter != null) {
            presenter.updateConversations(adapter.getItems());
        }
    }

    @Override
    public void onConversationsUpdated(ConversationsListDiffEvaluator evaluator) {
        // Items are replaced before the diff is applied so the adapter's count already matches the
        // change notices; this relies on the adapter created in onInitializationCompleted.
        adapter.update(evaluator.getNewItems());
        evaluator.applyDiff(adapter);

        // An empty list swaps the list for the empty view; otherwise any open swipe menu is
        // closed, since row positions may have shifted.
        if (evaluator.getNewItems().isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            conversationMenuHelper.closeOpened();
        }

        // The item count feeds the menu visibility check, so the menu is recomputed after each
        // update; for example, the first conversation makes the new-conversation item appear.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes are ignored; on success the chosen users
        // arrive under the participants extra and open the creation screen.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_PARTICIPANTS) {
            ArrayList users = data.getParcelableArrayListExtra("participants");
            contentSwitcher()
                    .switchContent(ContentTypes.CREATE_CONVERSATION,
                                   CreateConversationParams.create(users));
        }
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the injected fields, presenter and colorsCursor, from the component.
        component.inject(this);
    }
}
