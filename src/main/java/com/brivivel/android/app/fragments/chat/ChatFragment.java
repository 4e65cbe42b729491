/*
 * Shows one conversation as a message list laid out in reverse, under a toolbar themed from
 * appearance settings, and hands all data work to two injected presenters. onStart attaches
 * ChatPresenter and ChatBlocksPresenter with the conversation id from the fragment arguments, and
 * onStop detaches them. The presenters call back through the View methods to swap the
 * ConversationHelper, apply list diffs, scroll, and show or hide the blocking UI.
 * MessageActionHelper owns the message input and the per-message menu, and routes send, resend,
 * copy, edit and delete to ChatPresenter. Scroll events drive the scroll-down button and read
 * marking, and toolbar taps open either a participant badge or the group details screen.
 */
package com.brivivel.android.app.fragments.chat;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.Slide;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.chat.ChatAdapter;
import com.brivivel.android.app.adapters.chat.ChatListDiffEvaluator;
import com.brivivel.android.app.adapters.chat.animation.ChatItemAnimationExecutorFactoryImpl;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.brivivel.android.app.transformation.SquareInsetsTransformation;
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
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.behavior.transitions.TextResizeTransition;
import com.brivivel.android.app.widget.listeners.LoadMoreFromTopScrollListener;
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener;
import com.brivivel.android.app.widget.notification.CounterFrameLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.brivivel.android.app.widget.recyclerview.animation.CustomItemAnimator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.yheriatovych.reductor.Cursor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ChatFragment
        extends BaseAppFragment
        implements ChatBlocksPresenter.View,
                   ChatPresenter.View,
                   ParametrizedFragment<ConversationParams>,
                   AppStageInjectable {

    /**
     * Items from the edge at which both paging listeners ask for more messages. Times 5 it is also
     * the cutoff in showLatestMessage: past item 100 the list jumps instead of smooth-scrolling.
     */
    private static final int PRELOAD_THRESHOLD = 20;

    @Inject ChatPresenter chatPresenter;
    @Inject ChatBlocksPresenter blocksPresenter;
    @Inject Cursor<AppearanceSettings.Colors> colorsCursor;
    @Inject Cursor<HubSettings> settingsCursor;

    @BindView(R.id.appbar) AppBarLayout appBar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.chat_container) LinearLayout chatContainer;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.fab_scroll_down) FloatingActionButton fabScrollDown;
    @BindView(R.id.scroll_down_container) CounterFrameLayout vScrollDownContainer;
    @BindView(R.id.progress_wheel) MaterialProgressView progressView;
    @BindView(R.id.title_text_view) TextView title;
    @BindView(R.id.subtitle_text_view) TextView subtitle;
    @BindView(R.id.avatar_image_view) RoundedImageView vAvatar;
    @BindView(R.id.muted_badge) View vMutedBadge;
    @BindView(R.id.unblock) TextView unblockButton;

    @BindDimen(R.dimen.toolbar_avatar_size) int avatarSize;
    @BindColor(R.color.salmon) int blockUserColor;

    /**
     * Created in setupRecyclerView, so anything that touches the adapter, layout manager or
     * animator must run after onViewCreated.
     */
    private ChatAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CustomItemAnimator itemAnimator;
    private ChatItemAnimationExecutorFactoryImpl itemAnimationExecutorFactory;

    private MessageActionHelper messageActionHelper;
    /**
     * Replaced as a whole by onConversationUpdated; toolbar content, the menu state and the action
     * helper all read from the current instance.
     */
    private ConversationHelper conversationHelper;

    /**
     * Set in onChatViewUpdated before the diff is applied: true only if the newest item (position
     * 0) was fully visible. onChatViewScrollTo uses it so new data pulls the list to the bottom
     * only when the user was already there.
     */
    private boolean allowScrollToLastMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called and the block and
        // mute items appear in the toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be built before the toolbar and the action helper are set up, because both read
        // from it right away.
        conversationHelper = new ConversationHelper(((ConversationParams) parametersFromArguments(this)).conversationInfo());

        setupToolbar();
        setToolbarContent();

        // These transition names must match the names passed to addSharedElement in
        // openChatDetails, or the shared-element animation has nothing to pair with.
        ViewCompat.setTransitionName(title, getString(R.string.shared_title));
        ViewCompat.setTransitionName(appBar, getString(R.string.shared_appbar));
        ViewCompat.setTransitionName(toolbar, getString(R.string.shared_toolbar));

        // The helper must exist before setupRecyclerView, because the adapter's click listener is
        // a method reference bound to this instance; a null receiver there would throw.
        messageActionHelper = new MessageActionHelper(view);
        messageActionHelper.updateConversationHelper(conversationHelper);
        messageActionHelper.setOnSendAction(s -> {
            chatPresenter.sendMessage(s);
            // Passing true makes scrollToLastMessage jump straight to position 0, so the sent
            // message is shown even when the list was far from the bottom.
            scrollToLastMessage(true);
        });
        messageActionHelper.setOnResendAction(chatPresenter::resendMessage);
        messageActionHelper.setOnCopyAction(chatPresenter::copyMessage);
        messageActionHelper.setOnEditAction(chatPresenter::editMessage);
        messageActionHelper.setOnDeleteAction(chatPresenter::removeMessage);

        setupRecyclerView();

        progressView.show();
    }

    private void setupToolbar() {
        vAvatar.setVisibility(View.VISIBLE);

        // Colors are read once from the cursor's current state; a later change is not picked up
        // until this method runs again.
        AppearanceSettings.Colors colors = colorsCursor.getState();
        toolbar.setNavigationIcon(Utils.tintedDrawable(getBaseActivity(),
            R.drawable.ic_arrow_back, colors.foreground()));
        toolbar.setOverflowIcon(Utils.tintedDrawable(toolbar.getOverflowIcon(),
            colors.foreground()));
        toolbar.setBackgroundColor(colors.background());
        toolbar.setTitleTextColor(colors.text());
        title.setTextColor(colors.text());
        appBar.setBackgroundColor(colors.background());
        Drawable drawable = Utils.tintedDrawable(getBaseActivity(), R.drawable.ic_chevron_right,
            colors.subtitle());
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        subtitle.setTextColor(colors.subtitle());

        // Makes the toolbar the activity's action bar so the fragment's options menu is inflated
        // into it.
        getBaseActivity().setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> closeFragment());
    }

    private void setToolbarContent() {
        // Hides the title view when the helper returns no title.
        Utils.setValueOrHide(conversationHelper.getTitle(getContext()), title);

        // A direct chat shows the opponent's company and position, or hides the subtitle if there
        // is none; a group shows its count of joined participants.
        if (conversationHelper.isDirectConversation()) {
            ChatParticipant opponent = conversationHelper.getOpponent();
            String ownervalue =
                    Utils.getAttendeeCompanyPosition(getActivity(), opponent.company(),
                            opponent.position(), settingsCursor.getState());
            Utils.setValueOrHide(ownervalue, subtitle);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(getString(R.string.number_of_people,
                                       conversationHelper.getJoinedParticipants().size()));
        }

        // The same drawable serves as Picasso's placeholder and its error image, so a failed load
        // leaves the placeholder in place.
        Drawable conversationIconPlaceholder =
                conversationHelper.getConversationIconPlaceholder(getContext(), avatarSize);
        Picasso.with(getContext())
                .load(conversationHelper.getConversationIconUrl())
                .resize(avatarSize, avatarSize)
                .centerCrop()
                .transform(SquareInsetsTransformation.instance)
                .placeholder(conversationIconPlaceholder)
                .error(conversationIconPlaceholder)
                .into(vAvatar);

        vMutedBadge.setVisibility(conversationHelper.isMuted() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reverse layout puts position 0, the newest message, at the bottom of the screen, which is
     * why every scroll-to-latest call here targets position 0.
     */
    private void setupRecyclerView() {
        adapter = new ChatAdapter();
        adapter.setParticipantClickListener(this::onViewProfile);
        adapter.setMessageClickListener(messageActionHelper::onShowMessageMenu);
        itemAnimationExecutorFactory = new ChatItemAnimationExecutorFactoryImpl(getView(), adapter);
        itemAnimator = new CustomItemAnimator(itemAnimationExecutorFactory);
        // Durations in milliseconds for item add and move animations.
        itemAnimator.setAddDuration(350);
        itemAnimator.setMoveDuration(210);

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setItemAnimator(itemAnimator);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // Two paging listeners share the same threshold and layout manager: this one asks the
        // presenter for older messages, the next one for newer ones.
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener(PRELOAD_THRESHOLD,
                                                                     layoutManager) {
            @Override
            public void loadMore() {
                chatPresenter.loadPrevious();
            }
        });
        mRecyclerView.addOnScrollListener(new LoadMoreFromTopScrollListener(PRELOAD_THRESHOLD,
                                                                            layoutManager) {
            @Override
            public void loadMore() {
                chatPresenter.loadNew();
            }
        });
    }

    private void onViewProfile(ChatParticipant participant) {
        // The transition carries the id of the event the conversation was created at.
        ActivityTransitionParams transitionParams = TransitionParams.slideUpActivity()
                .eventId(conversationHelper.createdAtEvent().id())
                .build();

        SwitcherParams profileParams;
        // Only the analytics label and the participant params differ between direct and group
        // chats; both open the BADGE content type.
        if(conversationHelper.isDirectConversation()) {
            Logbook.logChatViewParticipantDetails("direct_conversation");
            profileParams = SwitcherParams.create(ContentTypes.BADGE,
                                                  ChatParticipantParams.showParticipant(participant),
                                                  transitionParams);
        } else {
            Logbook.logChatViewParticipantDetails("private_group_conversation");
            profileParams = SwitcherParams.create(ContentTypes.BADGE,
                                                  ChatParticipantParams.showGroupParticipant(participant),
                                                  transitionParams);
        }
        contentSwitcher().switchContent(profileParams);
    }

    @OnTouch(R.id.recycler_view)
    boolean onRecyclerViewTouch(View view, MotionEvent event) {
        // Hiding the keyboard on the first touch of a gesture is enough; returning false lets the
        // RecyclerView still receive the touch and scroll.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Utils.hideKeyboard(getContext(), mRecyclerView);
        }
        return false;
    }

    @OnClick(value = {R.id.toolbar_title})
    void onProfileClick() {
        // In a direct chat the title opens the opponent's profile; in a group it opens the group
        // details screen.
        if (conversationHelper.isDirectConversation()) {
            onViewProfile(conversationHelper.getOpponent());
        } else {
            openChatDetails();
        }
    }

    private void openChatDetails() {

        // Slide and fade-in (Fade mode 1 is IN) run together (ordering 0) on the view named
        // shared_list over 300 ms.
        Transition changeBounds = new TransitionSet()
            .addTransition(new Slide())
            .addTransition(new Fade(1))
            .setOrdering(0)
            .addTarget(getString(R.string.shared_list))
            .setDuration(300L);

        // The header fades in after a 300 ms delay, that is, once the list animation has finished.
        Transition fade = new Fade(1)
            .addTarget(getString(R.string.shared_header))
            .setStartDelay(300);

        // Without reparenting the shared views are animated in place, not through the overlay.
        ChangeTransform changeBoundsArc = new ChangeTransform();
        changeBoundsArc.setReparent(false);

        Transition enter = new TransitionSet()
            .addTransition(changeBounds)
            .addTransition(fade);

        // Bounds, transform and text size of the app bar and title are animated together over 300
        // ms.
        Transition shared = new TransitionSet()
            .addTransition(changeBoundsArc)
            .addTransition(new TextResizeTransition())
            .addTransition(new ChangeBounds())
            .setDuration(300L);

        FragmentTransitionParams transitionParams = TransitionParams.buildFragmentTransition()
            .enterTransition(enter)
            .sharedElementEnterTransition(shared)
            .addSharedElement(appBar, getString(R.string.shared_appbar))
            .addSharedElement(title, getString(R.string.shared_title))
            .build();

        SwitcherParams detailsParams = SwitcherParams.create(ContentTypes.GROUP_CHAT_DETAILS,
                                                             ConversationParams.create(conversationHelper.getConversation()),
                                                             transitionParams);
        contentSwitcher().switchContent(detailsParams);
    }

// =====================================================================================================================
// Lifecycle
// =====================================================================================================================

    @Override
    public void onStart() {
        super.onStart();
        // The same argument parsing as in onViewCreated; the presenters are keyed by this
        // conversation id.
        final String conversationId = ((ConversationParams) parametersFromArguments(this)).conversationInfo().id();
        chatPresenter.attachView(this, conversationId);
        blocksPresenter.attachView(this, conversationId);
        // Paired with unregisterForContextMenu in onStop, so the message menu is available only
        // while the presenters are attached.
        registerForContextMenu(mRecyclerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered through addSubscription, so the base fragment handles their release.
        messageActionHelper.onResume(this);

        // read unread messages
        addSubscription(RxRecyclerView.scrollEvents(mRecyclerView)
                        .doOnNext(event -> updateFastScrollButtonVisibility())
                        .throttleLast(100L, TimeUnit.MILLISECONDS)
                        .subscribe(event -> notifyMessageRead(),
                           e1 -> {}));

        // unfreeze input when list children change
        addSubscription(RxRecyclerView.childAttachStateChangeEvents(mRecyclerView)
                .filter(event -> event instanceof com.jakewharton.rxbinding.support.v7.widget.RecyclerViewChildAttachEvent)
                .doOnUnsubscribe(this::unfreezeMessageInput)
                .subscribe(event -> unfreezeMessageInput(), e1 -> {}));
    }

    /**
     * Any first visible index above 0 means the newest message is not at the bottom edge, so the
     * button and unread counter are shown.
     */
    private void updateFastScrollButtonVisibility() {
        if (layoutManager.findFirstVisibleItemPosition() > 0) {
            fabScrollDown.show();
            vScrollDownContainer.showCounter(true);
        } else {
            fabScrollDown.hide();
            vScrollDownContainer.showCounter(false);
        }
    }

    private void notifyMessageRead() {
        // Can return RecyclerView.NO_POSITION when no item is fully visible; the null check below
        // covers the adapter finding no message for it.
        final int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        final Message message = adapter.findFirstCompletedMessageFor(position);
        if (message != null) {
            chatPresenter.markRead(message);
        }
    }

    private void unfreezeMessageInput() {
        // Posted to the next animation frame so the input is released after the list's layout
        // pass.
        mRecyclerView.postOnAnimation(() -> messageActionHelper.freezeMessageInput(false));
    }

    @Override
    public void onPause() {
        // Called before super.onPause, the reverse of onResume's order.
        messageActionHelper.onPause(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        unregisterForContextMenu(mRecyclerView);
        // Detached in onStop, so presenter callbacks stop arriving once the fragment is not
        // visible.
        chatPresenter.detachView();
        blocksPresenter.detachView();
        super.onStop();
    }

// =====================================================================================================================
// Actions
// =====================================================================================================================

    private void scrollToLastMessage(boolean isShowAnimation) {
        // True jumps to position 0 at once; false smooth-scrolls there.
        if (isShowAnimation) {
            mRecyclerView.scrollToPosition(0);
        } else {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @OnClick(R.id.fab_scroll_down)
    void showLatestMessage() {
        // Example: first visible index 150 exceeds 100, so the list jumps; at 40 it
        // smooth-scrolls.
        scrollToLastMessage(layoutManager.findFirstVisibleItemPosition() > PRELOAD_THRESHOLD * 5);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_chat, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Both items are only changed for direct chats; for groups they stay as inflated from
        // menu_chat.
        MenuItem block = menu.findItem(R.id.block_unblock);
        MenuItem mute = menu.findItem(R.id.mute_unmute);
        if (conversationHelper.isDirectConversation()) {
            block.setVisible(true);
            if (blocksPresenter.isBlocked(conversationHelper.getOpponent())) {
                block.setTitle(R.string.unblock_this_user);
            } else {
                SpannableString blockTitle = new SpannableString(getString(R.string.chat_block_user));
                // The span covers the whole title, so the item is drawn in the salmon color.
                blockTitle.setSpan(new ForegroundColorSpan(blockUserColor), 0, blockTitle.length(), 0);
                block.setTitle(blockTitle);
            }

            mute.setVisible(true);
            mute.setTitle(conversationHelper.isMuted()
                          ? R.string.unmute_conversation
                          : R.string.mute_conversation);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.block_unblock:
                switchOpponentBlock();
                return true;
            case R.id.mute_unmute:
                chatPresenter.switchMute();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        messageActionHelper.onCreateMessageMenu(getContext(),
                                                menu,
                                                getActivity().getMenuInflater());
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The helper gets the first chance; the super call runs only if it did not handle the
        // item.
        return messageActionHelper.onMessageMenuItemClick(item) || super.onContextItemSelected(item);
    }

    private void switchOpponentBlock() {
        ChatParticipant opponent = conversationHelper.getOpponent();
        // Either choice only asks for confirmation first; the presenter call runs from the
        // dialog's positive action.
        if (blocksPresenter.isBlocked(opponent)) {
            ChatDialogs.showUnblockConfirmationDialog(
                getContext(),
                (dialog, action) -> blocksPresenter.unblock(opponent));

        } else {
            ChatDialogs.showBlockOpponentDialog(
                getContext(),
                (dialog, action) -> blocksPresenter.block(opponent));
        }
    }

// =====================================================================================================================
// View
// =====================================================================================================================

    @Override
    public void onConversationUpdated(ConversationHelper updatedConversation) {
        conversationHelper = updatedConversation;
        setToolbarContent();
        messageActionHelper.updateConversationHelper(updatedConversation);
        // The counter color and unread count follow the updated conversation;
        // invalidateOptionsMenu reruns onPrepareOptionsMenu for the new mute and block state.
        vScrollDownContainer.setCounterColor(conversationHelper.getCounterColor(getContext()));
        vScrollDownContainer.setCounterValue(conversationHelper.unreadMessagesCount());
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onChatViewUpdated(ChatListDiffEvaluator diffEvaluator) {
        // Must be read before the adapter changes, while the layout still shows the old items.
        allowScrollToLastMessage = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
        // The adapter gets the new items first, then the evaluator dispatches the change
        // notifications, so the animator sees the new data.
        adapter.update(conversationHelper, diffEvaluator.getNewItems());
        diffEvaluator.applyDiff(adapter);
    }

    @Override
    public void onChatViewScrollTo(int position) {
        // Posted so the container has been measured. Example: a container 1200 px high places the
        // target item 600 px from the start edge.
        if (position > 0) {
            // scroll to the given position, offset by half of the chat container height
            chatContainer.post(() -> layoutManager.scrollToPositionWithOffset(position,
                                                                             chatContainer.getMeasuredHeight() / 2));
        } else if (allowScrollToLastMessage) {
            scrollToLastMessage(true); // scroll to zero position
            // Posted so read marking checks visibility after the jump has been laid out.
            mRecyclerView.post(this::notifyMessageRead);
        }
    }

    @Override
    public void onInvalidateChat() {
        // Hands the items the adapter currently holds back to the presenter so it can rebuild the
        // list.
        chatPresenter.updateChatList(adapter.getItems());
    }

    @Override
    public void onShowProgress(boolean isShow) {
        if (isShow) {
            progressView.show();
        } else {
            progressView.hide();
        }
    }

    @Override
    public void onShowKeyboard() {
        // A visible unblock button means messaging is blocked or disabled, so the input is not
        // opened then.
        if (unblockButton.getVisibility() == View.GONE) {
            messageActionHelper.showMessageInputWithKeyboard();
        }
    }

    @Override
    public void onMessagingDisabled() {
        mRecyclerView.smoothScrollToPosition(0);
        messageActionHelper.showMessageInput(false);
        unblockButton.setText(R.string.enable_private_messaging);
        // The same button is reused for three states; each blocking callback sets its own text and
        // click action.
        unblockButton.setOnClickListener(view -> blocksPresenter.enableMessaging());
        unblockButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onParticipantsBlocked(final List<ChatParticipant> blocked) {
        // In a direct chat the first entry of the list is the one unblocked, so the list must not
        // be empty here.
        if (conversationHelper.isDirectConversation()) {
            messageActionHelper.showMessageInput(false);
            unblockButton.setText(R.string.unblock_this_user);
            unblockButton.setOnClickListener(view -> {
                ChatDialogs.showUnblockConfirmationDialog(
                    getContext(),
                    (dialog, action) -> blocksPresenter.unblock(blocked.get(0)));
            });
            unblockButton.setVisibility(View.VISIBLE);
            getActivity().invalidateOptionsMenu();
        } else {
            // In a group the user can only ignore the blocked participants or leave the
            // conversation.
            ChatDialogs.showBlockedParticipantsDialog(
                getContext(),
                (dialog, action) -> blocksPresenter.ignoreBlocked(),
                (dialog, action) -> chatPresenter.leaveConversation(),
                blocked);
        }
    }

    @Override
    public void onMessagingUnblocked() {
        messageActionHelper.showMessageInput(true);
        unblockButton.setVisibility(View.GONE);
        // Reruns onPrepareOptionsMenu so the block item's title matches the new state.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onConversationLeft() {
        closeFragment();
    }

    @Override
    public void closeFragment() {
        // The editor is closed before the fragment leaves.
        messageActionHelper.closeEditor();
        super.closeFragment();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open editor; only when nothing was closed does the base class
        // handle it.
        return messageActionHelper.closeEditor() || super.onBackPressed();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chat;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }
}
