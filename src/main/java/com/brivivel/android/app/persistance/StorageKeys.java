/*
 * Declares the typed keys under which app state is persisted: attendee caches, access and
 * appearance settings, stage configuration, identifiers, briefcases, the user's events and
 * profile, and chat conversations, messages and blocks. Each constant pairs a string name with the
 * value type it is read and written as. Since create takes only the string, the type comes solely
 * from the field's declared generic type, so changing a type here changes how stored data is read
 * back.
 */
package com.brivivel.android.app.persistance;

import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.requestademo.HubSettings;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface StorageKeys {
    StorageKey<Attendees.Cache> ATTENDEES = StorageKey.create("attendees_cache");
    StorageKey<String> ATTENDEE_TITLE = StorageKey.create("attendee_title");
    StorageKey<AccessSettings.AccessCache> ACCESS_CACHE = StorageKey.create("access_cache");
    StorageKey<HubSettings> HUB_SETTINGS = StorageKey.create("hub_settings");
    StorageKey<String> APP_PASSWORD = StorageKey.create("app_password");
    /**
     * A key's stored name need not match its constant name, as here and on the next line. These
     * two AppStageConfig keys are separate entries, told apart only by their strings.
     */
    StorageKey<AppStageConfig> APP_STAGE_CONFIG = StorageKey.create("hub_snapshot");
    StorageKey<AppStageConfig> APP_STAGE_CONFIG_ORIGIN = StorageKey.create("config.json");
    StorageKey<String> DEVICE_ID = StorageKey.create("deviceId");
    StorageKey<String> SESSION_ID = StorageKey.create("sessionId");
    StorageKey<List<Briefcase>> BRIEFCASES = StorageKey.create("local_briefcases");
    StorageKey<AppearanceSettings.Cache> APP_APPEARANCE = StorageKey.create("app_appearance");
    StorageKey<String> SELECTED_NAVIGATION_ITEM = StorageKey.create("selected_navigation_item");
    StorageKey<Set<String>> USER_EVENTS = StorageKey.create("user_events");
    StorageKey<Attendee> USER_EVENT_ATTENDEE = StorageKey.create("attendee_me");
    StorageKey<Profile> USER_PROFILE = StorageKey.create("user_profile");
    StorageKey<String> ATTENDEE_ID = StorageKey.create("myAttendeeId");
    StorageKey<String> PROFILE_ID = StorageKey.create("profileId");
    StorageKey<List<Conversation>> CONVERSATIONS = StorageKey.create("conversations");
    /**
     * The whole map of string to message lists is kept under this one key rather than split per
     * entry.
     */
    StorageKey<Map<String, List<Message>>> MESSAGES = StorageKey.create("messages");
    StorageKey<Map<String, ChatBlocks.ConversationBlocksInfo>> BLOCKS = StorageKey.create("blocks");
}
