/*
 * Shows a modal chat screen whose toolbar describes the people a new conversation will include,
 * then has a presenter check messaging permissions and create the conversation. onViewCreated
 * styles the toolbar, hides the chat container, attaches this view and only then asks the
 * presenter to check permissions. The presenter replies through onMessagingStateReceived,
 * onShowProgress, onConversationCreated and onConversationCreationError. On success the content
 * switcher replaces this screen with the conversation, while an error alert or a declined dialog
 * closes it. The participant list is read from the fragment arguments twice: once to build the
 * toolbar and once to create the conversation.
 */
package com.brivivel.android.app.fragments.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.settings.SettingsDialogs;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenter;
import com.brivivel.android.app.mvp.chat.MessagingState;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.ConversationParams;
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams;
import com.brivivel.android.app.ui.navigation.transition.FragmentTransitionParams;
import com.brivivel.android.app.ui.navigation.transition.TransitionParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yheriatovych.reductor.Cursor;

import java.util.List;

import javax.inject.Inject;

public class CreateConversationFragment extends BaseAppFragment implements
        ConversationCreatePresenter.View,
        ParametrizedFragment<CreateConversationParams>,
        AppStageInjectable {
    /**
     * Colour palette read only through getState in setupToolbar, so it must be injected before the
     * view is created.
     */
    @Inject Cursor<AppearanceSettings.Colors> colorsCursor;
    /**
     * Settings passed to the company/position formatter, used only for the single-participant
     * subtitle.
     */
    @Inject Cursor<HubSettings> settingsCursor;
    /**
     * Attached in onViewCreated and detached in onDestroyView; its results come back through the
     * View interface methods below.
     */
    @Inject ConversationCreatePresenter conversationCreatePresenter;

    @BindView(R.id.chat_container) View chatContainer;
    @BindView(R.id.progress_wheel) MaterialProgressView progressView;
    @BindView(R.id.subtitle_text_view) TextView subtitle;
    @BindView(R.id.title_text_view) TextView title;
    @BindView(R.id.avatar_image_view) RoundedImageView avatar;
    @BindView(R.id.toolbar) Toolbar toolbar;
    /**
     * Pixel size the single participant's avatar is resized to before it is loaded.
     */
    @BindDimen(R.dimen.toolbar_avatar_size) int avatarSize;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chat;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        // INVISIBLE rather than GONE keeps the container's layout space while this screen only
        // shows the toolbar and the progress wheel.
        chatContainer.setVisibility(View.INVISIBLE);
        // Attaching must come before checkPermissions so the presenter has a view to report the
        // messaging state to.
        conversationCreatePresenter.attachView(this);
        conversationCreatePresenter.checkPermissions();
    }

    private void setupToolbar() {
        // The toolbar becomes the action bar first, and the styling below is applied to it
        // afterwards.
        getBaseActivity().setSupportActionBar(toolbar);
        final AppearanceSettings.Colors colors = colorsCursor.getState();

        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_arrow_back,
                colors.foreground()));
        toolbar.setNavigationOnClickListener(v -> closeFragment());
        toolbar.setBackgroundColor(colors.background());
        title.setTextColor(colors.text());
        title.setCompoundDrawables(null, null, null, null);
        subtitle.setTextColor(colors.subtitle());
        avatar.setVisibility(View.VISIBLE);

        // The list must hold at least one participant, because the single-participant branch reads
        // index 0.
        final List<ChatParticipant> participants = parametersFromArguments(this).participants();
        // More than one participant counts as a group. Its subtitle is formatted with size + 1, so
        // three participants give 4.
        if (participants.size() > 1) {
            avatar.setImageResource(R.drawable.ic_group_conversation);
            title.setText(R.string.group);
            Utils.setValueOrHide(getString(R.string.number_of_people, participants.size() + 1), subtitle);
        } else {
            // A single participant shows their own name, company/position line and loaded avatar
            // instead of the group icon.
            final ChatParticipant targetParticipant = participants.get(0);
            Utils.setValueOrHide(targetParticipant.name(), title);
            Utils.setValueOrHide(Utils.getAttendeeCompanyPosition(getActivity(),
                            targetParticipant.company(), targetParticipant.position(), settingsCursor.getState()), subtitle);
            AvatarLoader.with(getContext())
                    .forItem(targetParticipant)
                    .resize(avatarSize)
                    .into(avatar);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching before the superclass tears down the view stops presenter callbacks from
        // reaching views that are going away.
        conversationCreatePresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onShowProgress(boolean showProgress) {
        if (showProgress) {
            progressView.show();
        } else {
            progressView.hide();
        }
    }

    @Override
    public void onConversationCreated(Conversation conversation) {
        // A fragment transition built with no options set, used for the switch to the
        // conversation.
        final FragmentTransitionParams transitionParams = TransitionParams.buildFragmentTransition()
                .build();
        contentSwitcher().switchContent(SwitcherParams.create(ContentTypes.CONVERSATION,
                        ConversationParams.create(conversation), transitionParams));
    }

    @Override
    public void onConversationCreationError() {
        // The alert has no title, and dismissing it closes this screen, so a failed creation never
        // leaves an empty chat open.
        Utils.showAlert(getActivity(), null, getString(R.string.can_not_create_conversation),
                dialog -> closeFragment());
    }

    @Override
    public void onMessagingStateReceived(MessagingState messagingState) {
        // Any of the three enabled states goes straight to creation. A state with no case here
        // does nothing.
        List<ChatParticipant> participants = parametersFromArguments(this).participants();
        switch (messagingState) {
            case MESSAGING_ENABLED_EVENT_LEVEL:
            case MESSAGING_DIRECT_ENABLED:
            case MESSAGING_GROUP_ENABLED:
                conversationCreatePresenter.createConversation(participants);
                break;
            case MESSAGING_DISABLED_BY_USER:
                // The first listener asks the presenter to enable messaging, which will report a
                // new state; the second closes the screen.
                SettingsDialogs.showMessagingDisabledDialog(getContext(),
                        (d, w) -> conversationCreatePresenter.enableMessaging(),
                        (d, w) -> closeFragment());
                break;
            case MESSAGING_DISABLED_BY_EVENT_ORGANIZER:
                // Messaging disabled by the organizer only offers closing the screen.
                SettingsDialogs.showMessagingDisableByOrganizerDialog(getContext(),
                        (d, w) -> closeFragment());
                break;
        }
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }
}
