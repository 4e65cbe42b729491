/*
 * AppStageComponent exposes the objects one stage shares: its set of epics, a persister, its own
 * preferences, the app-wide preferences and a cursor over the appearance colors. It also offers
 * inject overloads for the stage's fragments, one push-message service and the logout helper. Java
 * picks the overload at compile time by the argument's static type, so each caller must pass an
 * instance typed as one of the listed classes.
 */
package com.brivivel.android.app.dagger.components;

import android.content.SharedPreferences;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.chat.ChatDetailsFragment;
import com.brivivel.android.app.fragments.chat.ChatFragment;
import com.brivivel.android.app.fragments.chat.ChatParticipantFragment;
import com.brivivel.android.app.fragments.chat.ConversationsFragment;
import com.brivivel.android.app.fragments.chat.CreateConversationFragment;
import com.brivivel.android.app.fragments.chat.SelectParticipantsFragment;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.gcm.GcmIntentService;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.brivivel.android.app.fragments.settings.UpdateProfileFragment;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.utils.helpers.LogoutHelper;
import com.yheriatovych.reductor.Cursor;

import java.util.Set;

/**
 * The objects of one stage (an app id and an event id, or none for the app's own stage).
 */
public interface AppStageComponent {

    /**
     * Returned as a Set, so an epic that is equal to another appears only once.
     */
    Set<AppStageEpic> appStageEpics();

    Persister getPersister();

    /**
     * Preferences of this stage alone, as opposed to getAppSharedPreferences, which all stages
     * share.
     */
    SharedPreferences getSharedPreferences();

    /**
     * The app's own preferences, shared by its stages.
     */
    SharedPreferences getAppSharedPreferences();

    /**
     * A Reductor cursor, not a fixed value: callers can read the current colors or subscribe to
     * later changes.
     */
    Cursor<AppearanceSettings.Colors> getAppColors();

    /**
     * Each inject overload takes one concrete screen type; a class not listed here has no matching
     * overload.
     */
    void inject(NavigationFragment fragment);

    void inject(WebViewFeatureFragment fragment);

    void inject(NotificationsFragment fragment);

    void inject(ConversationsFragment fragment);

    void inject(ChatFragment fragment);

    void inject(CreateConversationFragment fragment);

    void inject(ChatParticipantFragment fragment);

    void inject(SelectParticipantsFragment fragment);

    void inject(ChatDetailsFragment fragment);

    void inject(SearchFragment fragment);

    void inject(AttendeeFilterFragment fragment);

    void inject(AttendeeFragment fragment);

    void inject(AttendeeFilteredListFragment fragment);

    void inject(MentionsFragment fragment);

    /**
     * The only overload that takes a service rather than a fragment or helper.
     */
    void inject(GcmIntentService service);

    void inject(AppSettingsFragment fragment);

    void inject(NotificationSettingsFragment fragment);

    void inject(UpdateProfileFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void inject(ChangeEmailFragment fragment);

    void inject(AddEmailFragment fragment);

    /**
     * The only overload that takes a helper object instead of a screen.
     */
    void inject(LogoutHelper helper);

    void inject(LikesListFragment fragment);
}
