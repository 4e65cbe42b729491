package com.brivivel.android.app.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.ConversationState;
import com.brivivel.android.app.fragments.chat.ChatFragment;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.MessagesProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.transformation.CropSquareTransformation;
import com.brivivel.android.app.transformation.RoundedTransformation;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.ConversationParams;
import com.brivivel.android.app.utils.ConversationHelper;
import com.brivivel.android.app.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Single;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Push handler for chat messages. It loads the pushed message, refreshes its conversation, and
 * notifies about unread messages unless that conversation is on screen or its messages are already
 * in memory.
 */
public class ChatMessageHandlerImpl extends BasePushHandler {
    private static final String ARG_CHAT_MESSAGE_ID = "chat";

    // avoid too long notifications
    private static final int MAX_LINES_IN_NOTIFICATION = 5;

    private final Context context;
    private final UserProfileProvider userProfileProvider;
    private final ConversationsProvider conversationsProvider;
    private final MessagesProvider messagesProvider;

    ChatMessageHandlerImpl(Context context,
                           @ForApplication SharedPreferences sharedPreferences,
                           UserProfileProvider userProfileProvider,
                           ConversationsProvider conversationsProvider,
                           MessagesProvider messagesProvider) {
        super(context, sharedPreferences);
        this.context = context;
        this.userProfileProvider = userProfileProvider;
        this.conversationsProvider = conversationsProvider;
        this.messagesProvider = messagesProvider;
    }

    @Override
    public Single<PushHandlingResult> process(Bundle data) {
        final String chatMessageId = data.getString(ARG_CHAT_MESSAGE_ID);
        // Nothing is done without a chat id, or when messaging is disabled for the current
        // profile.
        if (TextUtils.isEmpty(chatMessageId) || !userProfileProvider.isMessagingEnabled()) {
            return Single.just(PushHandlingResult.createNotProcessed());
        }

        return messagesProvider.getMessageContent(chatMessageId)
                .timeout(1, TimeUnit.MINUTES)
                .flatMap(message -> conversationsProvider.update(message.conversationId()))
                .observeOn(Schedulers.computation())
                .map(this::processConversationUpdate)
                .doOnError(throwable -> {
                    Timber.w(throwable, "fail to process chat notifications");
                });
    }

    private PushHandlingResult processConversationUpdate(Conversation conversation) {
        // A conversation with zero unread messages produces no notification.
        if (conversation.unread() == 0) {
            return PushHandlingResult.createNotProcessed();
        }

        final ConversationState initialState = messagesProvider.getConversationState(conversation.id());
        // The conversation must carry at least one message, because get(0) throws on an empty
        // list.
        final String oldestMessageInNotificationId = conversation.messages().get(0).id();
        final List<Message> inMemoryMessages = initialState.unmodifiableMessages();

        // If the conversation view is active, or memory already starts with the same message, the
        // user has this content and no notification is built.
        if (initialState.viewState().active() ||
                //has the same messages
                (!inMemoryMessages.isEmpty() &&
                        oldestMessageInNotificationId.equals(inMemoryMessages.get(0).id()))) {
            return PushHandlingResult.createNotProcessed();
        }

        final ConversationHelper helper = createConversationHelper(conversation);
        // The reloaded data may show that there are no unread messages after all.
        if (!helper.hasUnreadMessages()) {
            return PushHandlingResult.createNotProcessed();
        }

        // 99 is also the PendingIntent request code in createIntent, so keep the two in step.
        return PushHandlingResult.createProcessed(99, conversation.id(), createNotification(helper));
    }

    private ConversationHelper createConversationHelper(Conversation conversation) {
        final ConversationState initialState = messagesProvider.getConversationState(conversation.id());
        // Pages that are already known are extended with new messages. Otherwise a reload fetches
        // the unread count capped at 100, so 250 unread loads 100.
        if (initialState.hasMoreNew()) {
            messagesProvider.loadNewMessages(conversation.id());
        } else {
            messagesProvider.reload(conversation.id(), Math.min(conversation.unread(), 100));
        }

        // Waits for a state in which loading has finished and the message list differs from the
        // initial one.
        final ConversationState updatedState = messagesProvider.conversationMessagesUpdates(conversation.id())
                .filter(newState -> isMessagesUpdated(initialState, newState))
                .timeout(15, TimeUnit.SECONDS)
                .onErrorReturn(e -> initialState)
                .toBlocking()
                .first();

        final Conversation.Builder helperData = conversation.toBuilder();

        // Same instance as the initial state means nothing new was loaded. In that case, or when
        // more messages remain, the pushed messages come first and the stored ones follow.
        // Otherwise the stored list and its unread count replace them.
        if (updatedState == initialState || updatedState.hasMoreNew()) {
            final List<Message> messages = new ArrayList<>(conversation.messages());
            messages.addAll(updatedState.unmodifiableMessages());
            helperData.messages(messages);
        } else { // set saved messages
            helperData.messages(updatedState.unmodifiableMessages());
            helperData.unread(updatedState.viewState().unreadCount());
        }

        return new ConversationHelper(helperData.build(), userProfileProvider.profile());
    }

    private boolean isMessagesUpdated(ConversationState oldState, ConversationState updatedState) {
        // An update counts only when neither a reload nor a new-message load is in progress and
        // the message list has actually changed.
        return !(updatedState.viewState().reloading() || updatedState.viewState().loadingNew()) &&
                !oldState.unmodifiableMessages().equals(updatedState.unmodifiableMessages());
    }

    private Notification createNotification(ConversationHelper helper) {
        final String messageContent = helper.getLastReply(context);
        final String title = helper.getTitle(context);
        final Bitmap iconBitmap = createConversationIcon(helper);

        return createNotificationBuilder(title, messageContent, "channel_chat")
                .setSmallIcon(R.drawable.ic_statusbar_notification)
                .setLargeIcon(iconBitmap)
                .setStyle(createNotificationContent(helper))
                .setContentIntent(createIntent(helper.getConversation()))
                .build();
    }

    /**
     * Example for 5 or fewer unread with the first unread at position 3: replies at positions 3,
     * 2, 1 and 0. Example for 8 unread with the first unread at 7: replies at 7, 6 and 5, then
     * "...", then the last reply. With 1 unread, or a first unread position of 0 or less, only the
     * last reply is shown.
     */
    private NotificationCompat.Style createNotificationContent(ConversationHelper helper) {
        int unreadMessagesCount = helper.unreadMessagesCount();
        NotificationCompat.InboxStyle big = new NotificationCompat.InboxStyle();

        int firstUnreadMessagePos = helper.findFirstUnreadPosition();
        if (unreadMessagesCount <= 1 || firstUnreadMessagePos <= 0) {
            big.addLine(helper.getLastReply(context));
        } else {
            if (unreadMessagesCount > MAX_LINES_IN_NOTIFICATION) {
                int showUnreadMessages = Math.min(firstUnreadMessagePos, 3);

                for (int i = 0; i < showUnreadMessages; i++) {
                    big.addLine(helper.getReply(context, firstUnreadMessagePos - i));
                }

                big.addLine("...")
                        .addLine(helper.getLastReply(context));
            } else {
                for (int i = 0; i < firstUnreadMessagePos + 1; i++) {
                    big.addLine(helper.getReply(context, firstUnreadMessagePos - i));
                }
            }
            // The summary line is only added on the multi-line path.
            big.setSummaryText(context.getResources().getQuantityString(R.plurals.d_new_messages, unreadMessagesCount, unreadMessagesCount));
        }

        return big;
    }

    private Bitmap createConversationIcon(ConversationHelper helper) {
        Bitmap result = null;

        try {
            result = Picasso.with(context)
                    .load(helper.getConversationIconUrl())
                    .transform(new CropSquareTransformation())
                    .transform(new RoundedTransformation(context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width) / 2, 0))
                    .resizeDimen(android.R.dimen.notification_large_icon_width, android.R.dimen.notification_large_icon_width)
                    .get();
        } catch (IOException e) {
            Timber.w(e, "Unable to load conversation icon");
        }

        // If loading fails or yields nothing, a placeholder is drawn at the large notification
        // icon width.
        if (result == null) {
            result = Utils.drawableToBitmap(helper.getConversationIconPlaceholder(context,
                    context.getResources().getDimensionPixelOffset(android.R.dimen.notification_large_icon_width)));
        }

        return result;
    }

    private PendingIntent createIntent(Conversation conversation) {
        Intent intent = ModalEventActivity.intent(context,
                context.getString(R.string.builder_app_id),
                null,
                ContentSwitcherCompat.asFragment(ConversationParams
                        .create(conversation), ChatFragment.class)
        );

        // Because the request code is fixed and FLAG_UPDATE_CURRENT is set, the newest chat
        // notification's intent replaces the earlier one, so earlier notifications open the latest
        // conversation.
        return PendingIntent.getActivity(context, 99, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
