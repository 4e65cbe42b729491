/*
 * Implements the Logbook.Book callbacks by mapping each one to a fixed event name, plus optional
 * details, and delegating to the single abstract log. Subclasses decide where the events go.
 * Details are passed as alternating parameter names and values. A few callbacks fold their
 * argument into the event name instead of a parameter.
 */
package com.brivivel.android.app.analytics.stories;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.utils.Utils;

public abstract class BaseAnalyticsBook extends Logbook.Book {

    /**
     * Parameter name shared by every event that reports where the action came from.
     */
    private static final String SOURCE_TYPE_PARAM = "sourceType";

    /**
     * The one method subclasses implement. Every callback in this class funnels into it with an
     * event name and zero or more name/value detail strings.
     */
    public abstract void log(String event, String... details);

    @Override
    public void logSignIn() {
        log("sign_in");
    }

    @Override
    public void logSignUp() {
        log("sign_up");
    }

    @Override
    public void logSignOut() {
        log("sign_out");
    }

    @Override
    public void logProfileEdit() {
        log("profile_edit");
    }

    @Override
    public void logProfileComplete() {
        log("profile_complete");
    }

    @Override
    public void logEventCodeEntered() {
        log("event_code_entered");
    }

    @Override
    public void logEventCheckIn(String eventName) {
        // When Utils.isEmpty(eventName) is true, the value becomes "(not set)", so the event_name
        // parameter still carries a value.
        log(
                "event_check_in",
                "event_name", Utils.isEmpty(eventName) ?
                        "(not set)" :
                        eventName
        );
    }

    @Override
    public void logEventCheckOut() {
        log("event_check_out");
    }

    @Override
    public void logEventSwitch() {
        log("event_switch");
    }

    @Override
    public void logEventsSearchNoResults(String searchType, String searchQuery) {
        // Both search values are passed through unchanged, with no "(not set)" substitution.
        log(
                "events_search_no_results",
                "search_type", searchType,
                "search_query", searchQuery
        );
    }

    @Override
    public void logQRCodeScan(String scanResult) {
        log(
                "qr_code_scan",
                "scan_result", scanResult
        );
    }

    @Override
    public void logHelpCenterAction(String actionName) {
        log(
                "help_center_action",
                "action_name", actionName
        );
    }

    @Override
    public void logPushNotificationsState(boolean enabled) {
        // The flag selects one of two event names rather than being sent as a parameter.
        if(enabled) {
            log("push_notifications_on");
        } else {
            log("push_notifications_off");
        }
    }

    @Override
    public void logPushNotificationsSound(boolean enabled) {
        if(enabled) {
            log("push_notifications_sound_on");
        } else {
            log("push_notifications_sound_off");
        }
    }

    @Override
    public void logOrganizationFollow(String organizationName) {
        // Same "(not set)" substitution as logEventCheckIn, applied to the organization name.
        log(
                "organization_follow",
                "organization_name", Utils.isEmpty(organizationName) ?
                        "(not set)" :
                        organizationName
        );
    }

    @Override
    public void logOrganizationUnfollow(String organizationName) {
        log(
                "organization_unfollow",
                "organization_name", Utils.isEmpty(organizationName) ?
                        "(not set)" :
                        organizationName
        );
    }

    @Override
    public void logResetPassword() {
        log("reset_password_open");
    }

    @Override
    public void logResetPasswordSent() {
        log("reset_password_sent");
    }

    @Override
    public void logLoveDialogAnswer(String answer) {
        log(
                "love_dialog_answered",
                "answer", answer
        );
    }

    @Override
    public void logRateDialogAnswer(String answer) {
        log(
                "rate_dialog_answered",
                "answer", answer
        );
    }

    @Override
    public void logSettingsMenuClick(@SourceType.ViewProfile String source) {
        // The source becomes part of the event name. For example, SourceType.NAVIGATION_MENU gives
        // "settings_menu_click_navigation_menu". The annotation has source retention only, so any
        // string is accepted here at runtime.
        log("settings_menu_click_" + source);
    }

    @Override
    public void logEventOpen(@SourceType.EventOpen String source) {
        // With SourceType.EVENT_CARD this logs "event_open_from_event_card".
        log("event_open_from_" + source);
    }

    @Override
    public void logChatShowPrivateMessages(@SourceType.ConversationsOpen String sourceType) {
        // toString on a String returns the same string. It does mean a null sourceType throws
        // NullPointerException here, while the other source-type callbacks pass null through to
        // log.
        log(
                "chat_show_private_messages",
                SOURCE_TYPE_PARAM, sourceType.toString()
        );
    }

    /**
     * Analytic events
     */
    @Override
    public void logChatCreateDirectConversation() {
        log("chat_create_direct");
    }

    @Override
    public void logGroupChatCreateConversation() {
        log("group_chat_create_conversation");
    }

    @Override
    public void logChatComposePrivateMessage() {
        log("chat_compose_private_message");
    }

    @Override
    public void logChatSendMessage() {
        log("chat_send_message");
    }

    @Override
    public void logChatSendMessageSuccess() {
        log("chat_send_message_success");
    }

    @Override
    public void logChatSendMessageFailed() {
        log("chat_send_message_failed");
    }

    @Override
    public void logChatRetrySendMessage() {
        log("chat_retry_send_message");
    }

    @Override
    public void logChatDeleteNotDeliveredMessage() {
        log("chat_delete_not_delivered_message");
    }

    @Override
    public void logChatBlockUser() {
        log("chat_block_user");
    }

    @Override
    public void logChatUnblockUser() {
        log("chat_unblock_user");
    }

    @Override
    public void logChatDeleteConversation() {
        log("chat_delete_conversation");
    }

    @Override
    public void logChatMute(@SourceType.Mute String sourceType) {
        log(
                "chat_mute",
                SOURCE_TYPE_PARAM, sourceType
        );
    }

    @Override
    public void logChatUnmute(@SourceType.Mute String sourceType) {
        log(
                "chat_unmute",
                SOURCE_TYPE_PARAM, sourceType
        );
    }

    @Override
    public void logChatEnablePrivateMessaging() {
        log("chat_enable_private_messaging");
    }

    @Override
    public void logChatDisablePrivateMessaging() {
        log("chat_disable_private_messaging");
    }

    @Override
    public void logChatLeaveConversation() {
        // The name carries the group_chat_ prefix even though the method is named
        // logChatLeaveConversation.
        log("group_chat_leave_conversation");
    }

    @Override
    public void logChatEditPicture(@SourceType.ConversationEdit String sourceType)  {
        log(
                "group_chat_edit_picture",
                SOURCE_TYPE_PARAM, sourceType
        );
    }

    @Override
    public void logChatEditTitle(@SourceType.ConversationEdit String sourceType) {
        log(
                "group_chat_edit_title",
                SOURCE_TYPE_PARAM, sourceType
        );
    }

    @Override
    public void logChatRemovePicture(@SourceType.ConversationEdit String sourceType) {
        log(
                "group_chat_remove_picture",
                SOURCE_TYPE_PARAM, sourceType
        );
    }

    @Override
    public void logChatViewParticipantDetails(@SourceType.ViewProfile String sourceType) {
        // Logged under chat_view_user_details, with the source as a sourceType parameter.
        log(
                "chat_view_user_details",
                SOURCE_TYPE_PARAM, sourceType
        );
    }

    @Override
    public void logChatUserHasNotJoinedEvent(@SourceType.PrecreatedProfile String sourceType) {
        // Records that a chat participant has not joined the event, tagged with the
        // pre-created-profile source.
        log(
                "chat_user_has_not_joined_event",
                SOURCE_TYPE_PARAM, sourceType
        );
    }
}
