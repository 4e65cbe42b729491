/*
 * Holds the string values used as analytics sources, together with marker annotations for
 * parameters that take them. The annotations have SOURCE retention and declare no allowed values,
 * so they document intent only. They disappear after compilation, and any String is accepted where
 * they appear.
 */
package com.brivivel.android.app.analytics.stories;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SourceType {

    public static final String BRIVIVEL_HOME = "brivivel_home";
    public static final String MY_EVENTS = "my_events";
    public static final String ORGANIZATION_EVENTS = "organization_events";
    public static final String ORGANIZATION_CARD = "organization_card";
    public static final String CONTAINER_SETTINGS = "container_settings";
    public static final String SEARCH = "search";
    public static final String NAVIGATION_MENU = "navigation_menu";
    /**
     * The constant name and the value sent differ: this one is reported as root_menu.
     */
    public static final String EVENT_NAVIGATION_MENU = "root_menu";
    public static final String EVENT_CARD = "event_card";
    public static final String EVENT_CARD_CHECKED_IN = "event_card_checked_in";
    public static final String EVENT_SHORTCUT = "event_shortcut";
    public static final String QR_CODE_SCAN = "qr_code_scan";

    public static final String PRIVATE_MESSAGES = "private_messages";
    public static final String DIRECT_CONVERSATION = "direct_conversation";
    public static final String PRIVATE_GROUP_CONVERSATION = "private_group_conversation";
    public static final String PUBLIC_GROUP_CONVERSATION = "public_group_conversation";
    public static final String GROUP_CHAT_PARTICIPANTS_SEARCH = "group_chat_participants_search";
    /**
     * Both this constant and GROUP_CHAT_PARTICIPANTS_SEARCH hold the same value, so events logged
     * with either cannot be told apart.
     */
    public static final String CHAT_PARTICIPANTS_SEARCH = "group_chat_participants_search";
    public static final String GROUP_CHAT_DETAILS = "group_chat_details";

    /**
     * Marks the source argument of logEventOpen, which appends it to the event name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventOpen {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ConversationsOpen {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewProfile {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface ConversationEdit {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface Mute {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface PrecreatedProfile {}
}
