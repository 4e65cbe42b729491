package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.model.StreamResponse;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.model.attendee.AttendeesConfig;
import com.brivivel.android.app.model.chat.ChatBlacklistResponse;
import com.brivivel.android.app.model.chat.ChatMessagesResponse;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.brivivel.android.app.model.chat.ConversationParty;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessageContent;
import com.brivivel.android.app.model.chat.MessagingPermissions;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.events.EventsResponse;
import com.brivivel.android.app.model.events.JoinEventResult;
import com.brivivel.android.app.model.notifications.NotificationItem;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.model.timeline.TimelineThread;

import java.util.List;

import rx.Completable;
import rx.Single;

/**
 * The app's JSON-RPC API: each method is a call of the same name whose params are named after the
 * method's parameters (Rpcfit builds it).
 */
public interface RpcApi {

    /**
     * The app stage's config; its status is "not-modified" when tag is the current one's.
     */
    Single<AppStageConfig> hubSnapshot(String tag);

    Single<HubSettings> hubSettings();

    Single<Attendee> attendeeMe();

    Single<Profile> myProfile();

    Single<Profile> fetchProfile(String id);

    Completable profileSettings(String key, boolean value);

    Single<Profile> profileSave(BadgeAttributes attrs);

    Single<Profile> profileConnect(String login, String password);

    Single<Profile> profileChangeCredentials(String login, String confirmation);

    Single<Profile> profileChangePassword(String oldPassword, String newPassword);

    Single<MessagingPermissions> messagingPermissions(String eventId);

    Single<StreamResponse<Conversation>> fetchConversations();

    Single<Conversation> getOrCreateConversation(String eventId, String participantId);

    /**
     * type: "private" or "public".
     */
    Single<Conversation> createGroupConversation(String eventId, String type, ConversationParty party,
                                                 ConversationDescription description);

    Single<Conversation> findConversation(String id);

    Single<Conversation> editConversation(String id, String rev, ConversationDescription description);

    Completable removeConversation(String id);

    Completable leaveConversation(String id);

    Completable muteConversation(String id);

    Completable unmuteConversation(String id);

    Completable clearMessages(String conversationId, String lastMessageId);

    Completable markMessageRead(String conversationId, String messageId);

    /**
     * The newest limit messages, with room for unreadCount.
     */
    Single<ChatMessagesResponse> fetchMessagesInitial(String conversationId, Integer limit, int unreadCount);

    /**
     * The page that a cursor of an earlier page names.
     */
    Single<ChatMessagesResponse> fetchMessagesPage(String cursor);

    Single<Message> chatSend(String conversationId, MessageContent content);

    Single<Message> editMessage(String id, String rev, MessageContent content);

    Completable removeMessage(String id);

    Single<Message> getMessageContent(String messageId);

    Single<ChatBlacklistResponse> getChatBlacklist(String id);

    Completable chatBlock(List<String> profileIds);

    Completable chatUnblock(List<String> profileIds);

    /**
     * The first page of the attendees that config asks for; its cursor names the next one.
     */
    Single<StreamResponse<Attendee>> attendeesInitialConfig(AttendeesConfig config);

    Single<StreamResponse<Attendee>> attendeesFetchPage(String cursor);

    Single<AttendeeAvailableFilters> attendeeAvailableFilters();

    /**
     * At most limit attendees whose badge matches query, for a mention.
     */
    Single<StreamResponse<AttendeeStripped>> attendeeTypeAheadSearch(String query, int limit);

    /**
     * The tags that attendees can wear on their badge.
     */
    Single<StreamResponse<BadgeTagListItem>> badgeTags();

    /**
     * The user's announcements and stories, newest first.
     */
    Single<StreamResponse<NotificationItem>> fetchNotifications();

    /**
     * A page of the ads changed after lastRev (all of them from the first when it is null).
     */
    Single<StreamResponse<Advertisement>> adsAll(String lastRev);

    /**
     * A post of the timeline with its likes.
     */
    Single<TimelineThread> fetchTimelinePostThread(String id);

    /**
     * A photo of the timeline with its likes.
     */
    Single<TimelineThread> fetchTimelinePhotoThread(String id);

    /**
     * The events the user has joined.
     */
    Single<EventsResponse> fetchYourEvents();

    /**
     * redeemCode may be null, for an event that asks for none or that the user has joined.
     */
    Single<JoinEventResult> joinEvent(String eventId, String redeemCode);

    Completable checkoutEvent(String eventId);

    Single<String> deviceSubscribe(String type, String token);
}
