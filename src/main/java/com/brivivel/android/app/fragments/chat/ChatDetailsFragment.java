/*
 * Shows the details screen of a group conversation: a collapsing header with title, avatar and the
 * event the chat was created at, above a list with participants and actions such as mute and
 * leave. Data first comes from the fragment arguments through a ConversationHelper. Between
 * onStart and onStop, ChatDetailsPresenter is attached and pushes fresh conversations and list
 * diffs back. Header text, edit item visibility and avatar all derive from the current
 * conversationHelper, which onConversationLoaded replaces. Back, the navigation icon and
 * cancelling the progress dialog all switch to the conversation screen with shared elements chosen
 * by header collapse state, while leaving closes through the base class instead.
 */
package com.brivivel.android.app.fragments.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.Slide;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.chat.ChatDetailsAdapter;
import com.brivivel.android.app.adapters.chat.ChatDetailsDiffEvaluator;
import com.brivivel.android.app.adapters.chat.ChatDetailsItem;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.settings.EditAvatarHelper;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.ChatParticipantParams;
import com.brivivel.android.app.ui.navigation.params.ConversationParams;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams;
import com.brivivel.android.app.ui.navigation.transition.FragmentTransitionParams;
import com.brivivel.android.app.ui.navigation.transition.TransitionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.CollapsibleFrame;
import com.brivivel.android.app.widget.CustomCollapsingToolbarLayout;
import com.brivivel.android.app.widget.behavior.helpers.ChatDetailsCollapseHelper;
import com.brivivel.android.app.widget.behavior.transitions.TextResizeTransition;
import com.brivivel.android.app.widget.behavior.transitions.ToolbarBackgroundTransition;
import com.brivivel.android.app.widget.image.RoundedForegroundImageView;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder;
import com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.yheriatovych.reductor.Cursor;

import javax.inject.Inject;

public class ChatDetailsFragment extends BaseAppFragment implements
        ChatDetailsPresenter.View, ParametrizedFragment<ConversationParams>, AppStageInjectable {

    /**
     * Bound from the layout and usable only after the view exists; every method touching them
     * relies on onViewCreated having run.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.title_text_view) TextView titleText;
    @BindView(R.id.header_view) CollapsibleFrame headerView;
    @BindView(R.id.chat_details_recycler_view) RecyclerView recyclerView;
    @BindView(R.id.group_name) TextView headerText;
    @BindView(R.id.avatar_image_view) RoundedForegroundImageView headerIcon;
    @BindView(R.id.event_icon) RoundedImageView headerEventIcon;
    @BindView(R.id.event_name) TextView headerEventText;
    @BindView(R.id.appbar) AppBarLayout appBar;
    @BindView(R.id.collapsing) CustomCollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * setupHeader reads colorsCursor, so both fields must be injected before onViewCreated runs.
     */
    @Inject ChatDetailsPresenter presenter;
    @Inject Cursor<AppearanceSettings.Colors> colorsCursor;

    private ChatDetailsAdapter adapter;
    private ConversationHelper conversationHelper;
    /**
     * Created in setupHeader; the shared-element listener, onConversationLoaded and closeFragment
     * all depend on it.
     */
    private ChatDetailsCollapseHelper collapseHelper;
    /**
     * Built once per view and shown or hidden by onShowProgress while the presenter edits the
     * conversation.
     */
    private MaterialDialog conversationEditingProgress;
    private EditAvatarHelper editAvatarHelper;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chat_details;
    }

    /**
     * The listener gets whether the header is collapsed and then adjusts the title crossfade and
     * the edit item. The edit item is shown only when the header is collapsed and editing is
     * allowed. It uses collapseHelper, conversationHelper and toolbar, which exist only after
     * onViewCreated.
     */
    @Override
    public void setSharedElementEnterTransition(Object sharedElementTransition) {
        super.setSharedElementEnterTransition(sharedElementTransition);
        // A null transition still reaches the base class but installs no listener.
        if(sharedElementTransition==null) return;
        ChatDetailsCollapseHelper.setTransitionListener((Transition) sharedElementTransition, (isCollapsed) -> {
            collapseHelper.enableTitleCrossfade(isCollapsed);
            boolean canEditConversation = isCollapsed && conversationHelper.isConversationEditingAllowed();
            toolbar.getMenu().findItem(R.id.edit).setVisible(canEditConversation);
        });
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // closeFragment pairs appBar, titleText and toolbar under these same string names, so
        // renaming one here breaks that shared-element pair.
        ViewCompat.setTransitionName(appBar, getString(R.string.shared_appbar));
        ViewCompat.setTransitionName(recyclerView, getString(R.string.shared_list));
        ViewCompat.setTransitionName(toolbar, getString(R.string.shared_toolbar));
        ViewCompat.setTransitionName(titleText, getString(R.string.shared_title));
        ViewCompat.setTransitionName(headerView, getString(R.string.shared_header));

        // The cast requires the arguments to hold ConversationParams, and this conversation seeds
        // the header and list before the presenter delivers anything.
        conversationHelper = new ConversationHelper(((ConversationParams) parametersFromArguments(this)).conversationInfo());
        editAvatarHelper = new EditAvatarHelper();
        editAvatarHelper.setOnAvatarRemovedAction(() -> ChatDetailsFragment.this.onAvatarRemoved());
        editAvatarHelper.setOnAvatarUpdatedAction(uri -> ChatDetailsFragment.this.onAvatarChanged(uri));
        // setupHeader must come first: it inflates the menu that updateHeaderContent looks up for
        // the edit item, and it creates collapseHelper.
        setupHeader();
        updateHeaderContent();

        adapter = new ChatDetailsAdapter();
        // Starts from the argument conversation; later changes arrive as diffs through
        // onChatDetailsUpdated.
        adapter.update(ChatDetailsItem.from(conversationHelper));
        adapter.setOnSwitchMuteAction(presenter::switchMute);
        adapter.setOnLeaveAction(this::onLeaveConversation);
        adapter.setOnParticipantClickAction(this::onShowParticipant);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);

        // The dialog cannot be dismissed by an outside touch, and a cancel through back closes the
        // whole fragment rather than just the dialog.
        conversationEditingProgress = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .content(R.string.conversation_updating)
                .canceledOnTouchOutside(false)
                .cancelListener((DialogInterface.OnCancelListener) dialogInterface -> ChatDetailsFragment.this.closeFragment())
                .build();
    }

    private void setupHeader() {
        // Colors are read once per view creation, so appearance changes while this view lives are
        // not applied here.
        AppearanceSettings.Colors colors = colorsCursor.getState();
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_arrow_back, colors.foreground()));
        toolbar.setTitleTextColor(colors.text());
        appBar.setBackgroundColor(colors.background());
        collapsingToolbarLayout.setContentScrimColor(colors.background());
        titleText.setTextColor(colors.text());
        headerText.setTextColor(colors.text());
        headerEventText.setTextColor(colors.subtitle());
        toolbar.setNavigationOnClickListener(view -> ChatDetailsFragment.this.closeFragment());
        toolbar.inflateMenu(R.menu.menu_chat_details);
        MenuTint.colorIcons(toolbar, colors.foreground());
        // Every toolbar menu item opens the edit sheet, since the item id is not checked;
        // returning true consumes the click.
        toolbar.setOnMenuItemClickListener(item -> showEditMenu());
        collapseHelper = new ChatDetailsCollapseHelper(collapsingToolbarLayout);
        // Without a shared-element enter transition, the crossfade is enabled at once; otherwise
        // it starts off and the transition listener sets it.
        collapseHelper.enableTitleCrossfade(getSharedElementEnterTransition()==null);
    }

    private boolean showEditMenu() {
        BottomSheetMenuDialog menuDialog = new BottomSheetBuilder(getContext())
                .setMode(0)
                .setMenu(R.menu.menu_chat_edit_options).createDialog();
        menuDialog.setBottomSheetItemClickListener(item -> ChatDetailsFragment.this.onEditItemSelected(item));
        menuDialog.show();
        return true;
    }

    /**
     * The title option opens an input dialog prefilled with the current title that does not accept
     * empty input, and sends the result straight to presenter.updateTitle. This method does not
     * update the header itself.
     */
    private void onEditItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.edit_title:
                String title = conversationHelper.getConversation().description().title();
                EditText editText = new MaterialDialog.Builder(getContext())
                        .title(R.string.change_group_name)
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                        .input(getString(R.string.enter_new_group_name), title, false, (dialog1, input) -> {
                            ChatDetailsFragment.this.presenter.updateTitle(input);
                        })
                        .show().getInputEditText();

                // The input colors are fixed values, independent of the appearance colors used for
                // the header.
                editText.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.darth_vader));
                editText.setHintTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.default_text_hint));
                break;
            case R.id.edit_photo:
                editAvatarHelper.showAvatarActions();
                break;
        }
    }

    /**
     * Here the edit item depends only on editing permission; the transition listener may later
     * narrow this to the collapsed state.
     */
    private void updateHeaderContent() {
        toolbar.getMenu().findItem(R.id.edit).setVisible(conversationHelper.isConversationEditingAllowed());
        updateAvatarView(conversationHelper.getConversationIconUrl());
        String title = conversationHelper.getTitle(getContext());
        titleText.setText(title);
        headerText.setText(title);
        headerEventText.setText(conversationHelper.createdAtEvent().name());
        // An event without an icon has an empty one, which Picasso refuses; null shows the placeholder.
        String eventIcon = conversationHelper.createdAtEvent().icon();
        // The event icon falls back to the event placeholder both while loading and on failure.
        Picasso.with(getContext()).load(Utils.nullIfEmptyString(eventIcon))
                .placeholder(R.drawable.placeholder_event)
                .error(R.drawable.placeholder_event)
                .fit().into(headerEventIcon);
    }

    /**
     * A null url shows the conversation placeholder, which also serves as the error image. The
     * delete option is offered only when an icon url exists, so after removal the delete entry
     * disappears.
     */
    private void updateAvatarView(String iconUrl) {
        Picasso.with(getContext())
                .load(iconUrl)
                .placeholder(conversationHelper.getConversationIconPlaceholder(getContext(), 0))
                .error(conversationHelper.getConversationIconPlaceholder(getContext(), 0))
                .fit().into(headerIcon);
        editAvatarHelper.setShowDeleteOption(iconUrl != null);
    }

    /**
     * The header switches to the placeholder at once, before the presenter reports any result.
     */
    private void onAvatarRemoved() {
        presenter.updateIcon(null);
        updateAvatarView(null);
    }

    /**
     * Shows the local image uri at once while the presenter updates the icon; onIconUploadError
     * later restores the stored icon if that fails.
     */
    private void onAvatarChanged(Uri uri) {
        presenter.updateIcon(uri);
        updateAvatarView(uri.toString());
    }

    private void onLeaveConversation() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.leave_conversation_question)
                .content(R.string.leave_conversation_confirmation_text)
                .positiveText(R.string.leave)
                .positiveColorRes(R.color.salmon)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog1, which) -> ChatDetailsFragment.this.presenter.leaveConversation())
                .show();
    }

    /**
     * Opens the participant's badge screen with a slide-up activity transition tagged with the id
     * of the event the conversation was created at.
     */
    private void onShowParticipant(ChatParticipant participant) {
        Logbook.logChatViewParticipantDetails("group_chat_details");

        ActivityTransitionParams transitionParams = TransitionParams.slideUpActivity().eventId(conversationHelper.createdAtEvent().id()).build();
        SwitcherParams switcherParams = SwitcherParams.create(ContentTypes.BADGE,
                ChatParticipantParams.showGroupParticipant(participant),
                transitionParams);
        contentSwitcher().switchContent(switcherParams);
    }

    @Override
    public void onConversationLoaded(ConversationHelper conversationHelper) {
        // The old header text is compared with the new title before the helper is replaced,
        // because after replacement that difference is gone. For example, header "Team" and new
        // title "Team" give no reset, while a new title "Crew" resets the text translations.
        boolean shouldResetTextPositions = !headerText.getText().toString().equals(
                conversationHelper.getTitle(getContext()));
        ChatDetailsFragment.this.conversationHelper = conversationHelper;
        updateHeaderContent();
        if(shouldResetTextPositions) collapseHelper.resetTextTranslations();
        // Passes the items currently shown so the presenter can diff them against the new
        // conversation.
        presenter.updateChatDetailsList(adapter.getItems());
    }

    @Override
    public void onChatDetailsUpdated(ChatDetailsDiffEvaluator evaluator) {
        // The adapter receives the new item list before the diff notifications are dispatched to
        // it.
        adapter.update(evaluator.getNewItems());
        evaluator.applyDiff(adapter);
    }

    @Override
    public void onConversationLeft() {
        // Calls the base close, so the overridden close with its switch to the conversation screen
        // does not run after leaving.
        super.closeFragment();
    }

    /**
     * The list slides and fades in on the target screen. When the header is collapsed, only the
     * title is shared, with a text resize. When it is expanded, the app bar, title and toolbar are
     * shared, with an added toolbar background transition. Each set lasts 300 ms, and the switch
     * goes to the conversation screen for the current conversation.
     */
    @Override
    public void closeFragment() {
        // One ChangeTransform with reparenting turned off is reused in both branches.
        ChangeTransform fadeOne = new ChangeTransform();
        fadeOne.setReparent(false);
        FragmentTransitionParams.Builder transitionBuilder = TransitionParams.buildFragmentTransition();
        transitionBuilder.enterTransition(new TransitionSet()
                .addTransition(new Slide())
                .addTransition(new Fade(1))
                .setOrdering(0).addTarget(getString(R.string.shared_list))
                .setDuration(300L));
        if(collapseHelper.isCollapsed()) {
            transitionBuilder.sharedElementEnterTransition(new TransitionSet()
                    .addTransition(new TextResizeTransition())
                    .addTransition(fadeOne)
                    .addTransition(new ChangeBounds())
                    .setDuration(300L));
            transitionBuilder.addSharedElement(titleText, getString(R.string.shared_title));
        } else {
            transitionBuilder.sharedElementEnterTransition(new TransitionSet()
                    .addTransition(fadeOne)
                    .addTransition(new TextResizeTransition())
                    .addTransition(new ChangeBounds())
                    .addTransition(new ToolbarBackgroundTransition())
                    .setDuration(300L));
            transitionBuilder.addSharedElement(appBar, getString(R.string.shared_appbar));
            transitionBuilder.addSharedElement(titleText, getString(R.string.shared_title));
            transitionBuilder.addSharedElement(toolbar, getString(R.string.shared_toolbar));
        }
        SwitcherParams params = SwitcherParams.create(ContentTypes.CONVERSATION, ConversationParams.create(conversationHelper.getConversation()), transitionBuilder.build());
        contentSwitcher().switchContent(params);
    }

    @Override
    public void onShowProgress(boolean show) {
        // Both calls act on the single dialog built in onViewCreated, so this must not be called
        // before the view exists.
        if(show) conversationEditingProgress.show();
        else conversationEditingProgress.dismiss();
    }

    @Override
    public void onIconUploadError(Throwable throwable) {
        Toast.makeText(getActivity(), getString(R.string.sorry_image_loadin_error), Toast.LENGTH_SHORT).show();
        // Reverts the optimistic avatar shown by onAvatarChanged to the icon the conversation
        // still holds.
        updateAvatarView(conversationHelper.getConversationIconUrl());
    }

    @Override
    public void onConversationEditError(Throwable e) {
        Utils.showAlert(getContext(), "Unable to edit conversation");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is attached with the id of the current conversation, which
        // onConversationLoaded may have replaced since creation.
        String id = conversationHelper.getConversation().id();
        presenter.attachView(this, id);
        editAvatarHelper.attach(this);
    }

    @Override
    public void onStop() {
        // Detaches in the same order as onStart attaches, before the base stop, so no presenter
        // callback reaches a stopped view.
        presenter.detachView();
        editAvatarHelper.detach();
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The avatar helper consumes its own image pick result; any other result goes to the base
        // class.
        if(!editAvatarHelper.handleImagePickResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Back is always handled here and returns true, so the host takes no default back action.
        closeFragment();
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }


    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }
}
