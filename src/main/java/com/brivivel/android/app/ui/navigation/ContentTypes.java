package com.brivivel.android.app.ui.navigation;

/**
 * The screens that the code switches to by type, each with the fragment that shows it. The
 * fragment is named rather than referenced, so that a type and its screen are looked up only
 * when the content switches to it. A type whose screen is not in this source set names none, and
 * switching to it does nothing.
 */
public enum ContentTypes {
    CONVERSATIONS("com.brivivel.android.app.fragments.chat.ConversationsFragment"),
    CONVERSATION("com.brivivel.android.app.fragments.chat.ChatFragment"),
    GROUP_CHAT_DETAILS("com.brivivel.android.app.fragments.chat.ChatDetailsFragment"),
    BADGE("com.brivivel.android.app.fragments.chat.ChatParticipantFragment"),
    LIKES("com.brivivel.android.app.fragments.LikesListFragment"),
    CREATE_CONVERSATION("com.brivivel.android.app.fragments.chat.CreateConversationFragment"),
    SELECT_PARTICIPANTS("com.brivivel.android.app.fragments.chat.SelectParticipantsFragment"),
    ATTENDEE_FILTER("com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment"),
    APP_SETTINGS("com.brivivel.android.app.fragments.settings.AppSettingsFragment"),
    SEARCH("com.brivivel.android.app.fragments.slidingmenu.SearchFragment"),
    ATTENDEE("com.brivivel.android.app.fragments.chat.ChatParticipantFragment"),
    NOTIFICATIONS("com.brivivel.android.app.fragments.NotificationsFragment"),
    SIGN_UP(null),
    ADD_EMAIL("com.brivivel.android.app.fragments.profile.AddEmailFragment"),
    CHANGE_EMAIL("com.brivivel.android.app.fragments.profile.ChangeEmailFragment"),
    EDIT_PROFILE("com.brivivel.android.app.fragments.settings.UpdateProfileFragment"),
    ATTENDEES("com.brivivel.android.app.fragments.attendees.AttendeeFragment"),
    ATTENDEE_FILTERED_LIST("com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment"),
    MENTIONS("com.brivivel.android.app.fragments.MentionsFragment");

    private final String fragmentClassName;

    ContentTypes(String fragmentClassName) {
        this.fragmentClassName = fragmentClassName;
    }

    public String fragmentClassName() {
        return fragmentClassName;
    }
}
