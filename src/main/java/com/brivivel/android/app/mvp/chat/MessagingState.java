/*
 * Decides which messaging mode applies to the current user. It checks four things in order:
 * container versus event context, whether the event's permissions and a loaded profile allow
 * messaging, whether the user has turned messaging off, and which of the two create permissions
 * are granted.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.model.chat.MessagingPermissions;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import java.util.Set;

public enum MessagingState {
    MESSAGING_ENABLED_CONTAINER_LEVEL,
    MESSAGING_ENABLED_EVENT_LEVEL,
    MESSAGING_DIRECT_ENABLED,
    MESSAGING_GROUP_ENABLED,
    MESSAGING_DISABLED_BY_USER,
    MESSAGING_DISABLED_BY_EVENT_ORGANIZER;

    /**
     * appMetadataHelper is only consulted when eventId is null, and permissions only after the
     * container check, so each is needed only on the paths that reach it.
     */
    public static MessagingState findState(UserProfileProvider profileProvider,
            Set<String> permissions,
            AppMetadataHelper appMetadataHelper,
            String eventId) {
        // With no event id in single mode, the code falls through to the event-level checks below.
        if (eventId == null && !appMetadataHelper.isSingle()) {
            // container
            return MESSAGING_ENABLED_CONTAINER_LEVEL;
        }
        // With no profile loaded, this is false, and the result is reported as disabled by the
        // organizer even when both permissions are present.
        boolean messagingEnabledForEvent =
                profileProvider.profile() != null
                        && (permissions.contains(MessagingPermissions.Event.CREATE_DIRECT_CONVERSATION)
                        || permissions.contains(MessagingPermissions.Event.CREATE_PRIVATE_GROUP));

        // event-level messaging
        if (!messagingEnabledForEvent) {
            return MESSAGING_DISABLED_BY_EVENT_ORGANIZER;
        }
        // The user's own opt-out is checked only once organizer permissions pass, so organizer
        // disabling takes precedence.
        if (!profileProvider.isMessagingEnabled()) {
            return MESSAGING_DISABLED_BY_USER;
        }

        if (permissions.contains(MessagingPermissions.Event.CREATE_DIRECT_CONVERSATION)
                && permissions.contains(MessagingPermissions.Event.CREATE_PRIVATE_GROUP)) {
            return MESSAGING_ENABLED_EVENT_LEVEL;
        } else if (permissions.contains(MessagingPermissions.Event.CREATE_PRIVATE_GROUP)) {
            return MESSAGING_GROUP_ENABLED;
        } else {
            // Reaching this branch means at least one permission is present but not the group one,
            // so only direct conversations are allowed. For example, {CREATE_PRIVATE_GROUP} alone
            // returns MESSAGING_GROUP_ENABLED, while {CREATE_DIRECT_CONVERSATION} alone lands
            // here.
            return MESSAGING_DIRECT_ENABLED;
        }
    }
}
