/*
 * Builds the app's dependency graph in three layers: this root component with app-wide singletons
 * and the global reductor store, a stage subcomponent made for each AppStageModule, and a flavor
 * component made inside a stage. Each layer creates all of its provider objects once, in its
 * initialize method and in dependency order, then serves requests by calling get() on a stored
 * provider or by passing the target to a stored members injector. Providers wrapped in DoubleCheck
 * hand out one instance per component; the others build or fetch a value again on every get().
 * Inner layers read the outer layer's provider fields directly, so root singletons are shared by
 * every stage while stage singletons stay separate per stage.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.activities.DetailsActivity;
import com.brivivel.android.app.activities.DetailsActivity_MembersInjector;
import com.brivivel.android.app.activities.DetailsGuideActivity;
import com.brivivel.android.app.activities.DetailsGuideActivity_MembersInjector;
import com.brivivel.android.app.activities.EmailVerificationActivity;
import com.brivivel.android.app.activities.EmailVerificationActivity_MembersInjector;
import com.brivivel.android.app.activities.FullScreenActivity;
import com.brivivel.android.app.activities.FullScreenActivity_MembersInjector;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.GuideActivity_MembersInjector;
import com.brivivel.android.app.activities.LogoutActivity;
import com.brivivel.android.app.activities.LogoutActivity_MembersInjector;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.MainActivity_MembersInjector;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.activities.ModalActivity_MembersInjector;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.ModalEventActivity_MembersInjector;
import com.brivivel.android.app.activities.SingleActivity;
import com.brivivel.android.app.activities.SingleActivity_MembersInjector;
import com.brivivel.android.app.activities.SplashActivity;
import com.brivivel.android.app.activities.SplashActivity_MembersInjector;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter;
import com.brivivel.android.app.adapters.timeline.TimeLineAdapter_MembersInjector;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.analytics.keen.KeenHelper_Factory;
import com.brivivel.android.app.analytics.keen.KeenHelper_MembersInjector;
import com.brivivel.android.app.dagger.AppModule;
import com.brivivel.android.app.dagger.AppModule_ProvideAppIdFactory;
import com.brivivel.android.app.dagger.AppModule_ProvideAppRpcApiFactory;
import com.brivivel.android.app.dagger.AppModule_ProvideAppSharedPrefsFactory;
import com.brivivel.android.app.dagger.AppModule_ProvideIsSingleFactory;
import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.dagger.AppStageModule_ProvideAppStageIdFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideBriefcaseEventIdFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideEventIdFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvidePreferencesFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideRequestManagerFactory;
import com.brivivel.android.app.dagger.AppStageModule_ProvideRpcApiFactory;
import com.brivivel.android.app.dagger.FlavorAppModule;
import com.brivivel.android.app.dagger.FlavorAppStageModule;
import com.brivivel.android.app.dagger.FlavorAppStageModule_ProvideContentDispatcherFactory;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppConfigs_EpicsModule_CacheConfigFactory;
import com.brivivel.android.app.data.reductor.AppConfigs_EpicsModule_ReloadFactory;
import com.brivivel.android.app.data.reductor.AppNavigation;
import com.brivivel.android.app.data.reductor.AppNavigation_EpicsModule_CacheSelectionFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule;
import com.brivivel.android.app.data.reductor.AppReductorModule_AccessCursorFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_ChatBlocksCursorFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_ChatPermissionsCursorFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_ConversationsCursorFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_MessagesCursorFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_MetaEpicFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_ProvideMetaStoreFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_UserProfileCursorFactory;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.AppSettings_EpicsModule_CacheFactory;
import com.brivivel.android.app.data.reductor.AppSettings_EpicsModule_ReloadFactory;
import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.data.reductor.Attendees_EpicsModule_CacheFactory;
import com.brivivel.android.app.data.reductor.Attendees_EpicsModule_LoadMoreFactory;
import com.brivivel.android.app.data.reductor.Attendees_EpicsModule_ReloadAvailableFiltersFactory;
import com.brivivel.android.app.data.reductor.Attendees_EpicsModule_ReloadFactory;
import com.brivivel.android.app.data.reductor.Attendees_EpicsModule_RestoreFromCacheFactory;
import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.brivivel.android.app.data.reductor.BuilderEvents_EventsEpics_ClearEventsFactory;
import com.brivivel.android.app.data.reductor.BuilderEvents_EventsEpics_LoadEventsFactory;
import com.brivivel.android.app.data.reductor.BuilderEvents_EventsEpics_SaveEventsFactory;
import com.brivivel.android.app.data.reductor.FlavorAppReductorModule;
import com.brivivel.android.app.data.reductor.FlavorAppReductorModule_FlavorAppStateCursorFactory;
import com.brivivel.android.app.data.reductor.FlavorAppReductorModule_ProvideFlavorAppStateReducerFactory;
import com.brivivel.android.app.data.reductor.Leaderboard;
import com.brivivel.android.app.data.reductor.Leaderboard_LeaderboardEpics_ReloadFactory;
import com.brivivel.android.app.data.reductor.ReductorModule;
import com.brivivel.android.app.data.reductor.ReductorModule_AppAppearanceStateFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_AppColorsCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_AppConfigCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_AttendeesCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_BriefcasesCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_HubSettingsCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_LeaderboardCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_NavigationCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_ProvideAppStateCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_ProvideDispatcherFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_SettingsCursorFactory;
import com.brivivel.android.app.data.reductor.ReductorModule_UserAttendeeCursorFactory;
import com.brivivel.android.app.data.reductor.UserAttendee;
import com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_ClearAttendeeFactory;
import com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_ReloadAttendeeFactory;
import com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_SaveAttendeeFactory;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings_EpicsModule_AccessDeniedFactory;
import com.brivivel.android.app.data.reductor.meta.AccessSettings_EpicsModule_AccessGrantedFactory;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_CacheAppearanceFactory;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.data.reductor.meta.Briefcases_BriefcasesEpics_CacheBriefcasesFactory;
import com.brivivel.android.app.data.reductor.meta.Briefcases_BriefcasesEpics_SaveAddedBriefcaseFactory;
import com.brivivel.android.app.data.reductor.meta.Briefcases_BriefcasesEpics_SyncFactory;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks_Epics_BlockFactory;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks_Epics_IgnoreBlacklistProfilesFactory;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks_Epics_OnBlacklistUpdatedFactory;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks_Epics_OnGlobalClearFactory;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks_Epics_UnblockFactory;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks_Epics_UpdateIgnoredProfilesFactory;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks_Epics_UpdatedFactory;
import com.brivivel.android.app.data.reductor.meta.ChatPermissions;
import com.brivivel.android.app.data.reductor.meta.ChatPermissions_Epics_UpdateFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_ClearConversationFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_ConversationCreatedFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_ConversationRemovedFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_ConversationUpdatedFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_CreateFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_EditConversationFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_LeaveFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_OnConversationsListUpdatedFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_OnErrorFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_OnGlobalClearFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_ReloadFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_RemoveFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_SwitchConversationMuteFactory;
import com.brivivel.android.app.data.reductor.meta.Conversations_EpicsModule_UpdateConversationFactory;
import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.data.reductor.meta.FlavorAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.data.reductor.meta.MessageCaching;
import com.brivivel.android.app.data.reductor.meta.MessageCaching_Epics_OnGlobalClearFactory;
import com.brivivel.android.app.data.reductor.meta.MessageCaching_Epics_OnMessagesUpdatedFactory;
import com.brivivel.android.app.data.reductor.meta.MessageManagement;
import com.brivivel.android.app.data.reductor.meta.MessageManagement_Epics_EditFactory;
import com.brivivel.android.app.data.reductor.meta.MessageManagement_Epics_RemoveFactory;
import com.brivivel.android.app.data.reductor.meta.MessageManagement_Epics_SendFactory;
import com.brivivel.android.app.data.reductor.meta.Messages;
import com.brivivel.android.app.data.reductor.meta.Messages_Epics_ClearMessagesFactory;
import com.brivivel.android.app.data.reductor.meta.Messages_Epics_LoadNewMessagesFactory;
import com.brivivel.android.app.data.reductor.meta.Messages_Epics_LoadPreviousMessagesFactory;
import com.brivivel.android.app.data.reductor.meta.Messages_Epics_MarkActiveFactory;
import com.brivivel.android.app.data.reductor.meta.Messages_Epics_MarkReadFactory;
import com.brivivel.android.app.data.reductor.meta.Messages_Epics_ReloadFactory;
import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_ClearProfileFactory;
import com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_EnableSettingFactory;
import com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_ErrorProfileFactory;
import com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_ReloadFactory;
import com.brivivel.android.app.data.reductor.meta.UserProfile_EpicsModule_SaveProfileFactory;
import com.brivivel.android.app.fragments.AccessCodeFragment;
import com.brivivel.android.app.fragments.AccessCodeFragment_MembersInjector;
import com.brivivel.android.app.fragments.AdsGalleryFragment;
import com.brivivel.android.app.fragments.AdsGalleryFragment_MembersInjector;
import com.brivivel.android.app.fragments.ContactScanFragment;
import com.brivivel.android.app.fragments.ContactScanFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventsFragment;
import com.brivivel.android.app.fragments.EventsFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.EventsHomeFragment_MembersInjector;
import com.brivivel.android.app.fragments.EventsSearchFragment;
import com.brivivel.android.app.fragments.EventsSearchFragment_MembersInjector;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment_MembersInjector;
import com.brivivel.android.app.fragments.FeatureListBottomSheet;
import com.brivivel.android.app.fragments.FeatureListBottomSheet_MembersInjector;
import com.brivivel.android.app.fragments.FullscreenPhotoGalleryFragment;
import com.brivivel.android.app.fragments.FullscreenPhotoGalleryFragment_MembersInjector;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.LikesListFragment_MembersInjector;
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.MentionsFragment_MembersInjector;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.fragments.NotificationsFragment_MembersInjector;
import com.brivivel.android.app.fragments.PhotoDetailsFragment;
import com.brivivel.android.app.fragments.PhotoDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.PostDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.RatingFragment;
import com.brivivel.android.app.fragments.RatingFragment_MembersInjector;
import com.brivivel.android.app.fragments.RequestDemoFragment;
import com.brivivel.android.app.fragments.RequestDemoFragment_MembersInjector;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.TimeLineFragment_MembersInjector;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.WebViewFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment_MembersInjector;
import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment;
import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment_MembersInjector;
import com.brivivel.android.app.fragments.attendees.LeaderboardFragment;
import com.brivivel.android.app.fragments.attendees.LeaderboardFragment_MembersInjector;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesFragment_MembersInjector;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.chat.ChatDetailsFragment;
import com.brivivel.android.app.fragments.chat.ChatDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.chat.ChatFragment;
import com.brivivel.android.app.fragments.chat.ChatFragment_MembersInjector;
import com.brivivel.android.app.fragments.chat.ChatParticipantFragment;
import com.brivivel.android.app.fragments.chat.ChatParticipantFragment_MembersInjector;
import com.brivivel.android.app.fragments.chat.ConversationsFragment;
import com.brivivel.android.app.fragments.chat.ConversationsFragment_MembersInjector;
import com.brivivel.android.app.fragments.chat.CreateConversationFragment;
import com.brivivel.android.app.fragments.chat.CreateConversationFragment_MembersInjector;
import com.brivivel.android.app.fragments.chat.SelectParticipantsFragment;
import com.brivivel.android.app.fragments.chat.SelectParticipantsFragment_MembersInjector;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment_MembersInjector;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment;
import com.brivivel.android.app.fragments.create_post.SendMessageFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.fragments.event.EventCardFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.EventPasswordFragment;
import com.brivivel.android.app.fragments.event.EventPasswordFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.FindEventFragment;
import com.brivivel.android.app.fragments.event.FindEventFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.PhotoGalleryFragment;
import com.brivivel.android.app.fragments.event.PhotoGalleryFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.PhotoGridModalFragment;
import com.brivivel.android.app.fragments.event.PhotoGridModalFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.VideoGalleryFragment;
import com.brivivel.android.app.fragments.event.VideoGalleryFragment_MembersInjector;
import com.brivivel.android.app.fragments.event.VideoListModalFragment;
import com.brivivel.android.app.fragments.event.VideoListModalFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment;
import com.brivivel.android.app.fragments.guide.AboutDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.AboutListFragment;
import com.brivivel.android.app.fragments.guide.AboutListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.AboutSectionCollapsingToolbarFragment;
import com.brivivel.android.app.fragments.guide.AboutSectionCollapsingToolbarFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.ExhibitMapQueryFragment;
import com.brivivel.android.app.fragments.guide.ExhibitMapQueryFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.ExhibitorDetailsFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardGridFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.MapListFragment;
import com.brivivel.android.app.fragments.guide.MapListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment;
import com.brivivel.android.app.fragments.guide.NewsQueryFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.brivivel.android.app.fragments.guide.PlaceFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment;
import com.brivivel.android.app.fragments.guide.SponsorDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SponsoredPostsFragment;
import com.brivivel.android.app.fragments.guide.SponsoredPostsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.SponsorsFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.TweetDetailsFragment;
import com.brivivel.android.app.fragments.guide.TweetDetailsFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.TwitterQueryFragment;
import com.brivivel.android.app.fragments.guide.TwitterQueryFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersHelper;
import com.brivivel.android.app.fragments.maps.MapFeatureFragment;
import com.brivivel.android.app.fragments.maps.MapFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.AddTagFragment;
import com.brivivel.android.app.fragments.note.AddTagFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.fragments.note.NewNoteFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.fragments.note.NotesFragment_MembersInjector;
import com.brivivel.android.app.fragments.note.ViewNoteFragment;
import com.brivivel.android.app.fragments.note.ViewNoteFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailConfirmationFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment;
import com.brivivel.android.app.fragments.profile.ProfileVerificationFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment;
import com.brivivel.android.app.fragments.profile.ResetPasswordStep1Fragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment_MembersInjector;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController_Factory;
import com.brivivel.android.app.fragments.profiles.AttendeeInfoController_MembersInjector;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment_MembersInjector;
import com.brivivel.android.app.fragments.profiles.AttendeeSocialController;
import com.brivivel.android.app.fragments.profiles.AttendeeSocialController_Factory;
import com.brivivel.android.app.fragments.profiles.AttendeeSocialController_MembersInjector;
import com.brivivel.android.app.fragments.schedule.DayFragment;
import com.brivivel.android.app.fragments.schedule.DayFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment_MembersInjector;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment;
import com.brivivel.android.app.fragments.schedule.SessionPollsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment;
import com.brivivel.android.app.fragments.settings.DevicesManageFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.EditProfileFragment;
import com.brivivel.android.app.fragments.settings.EditProfileFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.UpdateProfileFragment;
import com.brivivel.android.app.fragments.settings.UpdateProfileFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment_MembersInjector;
import com.brivivel.android.app.gcm.AnnouncementHandlerImpl;
import com.brivivel.android.app.gcm.AnnouncementHandlerImpl_Factory;
import com.brivivel.android.app.gcm.ChatMessageHandlerImpl;
import com.brivivel.android.app.gcm.ChatMessageHandlerImpl_Factory;
import com.brivivel.android.app.gcm.GcmIntentService;
import com.brivivel.android.app.gcm.GcmIntentService_MembersInjector;
import com.brivivel.android.app.gcm.NotificationHandlerImpl;
import com.brivivel.android.app.gcm.NotificationHandlerImpl_Factory;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.ColorsPresenterImpl;
import com.brivivel.android.app.mvp.ColorsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.attendees.AttendeeHostPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeeHostPresenterImpl;
import com.brivivel.android.app.mvp.attendees.AttendeeHostPresenterImpl_Factory;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenterImpl;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenterImpl_Factory;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenterImpl;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenterImpl_Factory;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenterImpl;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenter;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.brivivel.android.app.mvp.chat.ChatPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChatPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenter;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenterImpl;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ConversationListPresenter;
import com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl;
import com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenter;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenterImpl;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenter;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenterImpl;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.EventCodePresenter;
import com.brivivel.android.app.mvp.events.EventPasswordPresenterImpl;
import com.brivivel.android.app.mvp.events.EventPasswordPresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.EventsLocalListPresenter;
import com.brivivel.android.app.mvp.events.EventsLocalListPresenterImpl;
import com.brivivel.android.app.mvp.events.EventsLocalListPresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.EventsPresenter;
import com.brivivel.android.app.mvp.events.EventsPresenterImpl;
import com.brivivel.android.app.mvp.events.EventsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.EventsSearchPresenter;
import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl;
import com.brivivel.android.app.mvp.events.EventsSearchPresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.FeaturePresenter;
import com.brivivel.android.app.mvp.events.FeaturePresenterImpl;
import com.brivivel.android.app.mvp.events.FeaturePresenterImpl_Factory;
import com.brivivel.android.app.mvp.events.FindEventPresenterImpl;
import com.brivivel.android.app.mvp.events.FindEventPresenterImpl_Factory;
import com.brivivel.android.app.mvp.help.RequestDemoPresenter;
import com.brivivel.android.app.mvp.help.RequestDemoPresenterImpl;
import com.brivivel.android.app.mvp.help.RequestDemoPresenterImpl_Factory;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenterImpl;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenterImpl_Factory;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl_MembersInjector;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl_Factory;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl_Factory;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.mvp.post.LikesListPresenterImpl;
import com.brivivel.android.app.mvp.post.LikesListPresenterImpl_Factory;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl_Factory;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl_Factory;
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenter;
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl;
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl_Factory;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl_Factory;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl_Factory;
import com.brivivel.android.app.mvp.timeline.PostActionPresenter;
import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl;
import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl_Factory;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper;
import com.brivivel.android.app.mvp.timeline.SocialActionHelper_MembersInjector;
import com.brivivel.android.app.persistance.AppPersisterImpl;
import com.brivivel.android.app.persistance.AppPersisterImpl_Factory;
import com.brivivel.android.app.persistance.AppStagePersisterImpl;
import com.brivivel.android.app.persistance.AppStagePersisterImpl_Factory;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.persistance.BriefcaseHelper_Factory;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.ReminderHelper_Factory;
import com.brivivel.android.app.providers.ReminderHelper_MembersInjector;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider_Factory;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider_Factory;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider_Factory;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider_Factory;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.ConversationsProvider_Factory;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider_Factory;
import com.brivivel.android.app.providers.datasets.MessagesProvider;
import com.brivivel.android.app.providers.datasets.MessagesProvider_Factory;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider_Factory;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.SponsorAdsReactiveDataset;
import com.brivivel.android.app.providers.datasets.SponsorAdsReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelinePollsReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.TimelineReactiveDataset;
import com.brivivel.android.app.providers.datasets.TimelineReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider_Factory;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider_Factory;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;
import com.brivivel.android.app.providers.retroapi.Rpcfit_Factory;
import com.brivivel.android.app.providers.retroapi.management.AccessManager;
import com.brivivel.android.app.providers.retroapi.management.AccessManager_Factory;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.providers.retroapi.management.RequestManager_Factory;
import com.brivivel.android.app.providers.retroapi.management.SessionManager;
import com.brivivel.android.app.providers.retroapi.management.SessionManager_Factory;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager_Factory;
import com.brivivel.android.app.providers.timeline.RecentAttendeeAgregator;
import com.brivivel.android.app.providers.timeline.RecentAttendeeAgregator_Factory;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator;
import com.brivivel.android.app.providers.timeline.TimeLineAgregator_Factory;
import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider;
import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider_Factory;
import com.brivivel.android.app.providers.timeline.TimeLineCustomItemsProvider_MembersInjector;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcApiClient_Factory;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.rpc.RpcHeaders_Factory;
import com.brivivel.android.app.ui.navigation.ContentDispatcher;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppMetadataHelper_Factory;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.FlowUtils_Factory;
import com.brivivel.android.app.utils.InsightsActivity;
import com.brivivel.android.app.utils.InsightsActivity_MembersInjector;
import com.brivivel.android.app.utils.helpers.EmailVerificationHelper;
import com.brivivel.android.app.utils.helpers.EmailVerificationHelper_Factory;
import com.brivivel.android.app.utils.helpers.LogoutHelper;
import com.brivivel.android.app.utils.helpers.LogoutHelper_MembersInjector;
import com.brivivel.android.app.utils.images.ImageStreamerFactory;
import com.brivivel.android.app.utils.images.ImageStreamerFactory_Factory;
import com.brivivel.android.app.utils.images.ImageUploader;
import com.brivivel.android.app.utils.images.ImageUploader_Factory;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.FollowBookmarkController_Factory;
import com.brivivel.android.app.widget.controller.GuideActionFabController;
import com.brivivel.android.app.widget.controller.GuideActionFabController_Factory;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.brivivel.android.app.widget.controller.RatingPanelController_Factory;
import com.brivivel.android.app.widget.controller.SessionReminderController;
import com.brivivel.android.app.widget.controller.SessionReminderController_Factory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Store;

import dagger.MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Root component; callers reach it only through builder(), since the constructor is private. Its
 * state is a set of provider fields filled once by initialize and not changed afterwards, so
 * dependency objects are made lazily, when a provider's get() runs through dispatcher(), a stage
 * component or one of the injectors.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * First entry of the global epic set. It takes only appReductorModule, so unlike most epics here
   * it needs neither the RPC API nor the persister.
   */
  private Provider<GlobalAppEpic> metaEpicProvider;

  /**
   * Adapter over the system component's context accessor; it caches nothing, so each get() asks
   * the system component again.
   */
  private Provider<Context> getAppContextProvider;

  /**
   * Unscoped app id: every get() calls AppModule again. It feeds shared preferences, RPC headers,
   * the single-app flag and, in stages, the event id, stage id, stage preferences and many
   * injectors.
   */
  private Provider<String> provideAppIdProvider;

  /**
   * Memoized with DoubleCheck, so the whole root component shares one SharedPreferences built from
   * the app context and app id; the persister, several datasets, push handlers and many screens
   * read it.
   */
  private Provider<SharedPreferences> provideAppSharedPrefsProvider;

  /**
   * Adapter over the system component's ObjectMapper accessor; unscoped, so each get() asks the
   * system component again.
   */
  private Provider<ObjectMapper> getObjectMapperProvider;

  /**
   * Unscoped factory for the concrete persister; it is consumed only through
   * providesPersisterProvider, which memoizes it.
   */
  private Provider<AppPersisterImpl> appPersisterImplProvider;

  /**
   * App-wide Persister: one memoized AppPersisterImpl. Profile, access, briefcase, appearance,
   * conversation, message, block and builder-event epics save through it, and each stage persister
   * is layered on top of it.
   */
  private Provider<Persister> providesPersisterProvider;

  /**
   * Adapter over the system component's OkHttp client; used by the RPC client and, in stages, by
   * image upload and streaming, map screens and email verification.
   */
  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * One RpcApiClient per root component, built from the OkHttp client and ObjectMapper; the root
   * request manager and every stage request manager send through it.
   */
  private Provider<RpcApiClient> rpcApiClientProvider;

  /**
   * Unscoped RpcHeaders built from the app id, so each consumer can receive its own instance.
   */
  private Provider<RpcHeaders> rpcHeadersProvider;

  /**
   * One SessionManager per root component, combining the app persister, the RPC client and
   * headers; access managers are built on it.
   */
  private Provider<SessionManager> sessionManagerProvider;

  /**
   * Holds the global store provider. During initialize it first holds a DelegateFactory and is
   * later overwritten with the memoized store provider; it is the only field here assigned twice.
   */
  private Provider<Store<GlobalAppState>> provideMetaStoreProvider;

  /**
   * Global state cursor. It keeps the DelegateFactory for the life of the component, so every
   * cursor built from it reaches the memoized store through one forwarding call.
   */
  private Provider<Cursor<GlobalAppState>> appStateCursorProvider;

  /**
   * Cursor over the access part of global state; the access manager reads it, and so do
   * MainActivity-style activities, the access code screen and the splash and login flows.
   */
  private Provider<Cursor<AccessSettings.State>> accessCursorProvider;

  /**
   * Unscoped; each get() builds a new AccessManager over the shared session manager and the access
   * cursor. The root request manager, every stage request manager and the image uploader take it.
   */
  private Provider<AccessManager> accessManagerProvider;

  /**
   * Unscoped root RequestManager; only the app-wide RpcApi consumes it, while stages build their
   * own memoized request manager.
   */
  private Provider<RequestManager> requestManagerProvider;

  /**
   * App-wide RpcApi, memoized. Every global epic that calls the server is given this one; stage
   * code uses the stage rpcApi instead.
   */
  private Provider<RpcApi> provideAppRpcApiProvider;

  /**
   * User profile reload epic. The numbered names below keep same-named epics apart:
   * reloadProvider2 is the conversations reload and reloadProvider3 the messages reload.
   */
  private Provider<GlobalAppEpic> reloadProvider;

  private Provider<GlobalAppEpic> saveProfileProvider;

  private Provider<GlobalAppEpic> enableSettingProvider;

  private Provider<GlobalAppEpic> errorProfileProvider;

  private Provider<GlobalAppEpic> clearProfileProvider;

  private Provider<GlobalAppEpic> accessGrantedProvider;

  private Provider<GlobalAppEpic> accessDeniedProvider;

  private Provider<GlobalAppEpic> saveAddedBriefcaseProvider;

  private Provider<GlobalAppEpic> syncProvider;

  private Provider<GlobalAppEpic> cacheBriefcasesProvider;

  private Provider<GlobalAppEpic> updateAppearanceProvider;

  private Provider<GlobalAppEpic> restoreFromCacheAppearanceProvider;

  private Provider<GlobalAppEpic> cacheAppearanceProvider;

  /**
   * Chat permissions update epic; not to be confused with updatedProvider, which belongs to the
   * chat blocks module.
   */
  private Provider<GlobalAppEpic> updateProvider;

  private Provider<GlobalAppEpic> reloadProvider2;

  private Provider<GlobalAppEpic> createProvider;

  private Provider<GlobalAppEpic> conversationCreatedProvider;

  private Provider<GlobalAppEpic> updateConversationProvider;

  private Provider<GlobalAppEpic> editConversationProvider;

  private Provider<GlobalAppEpic> conversationUpdatedProvider;

  /**
   * Conversation removal epic; removeProvider2 is the message removal epic from the message
   * management module.
   */
  private Provider<GlobalAppEpic> removeProvider;

  private Provider<GlobalAppEpic> leaveProvider;

  private Provider<GlobalAppEpic> conversationRemovedProvider;

  private Provider<GlobalAppEpic> switchConversationMuteProvider;

  private Provider<GlobalAppEpic> clearConversationProvider;

  private Provider<GlobalAppEpic> onErrorProvider;

  private Provider<GlobalAppEpic> onConversationsListUpdatedProvider;

  /**
   * Conversations global-clear epic; onGlobalClearProvider2 belongs to message caching and
   * onGlobalClearProvider3 to chat blocks.
   */
  private Provider<GlobalAppEpic> onGlobalClearProvider;

  private Provider<GlobalAppEpic> reloadProvider3;

  private Provider<GlobalAppEpic> loadPreviousMessagesProvider;

  private Provider<GlobalAppEpic> loadNewMessagesProvider;

  private Provider<GlobalAppEpic> clearMessagesProvider;

  private Provider<GlobalAppEpic> markReadProvider;

  private Provider<GlobalAppEpic> markActiveProvider;

  private Provider<GlobalAppEpic> sendProvider;

  private Provider<GlobalAppEpic> removeProvider2;

  private Provider<GlobalAppEpic> editProvider;

  private Provider<GlobalAppEpic> onMessagesUpdatedProvider;

  private Provider<GlobalAppEpic> onGlobalClearProvider2;

  private Provider<GlobalAppEpic> blockProvider;

  private Provider<GlobalAppEpic> unblockProvider;

  private Provider<GlobalAppEpic> updatedProvider;

  private Provider<GlobalAppEpic> updateIgnoredProfilesProvider;

  private Provider<GlobalAppEpic> ignoreBlacklistProfilesProvider;

  private Provider<GlobalAppEpic> onBlacklistUpdatedProvider;

  private Provider<GlobalAppEpic> onGlobalClearProvider3;

  private Provider<GlobalAppEpic> loadEventsProvider;

  private Provider<GlobalAppEpic> saveEventsProvider;

  private Provider<GlobalAppEpic> clearEventsProvider;

  /**
   * Global epic set handed to the store factory; it collects 50 single-element contributions and
   * no collection contributions.
   */
  private Provider<Set<GlobalAppEpic>> setOfGlobalAppEpicProvider;

  /**
   * Reducer for the flavor part of global state; the store factory receives it next to the epic
   * set and persister.
   */
  private Provider<FlavorAppStateReducer> provideFlavorAppStateReducerProvider;

  /**
   * The memoized store typed as Dispatcher. It points straight at the DoubleCheck provider, not at
   * the delegate; dispatcher() returns it and every stage dispatcher wraps it.
   */
  private Provider<Dispatcher> dispatcherProvider;

  /**
   * Unscoped metadata helper over the app context; a new instance on every get().
   */
  private Provider<AppMetadataHelper> appMetadataHelperProvider;

  /**
   * Unscoped single-app flag derived from the metadata helper; the stage event id and briefcase
   * event id depend on it.
   */
  private Provider<Boolean> provideIsSingleProvider;

  /**
   * Cursor over the user profile part of global state; each stage's UserProfileProvider reads it
   * with the root dispatcher.
   */
  private Provider<Cursor<UserProfile.State>> userProfileCursorProvider;

  /**
   * Adapter over the system component's commit Handler; the reactive datasets in stages receive
   * it.
   */
  private Provider<Handler> getCommitHandlerProvider;

  /**
   * Cursors over chat permissions, conversations, flavor state, chat blocks and messages, each
   * derived from the global cursor and so from the store; only stage code reads them.
   */
  private Provider<Cursor<ChatPermissions.State>> chatPermissionsCursorProvider;

  private Provider<Cursor<Conversations.State>> conversationsCursorProvider;

  private Provider<Cursor<FlavorAppState>> flavorAppStateCursorProvider;

  private Provider<Cursor<ChatBlocks.State>> chatBlocksCursorProvider;

  private Provider<Cursor<Messages.State>> messagesCursorProvider;

  /**
   * Private; only Builder.build() calls it, after every module field has a value.
   */
  private DaggerAppComponent(Builder builder) {
    // Checked only when JVM assertions are enabled; build() always passes itself, so the normal
    // path never trips it.
    assert builder != null;
    // All provider wiring happens here, before any accessor can run.
    initialize(builder);
  }

  /**
   * Entry point for the root component; at least appModule and systemComponent must be set before
   * build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires every root provider. A factory copies the provider fields it is given at create time, so
   * each assignment must come after the fields it reads; moving one earlier would hand a null
   * field to a factory. The store is the one loop: its epics need the RPC API, whose access
   * manager reads a cursor over the store, so the store is reached through a delegate until it
   * exists.
   */
  private void initialize(final Builder builder) {

    // Needs only its module, so it can be built before anything else.
    this.metaEpicProvider = AppReductorModule_MetaEpicFactory.create(builder.appReductorModule);

    // The context adapter is reused by preferences, appearance epics, the metadata helper and many
    // stage objects.
    this.getAppContextProvider = new AppContextProvider(builder.systemComponent);

    this.provideAppIdProvider = AppModule_ProvideAppIdFactory.create(builder.appModule);

    // Memoized, so preferences are built once from the context and app id on first request and
    // every later get() returns that same object.
    this.provideAppSharedPrefsProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppSharedPrefsFactory.create(
                builder.appModule, getAppContextProvider, provideAppIdProvider));

    this.getObjectMapperProvider = new ObjectMapperProvider(builder.systemComponent);

    // noOp() tells the factory to inject no fields after construction; the persister gets
    // everything through its constructor.
    this.appPersisterImplProvider =
        AppPersisterImpl_Factory.create(
            MembersInjectors.noOp(),
            provideAppSharedPrefsProvider,
            getObjectMapperProvider);

    // The raw cast lets the AppPersisterImpl provider serve as a Provider of Persister;
    // DoubleCheck keeps the first instance, so all callers share one persister.
    this.providesPersisterProvider =
        DoubleCheck.provider((Provider) appPersisterImplProvider);

    // Root OkHttp client adapter; stages reuse this field for images, maps and email verification.
    this.getOkHttpClientProvider = new OkHttpClientProvider(builder.systemComponent);

    // Memoized, so all RPC traffic shares one client; the OkHttp client and ObjectMapper are
    // fetched from the system component when it is first built.
    this.rpcApiClientProvider =
        DoubleCheck.provider(
            RpcApiClient_Factory.create(
                getOkHttpClientProvider, getObjectMapperProvider));

    // Unscoped, so the session manager, request managers and image uploader may each hold a
    // separate RpcHeaders instance.
    this.rpcHeadersProvider = RpcHeaders_Factory.create(provideAppIdProvider);

    // One session manager per root component; it takes the memoized persister, so session data is
    // stored through the same Persister as other app data.
    this.sessionManagerProvider =
        DoubleCheck.provider(
            SessionManager_Factory.create(
                providesPersisterProvider, rpcApiClientProvider, rpcHeadersProvider));

    // The store is needed by cursors it depends on, so a delegate stands in until it is built.
    this.provideMetaStoreProvider = new DelegateFactory<>();

    // The delegate is used as a Cursor of GlobalAppState, meaning the store object itself serves
    // as the global cursor. Nothing may call get() on it before setDelegatedProvider runs below,
    // or DelegateFactory throws IllegalStateException.
    this.appStateCursorProvider =
        (Provider) provideMetaStoreProvider;

    // First consumer of the delegate; this access cursor is what ties the store into the RPC chain
    // built next.
    this.accessCursorProvider =
        AppReductorModule_AccessCursorFactory.create(
            builder.appReductorModule, appStateCursorProvider);

    // Unscoped; each access manager combines the shared session manager with an access cursor over
    // the store.
    this.accessManagerProvider =
        AccessManager_Factory.create(sessionManagerProvider, accessCursorProvider);

    // Combines access, headers and the shared RPC client; not memoized, but its only consumer
    // below is.
    this.requestManagerProvider =
        RequestManager_Factory.create(
            accessManagerProvider, rpcHeadersProvider, rpcApiClientProvider);

    // App-wide RpcApi, built once from a request manager. Through access it depends on the store,
    // which is why the store cannot be built before the epics that use this API.
    this.provideAppRpcApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppRpcApiFactory.create(
                builder.appModule, requestManagerProvider));

    // Epics taking provideAppRpcApiProvider call the server; those taking
    // providesPersisterProvider write to or clear the app persister; those taking only their
    // module need neither.
    this.reloadProvider =
        UserProfile_EpicsModule_ReloadFactory.create(
            builder.epicsModule, provideAppRpcApiProvider);

    this.saveProfileProvider =
        UserProfile_EpicsModule_SaveProfileFactory.create(
            builder.epicsModule, providesPersisterProvider);

    this.enableSettingProvider =
        UserProfile_EpicsModule_EnableSettingFactory.create(
            builder.epicsModule, provideAppRpcApiProvider);

    this.errorProfileProvider =
        UserProfile_EpicsModule_ErrorProfileFactory.create(
            builder.epicsModule, providesPersisterProvider);

    this.clearProfileProvider =
        UserProfile_EpicsModule_ClearProfileFactory.create(
            builder.epicsModule, providesPersisterProvider);

    // Access granted and denied epics both persist through the app persister and share the
    // AccessSettings module held as epicsModule2.
    this.accessGrantedProvider =
        AccessSettings_EpicsModule_AccessGrantedFactory.create(
            builder.epicsModule2, providesPersisterProvider);

    this.accessDeniedProvider =
        AccessSettings_EpicsModule_AccessDeniedFactory.create(
            builder.epicsModule2, providesPersisterProvider);

    // Briefcase epics: saving an added briefcase and syncing call the server, while caching writes
    // through the persister; all use one briefcasesEpics module.
    this.saveAddedBriefcaseProvider =
        Briefcases_BriefcasesEpics_SaveAddedBriefcaseFactory.create(
            builder.briefcasesEpics, provideAppRpcApiProvider);

    this.syncProvider =
        Briefcases_BriefcasesEpics_SyncFactory.create(
            builder.briefcasesEpics, provideAppRpcApiProvider);

    this.cacheBriefcasesProvider =
        Briefcases_BriefcasesEpics_CacheBriefcasesFactory.create(
            builder.briefcasesEpics, providesPersisterProvider);

    // Appearance update and restore take the app context rather than the persister; only the
    // caching epic below persists.
    this.updateAppearanceProvider =
        AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory.create(
            builder.appearanceEpics, getAppContextProvider);

    this.restoreFromCacheAppearanceProvider =
        AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory.create(
            builder.appearanceEpics, getAppContextProvider);

    this.cacheAppearanceProvider =
        AppearanceSettings_AppearanceEpics_CacheAppearanceFactory.create(
            builder.appearanceEpics, providesPersisterProvider);

    // Chat permissions have a single epic, and it calls the server.
    this.updateProvider =
        ChatPermissions_Epics_UpdateFactory.create(
            builder.epics, provideAppRpcApiProvider);

    // Conversation epics all share epicsModule3. Those built from the module alone (created,
    // updated, removed, error and global clear) depend on neither the server nor the persister.
    this.reloadProvider2 =
        Conversations_EpicsModule_ReloadFactory.create(
            builder.epicsModule3, provideAppRpcApiProvider);

    this.createProvider =
        Conversations_EpicsModule_CreateFactory.create(
            builder.epicsModule3, provideAppRpcApiProvider);

    this.conversationCreatedProvider =
        Conversations_EpicsModule_ConversationCreatedFactory.create(
            builder.epicsModule3);

    this.updateConversationProvider =
        Conversations_EpicsModule_UpdateConversationFactory.create(
            builder.epicsModule3, provideAppRpcApiProvider);

    this.editConversationProvider =
        Conversations_EpicsModule_EditConversationFactory.create(
            builder.epicsModule3, provideAppRpcApiProvider);

    this.conversationUpdatedProvider =
        Conversations_EpicsModule_ConversationUpdatedFactory.create(
            builder.epicsModule3);

    this.removeProvider =
        Conversations_EpicsModule_RemoveFactory.create(
            builder.epicsModule3, provideAppRpcApiProvider);

    this.leaveProvider =
        Conversations_EpicsModule_LeaveFactory.create(
            builder.epicsModule3, provideAppRpcApiProvider);

    this.conversationRemovedProvider =
        Conversations_EpicsModule_ConversationRemovedFactory.create(
            builder.epicsModule3);

    this.switchConversationMuteProvider =
        Conversations_EpicsModule_SwitchConversationMuteFactory.create(
            builder.epicsModule3, provideAppRpcApiProvider);

    this.clearConversationProvider =
        Conversations_EpicsModule_ClearConversationFactory.create(
            builder.epicsModule3, provideAppRpcApiProvider);

    this.onErrorProvider =
        Conversations_EpicsModule_OnErrorFactory.create(builder.epicsModule3);

    // The only conversation epic that writes through the persister.
    this.onConversationsListUpdatedProvider =
        Conversations_EpicsModule_OnConversationsListUpdatedFactory.create(
            builder.epicsModule3, providesPersisterProvider);

    this.onGlobalClearProvider =
        Conversations_EpicsModule_OnGlobalClearFactory.create(builder.epicsModule3);

    // Message epics share epics2; markActive is the one that needs no RPC API.
    this.reloadProvider3 =
        Messages_Epics_ReloadFactory.create(builder.epics2, provideAppRpcApiProvider);

    this.loadPreviousMessagesProvider =
        Messages_Epics_LoadPreviousMessagesFactory.create(
            builder.epics2, provideAppRpcApiProvider);

    this.loadNewMessagesProvider =
        Messages_Epics_LoadNewMessagesFactory.create(
            builder.epics2, provideAppRpcApiProvider);

    this.clearMessagesProvider =
        Messages_Epics_ClearMessagesFactory.create(
            builder.epics2, provideAppRpcApiProvider);

    this.markReadProvider =
        Messages_Epics_MarkReadFactory.create(
            builder.epics2, provideAppRpcApiProvider);

    this.markActiveProvider =
        Messages_Epics_MarkActiveFactory.create(builder.epics2);

    // Send, remove and edit for messages share epics3 and the app RPC API.
    this.sendProvider =
        MessageManagement_Epics_SendFactory.create(
            builder.epics3, provideAppRpcApiProvider);

    this.removeProvider2 =
        MessageManagement_Epics_RemoveFactory.create(
            builder.epics3, provideAppRpcApiProvider);

    this.editProvider =
        MessageManagement_Epics_EditFactory.create(
            builder.epics3, provideAppRpcApiProvider);

    // Message caching epics share epics4 and both use the persister, one reacting to message
    // updates and one to a global clear.
    this.onMessagesUpdatedProvider =
        MessageCaching_Epics_OnMessagesUpdatedFactory.create(
            builder.epics4, providesPersisterProvider);

    this.onGlobalClearProvider2 =
        MessageCaching_Epics_OnGlobalClearFactory.create(
            builder.epics4, providesPersisterProvider);

    // Chat block epics share epics5: block and unblock call the server, the blacklist update epic
    // persists, and the rest need only the module.
    this.blockProvider =
        ChatBlocks_Epics_BlockFactory.create(
            builder.epics5, provideAppRpcApiProvider);

    this.unblockProvider =
        ChatBlocks_Epics_UnblockFactory.create(
            builder.epics5, provideAppRpcApiProvider);

    this.updatedProvider =
        ChatBlocks_Epics_UpdatedFactory.create(builder.epics5);

    this.updateIgnoredProfilesProvider =
        ChatBlocks_Epics_UpdateIgnoredProfilesFactory.create(builder.epics5);

    this.ignoreBlacklistProfilesProvider =
        ChatBlocks_Epics_IgnoreBlacklistProfilesFactory.create(builder.epics5);

    this.onBlacklistUpdatedProvider =
        ChatBlocks_Epics_OnBlacklistUpdatedFactory.create(
            builder.epics5, providesPersisterProvider);

    this.onGlobalClearProvider3 =
        ChatBlocks_Epics_OnGlobalClearFactory.create(builder.epics5);

    // Builder event epics: loading calls the server, saving and clearing use the persister.
    this.loadEventsProvider =
        BuilderEvents_EventsEpics_LoadEventsFactory.create(
            builder.eventsEpics, provideAppRpcApiProvider);

    this.saveEventsProvider =
        BuilderEvents_EventsEpics_SaveEventsFactory.create(
            builder.eventsEpics, providesPersisterProvider);

    this.clearEventsProvider =
        BuilderEvents_EventsEpics_ClearEventsFactory.create(
            builder.eventsEpics, providesPersisterProvider);

    // The first count passed to builder must equal the number of addProvider calls, here 50, and
    // the second the number of collection contributions, here 0. Each get() on the set calls every
    // epic provider again, and none is memoized, so every module method runs again on each call.
    this.setOfGlobalAppEpicProvider =
        SetFactory.<GlobalAppEpic>builder(50, 0)
            .addProvider(metaEpicProvider)
            .addProvider(reloadProvider)
            .addProvider(saveProfileProvider)
            .addProvider(enableSettingProvider)
            .addProvider(errorProfileProvider)
            .addProvider(clearProfileProvider)
            .addProvider(accessGrantedProvider)
            .addProvider(accessDeniedProvider)
            .addProvider(saveAddedBriefcaseProvider)
            .addProvider(syncProvider)
            .addProvider(cacheBriefcasesProvider)
            .addProvider(updateAppearanceProvider)
            .addProvider(restoreFromCacheAppearanceProvider)
            .addProvider(cacheAppearanceProvider)
            .addProvider(updateProvider)
            .addProvider(reloadProvider2)
            .addProvider(createProvider)
            .addProvider(conversationCreatedProvider)
            .addProvider(updateConversationProvider)
            .addProvider(editConversationProvider)
            .addProvider(conversationUpdatedProvider)
            .addProvider(removeProvider)
            .addProvider(leaveProvider)
            .addProvider(conversationRemovedProvider)
            .addProvider(switchConversationMuteProvider)
            .addProvider(clearConversationProvider)
            .addProvider(onErrorProvider)
            .addProvider(onConversationsListUpdatedProvider)
            .addProvider(onGlobalClearProvider)
            .addProvider(reloadProvider3)
            .addProvider(loadPreviousMessagesProvider)
            .addProvider(loadNewMessagesProvider)
            .addProvider(clearMessagesProvider)
            .addProvider(markReadProvider)
            .addProvider(markActiveProvider)
            .addProvider(sendProvider)
            .addProvider(removeProvider2)
            .addProvider(editProvider)
            .addProvider(onMessagesUpdatedProvider)
            .addProvider(onGlobalClearProvider2)
            .addProvider(blockProvider)
            .addProvider(unblockProvider)
            .addProvider(updatedProvider)
            .addProvider(updateIgnoredProfilesProvider)
            .addProvider(ignoreBlacklistProfilesProvider)
            .addProvider(onBlacklistUpdatedProvider)
            .addProvider(onGlobalClearProvider3)
            .addProvider(loadEventsProvider)
            .addProvider(saveEventsProvider)
            .addProvider(clearEventsProvider)
            .build();

    // Unscoped flavor reducer provider for the store factory.
    this.provideFlavorAppStateReducerProvider =
        FlavorAppReductorModule_ProvideFlavorAppStateReducerFactory.create(
            builder.flavorAppReductorModule);

    // Keeps a typed handle to the delegate, because the next statement overwrites
    // provideMetaStoreProvider and the delegate would otherwise be reachable only through the
    // cursors built from it.
    DelegateFactory<Store<GlobalAppState>> provideMetaStoreProviderDelegate =
        (DelegateFactory<Store<GlobalAppState>>) provideMetaStoreProvider;

    // The real store, memoized: one store per root component. Its factory receives the epic set,
    // the app persister and the flavor reducer; epics reach the store again through the
    // delegate-backed access cursor.
    this.provideMetaStoreProvider =
        DoubleCheck.provider(
            AppReductorModule_ProvideMetaStoreFactory.create(
                builder.appReductorModule,
                setOfGlobalAppEpicProvider,
                providesPersisterProvider,
                provideFlavorAppStateReducerProvider));

    // Closes the loop: from here on the delegate forwards get() to the memoized store.
    // DelegateFactory accepts this only once; a second call throws IllegalStateException.
    provideMetaStoreProviderDelegate.setDelegatedProvider(provideMetaStoreProvider);

    // Taken from the memoized provider rather than the delegate; both lead to the same store
    // instance.
    this.dispatcherProvider =
        (Provider) provideMetaStoreProvider;

    // Unscoped metadata helper; many stage injectors and presenters take it.
    this.appMetadataHelperProvider = AppMetadataHelper_Factory.create(getAppContextProvider);

    // Single-app flag derived from the metadata helper; read by stage ids and a few injectors.
    this.provideIsSingleProvider =
        AppModule_ProvideIsSingleFactory.create(builder.appModule, appMetadataHelperProvider);

    // The remaining cursors are derived after the store is in place; only stage code reads them.
    this.userProfileCursorProvider =
        AppReductorModule_UserProfileCursorFactory.create(
            builder.appReductorModule, appStateCursorProvider);

    // Commit handler for the reactive datasets in stages.
    this.getCommitHandlerProvider = new CommitHandlerProvider(builder.systemComponent);

    this.chatPermissionsCursorProvider =
        AppReductorModule_ChatPermissionsCursorFactory.create(
            builder.appReductorModule, appStateCursorProvider);

    this.conversationsCursorProvider =
        AppReductorModule_ConversationsCursorFactory.create(
            builder.appReductorModule, appStateCursorProvider);

    // The flavor state cursor comes from the flavor reductor module rather than AppReductorModule.
    this.flavorAppStateCursorProvider =
        FlavorAppReductorModule_FlavorAppStateCursorFactory.create(
            builder.flavorAppReductorModule, appStateCursorProvider);

    this.chatBlocksCursorProvider =
        AppReductorModule_ChatBlocksCursorFactory.create(
            builder.appReductorModule, appStateCursorProvider);

    this.messagesCursorProvider =
        AppReductorModule_MessagesCursorFactory.create(
            builder.appReductorModule, appStateCursorProvider);
  }

  /**
   * Returns the one store as a Dispatcher; the first call anywhere builds the store, and with it
   * the epic set and the RPC chain behind it.
   */
  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  /**
   * Each call builds a separate stage subcomponent with its own memoized objects, such as the
   * stage persister, preferences, request manager, RPC API and analytics helper, while every stage
   * shares the root store and app-wide singletons. Two stage components never share stage-scoped
   * instances, even if built from the same module.
   */
  @Override
  public AppStageComponent createAppStageComponent(AppStageModule module) {
    return new AppStageComponentImpl(module);
  }

  /**
   * Adapts the system component's context accessor to Provider so factories can take it; it stores
   * only the system component.
   */
  private static class AppContextProvider implements Provider<Context> {
    private final SystemComponent systemComponent;

    /**
     * Delegates to getAppContext(), so the null check runs on every call.
     */
    @Override
    public Context get() {
      return getAppContext();
    }

    AppContextProvider(SystemComponent systemComponent) {
      this.systemComponent = systemComponent;
    }

    /**
     * Throws NullPointerException with the given message if the system component returns null, so
     * null never reaches a factory.
     */
    public Context getAppContext() {
      return Preconditions.checkNotNull(
          systemComponent.getAppContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the ObjectMapper, with the null check on every get().
   */
  private static class ObjectMapperProvider implements Provider<ObjectMapper> {
    private final SystemComponent systemComponent;

    @Override
    public ObjectMapper get() {
      return getObjectMapper();
    }

    ObjectMapperProvider(SystemComponent systemComponent) {
      this.systemComponent = systemComponent;
    }

    public ObjectMapper getObjectMapper() {
      return Preconditions.checkNotNull(
          systemComponent.getObjectMapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the commit Handler, with the null check on every get().
   */
  private static class CommitHandlerProvider implements Provider<Handler> {
    private final SystemComponent systemComponent;

    @Override
    public Handler get() {
      return getCommitHandler();
    }

    CommitHandlerProvider(SystemComponent systemComponent) {
      this.systemComponent = systemComponent;
    }

    public Handler getCommitHandler() {
      return Preconditions.checkNotNull(
          systemComponent.getCommitHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter shape for the OkHttp client. Nothing here caches the client, so sharing one
   * client depends on the system component returning the same object.
   */
  private static class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final SystemComponent systemComponent;

    @Override
    public OkHttpClient get() {
      return getOkHttpClient();
    }

    OkHttpClientProvider(SystemComponent systemComponent) {
      this.systemComponent = systemComponent;
    }

    public OkHttpClient getOkHttpClient() {
      return Preconditions.checkNotNull(
          systemComponent.getOkHttpClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects module instances before building the root component. Setters reject null at once and
   * overwrite any earlier value; build() fills unset modules with new instances, except AppModule
   * and SystemComponent, which must be supplied.
   */
  public static final class Builder {
    private AppReductorModule appReductorModule;

    private AppModule appModule;

    /**
     * Numbered fields hold different module types that share a setter name: epicsModule is the
     * UserProfile module, epicsModule2 the AccessSettings one and epicsModule3 the Conversations
     * one.
     */
    private UserProfile.EpicsModule epicsModule;

    private AccessSettings.EpicsModule epicsModule2;

    private Briefcases.BriefcasesEpics briefcasesEpics;

    private AppearanceSettings.AppearanceEpics appearanceEpics;

    /**
     * epics is the ChatPermissions module; epics2 is Messages, epics3 MessageManagement, epics4
     * MessageCaching and epics5 ChatBlocks.
     */
    private ChatPermissions.Epics epics;

    private Conversations.EpicsModule epicsModule3;

    private Messages.Epics epics2;

    private MessageManagement.Epics epics3;

    private MessageCaching.Epics epics4;

    private ChatBlocks.Epics epics5;

    private BuilderEvents.EventsEpics eventsEpics;

    private FlavorAppReductorModule flavorAppReductorModule;

    /**
     * Supplies the context, ObjectMapper, commit handler and OkHttp client; it has no default.
     */
    private SystemComponent systemComponent;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {}

    /**
     * Fills defaults, then constructs the component. If both AppModule and SystemComponent are
     * missing, the AppModule error is the one thrown, because it is checked first.
     */
    public AppComponent build() {
      if (appReductorModule == null) {
        this.appReductorModule = new AppReductorModule();
      }
      // AppModule has no default; the app id, shared preferences, app RPC API and single-app flag
      // all come from it.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (epicsModule == null) {
        this.epicsModule = new UserProfile.EpicsModule();
      }
      if (epicsModule2 == null) {
        this.epicsModule2 = new AccessSettings.EpicsModule();
      }
      if (briefcasesEpics == null) {
        this.briefcasesEpics = new Briefcases.BriefcasesEpics();
      }
      if (appearanceEpics == null) {
        this.appearanceEpics = new AppearanceSettings.AppearanceEpics();
      }
      if (epics == null) {
        this.epics = new ChatPermissions.Epics();
      }
      if (epicsModule3 == null) {
        this.epicsModule3 = new Conversations.EpicsModule();
      }
      if (epics2 == null) {
        this.epics2 = new Messages.Epics();
      }
      if (epics3 == null) {
        this.epics3 = new MessageManagement.Epics();
      }
      if (epics4 == null) {
        this.epics4 = new MessageCaching.Epics();
      }
      if (epics5 == null) {
        this.epics5 = new ChatBlocks.Epics();
      }
      if (eventsEpics == null) {
        this.eventsEpics = new BuilderEvents.EventsEpics();
      }
      if (flavorAppReductorModule == null) {
        this.flavorAppReductorModule = new FlavorAppReductorModule();
      }
      // Checked last, after every defaultable module has been created.
      if (systemComponent == null) {
        throw new IllegalStateException(SystemComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads the builder only while constructing and does not keep it, so later
      // setter calls do not affect this component; calling build() again yields a second,
      // independent component over the same module objects.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException for a null module, so a bad value fails here rather
     * than in build().
     */
    public Builder appReductorModule(AppReductorModule appReductorModule) {
      this.appReductorModule = Preconditions.checkNotNull(appReductorModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The three epicsModule overloads are chosen by argument type: this one fills epicsModule, the
     * AccessSettings one epicsModule2 and the Conversations one epicsModule3.
     */
    public Builder epicsModule(UserProfile.EpicsModule epicsModule) {
      this.epicsModule = Preconditions.checkNotNull(epicsModule);
      return this;
    }

    public Builder epicsModule(AccessSettings.EpicsModule epicsModule) {
      this.epicsModule2 = Preconditions.checkNotNull(epicsModule);
      return this;
    }

    public Builder briefcasesEpics(Briefcases.BriefcasesEpics briefcasesEpics) {
      this.briefcasesEpics = Preconditions.checkNotNull(briefcasesEpics);
      return this;
    }

    public Builder appearanceEpics(AppearanceSettings.AppearanceEpics appearanceEpics) {
      this.appearanceEpics = Preconditions.checkNotNull(appearanceEpics);
      return this;
    }

    /**
     * The five epics overloads are chosen by argument type, each filling its own numbered field.
     */
    public Builder epics(ChatPermissions.Epics epics) {
      this.epics = Preconditions.checkNotNull(epics);
      return this;
    }

    public Builder epicsModule(Conversations.EpicsModule epicsModule) {
      this.epicsModule3 = Preconditions.checkNotNull(epicsModule);
      return this;
    }

    public Builder epics(Messages.Epics epics) {
      this.epics2 = Preconditions.checkNotNull(epics);
      return this;
    }

    public Builder epics(MessageManagement.Epics epics) {
      this.epics3 = Preconditions.checkNotNull(epics);
      return this;
    }

    public Builder epics(MessageCaching.Epics epics) {
      this.epics4 = Preconditions.checkNotNull(epics);
      return this;
    }

    public Builder epics(ChatBlocks.Epics epics) {
      this.epics5 = Preconditions.checkNotNull(epics);
      return this;
    }

    /**
     * Rejects null, then discards the module; no field stores a FlavorAppModule, so passing one
     * changes nothing.
     */
    @Deprecated
    public Builder flavorAppModule(FlavorAppModule flavorAppModule) {
      Preconditions.checkNotNull(flavorAppModule);
      return this;
    }

    public Builder flavorAppReductorModule(FlavorAppReductorModule flavorAppReductorModule) {
      this.flavorAppReductorModule = Preconditions.checkNotNull(flavorAppReductorModule);
      return this;
    }

    public Builder eventsEpics(BuilderEvents.EventsEpics eventsEpics) {
      this.eventsEpics = Preconditions.checkNotNull(eventsEpics);
      return this;
    }

    /**
     * Required; build() throws IllegalStateException if this was never called.
     */
    public Builder systemComponent(SystemComponent systemComponent) {
      this.systemComponent = Preconditions.checkNotNull(systemComponent);
      return this;
    }
  }

  /**
   * Stage subcomponent. As an inner class it reads root fields, such as the global cursor and root
   * dispatcher, directly; each instance owns its own modules and memoized providers.
   */
  private final class AppStageComponentImpl implements AppStageComponent {
    /**
     * The modules below are created in the constructor rather than passed in; only stageModule
     * comes from the caller.
     */
    private final ReductorModule reductorModule;

    private final AppStageModule stageModule;

    private final Attendees.EpicsModule attendeesEpicsModule;

    private final UserAttendee.EpicsModule userAttendeeEpicsModule;

    private final AppSettings.EpicsModule appSettingsEpicsModule;

    private final AppConfigs.EpicsModule appConfigsEpicsModule;

    private final Leaderboard.LeaderboardEpics leaderboardEpics;

    private final AppNavigation.EpicsModule appNavigationEpicsModule;

    private final FlavorAppStageModule flavorStageModule;

    /**
     * Stage dispatcher wrapping the root dispatcher with the app id and event id; unscoped.
     */
    private Provider<Dispatcher> stageDispatcher;

    /**
     * Briefcases cursor; unlike most stage cursors it derives from the root global cursor, not
     * from appStageStateCursor.
     */
    private Provider<Cursor<Briefcases.State>> briefcasesCursor;

    /**
     * Memoized per stage; stores into the root preferences and loads through the stage RPC API.
     */
    private Provider<NotificationsReactiveDataset> notificationsDataset;

    private Provider<NotificationHandlerImpl> notificationHandlerImpl;

    private Provider<AnnouncementHandlerImpl> announcementHandlerImpl;

    /**
     * Stage epic set returned by appStageEpics().
     */
    private Provider<Set<AppStageEpic>> appStageEpicsSet;

    private Provider<AppConfigsProvider> appConfigsProvider;

    private Provider<BadgeTagsReactiveDataset> badgeTagsDataset;

    private Provider<ConversationsProvider> conversationsProvider;

    /**
     * Unscoped event id; every get() asks stageModule again, using the single-app flag and app id.
     */
    private Provider<String> eventId;

    private Provider<BriefcaseHelper> briefcaseHelper;

    /**
     * Stage id and briefcase event id are memoized, so their first computed values hold for the
     * life of the stage.
     */
    private Provider<String> appStageId;

    private Provider<String> briefcaseEventId;

    /**
     * Stage SharedPreferences, memoized per stage and separate from the root preferences.
     */
    private Provider<SharedPreferences> stagePreferences;

    private Provider<AppStagePersisterImpl> appStagePersisterImpl;

    /**
     * Stage persister: a memoized AppStagePersisterImpl layered over the root persister.
     */
    private Provider<Persister> stagePersister;

    private MembersInjector<KeenHelper> keenHelperInjector;

    /**
     * One analytics helper per stage.
     */
    private Provider<KeenHelper> keenHelper;

    /**
     * Stage view of global state; most stage cursors derive from it.
     */
    private Provider<Cursor<AppStageState>> appStageStateCursor;

    private Provider<Cursor<AppConfigs.State>> appConfigCursor;

    private Provider<AppSettingsProvider> appSettingsProvider;

    private Provider<Cursor<AppearanceSettings.State>> appearanceCursor;

    private Provider<Cursor<AppearanceSettings.Colors>> colorsCursor;

    /**
     * Unscoped; each get() asks the flavor stage module for a ContentDispatcher again.
     */
    private Provider<ContentDispatcher> contentDispatcherProvider;

    /**
     * Stage request manager, memoized per stage and separate from the root one, though built from
     * the same access manager, headers and client providers.
     */
    private Provider<RequestManager> requestManager;

    private Provider<Rpcfit> rpcfit;

    /**
     * One RpcApi per stage.
     */
    private Provider<RpcApi> rpcApi;

    private Provider<NavigationProvider> navigationProvider;

    private Provider<UserProfileProvider> userProfileProvider;

    private Provider<Cursor<Attendees.State>> attendeesCursor;

    private Provider<Cursor<AppNavigation.State>> navigationCursor;

    private Provider<EventsProvider> eventsProvider;

    private Provider<NotificationsListPresenterImpl> notificationsListPresenterImpl;

    /**
     * Interface-typed alias of the impl provider; every presenter pair below follows this pattern,
     * so each get() still builds a new impl.
     */
    private Provider<NotificationsListPresenter> notificationsListPresenter;

    private Provider<ChatMessageHandlerImpl> chatMessageHandlerImpl;

    private Provider<MessagesProvider> messagesProvider;

    /**
     * Stage epics: those taking rpcApi call the server for this stage, those taking stagePersister
     * cache per stage.
     */
    private Provider<AppStageEpic> reloadAttendeesEpic;

    private Provider<AppStageEpic> reloadAvailableFiltersEpic;

    private Provider<AppStageEpic> loadMoreAttendeesEpic;

    private Provider<AppStageEpic> cacheAttendeesEpic;

    private Provider<AppStageEpic> restoreAttendeesFromCacheEpic;

    private Provider<AppStageEpic> reloadAttendeeEpic;

    private Provider<AppStageEpic> saveAttendeeEpic;

    private Provider<AppStageEpic> clearAttendeeEpic;

    private Provider<AppStageEpic> reloadAppSettingsEpic;

    private Provider<AppStageEpic> cacheAppSettingsEpic;

    private Provider<AppStageEpic> reloadAppConfigsEpic;

    private Provider<AppStageEpic> cacheAppConfigsEpic;

    private Provider<AppStageEpic> reloadLeaderboardEpic;

    private Provider<AppStageEpic> cacheNavigationSelectionEpic;

    private MembersInjector<AboutListFragment> aboutListFragmentMembersInjector;

    private Provider<NotificationsPresenterImpl> notificationsPresenterImpl;

    private Provider<NotificationsPresenter> notificationsPresenter;

    /**
     * Unscoped flow helper; screens, presenters and the signup flow take it.
     */
    private Provider<FlowUtils> flowUtils;

    private Provider<Cursor<UserAttendee.State>> userAttendeeCursor;

    private Provider<UserAttendeeProvider> userAttendeeProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<DetailsActivity> detailsActivityMembersInjector;

    private MembersInjector<GuideActivity> guideActivityMembersInjector;

    private MembersInjector<DetailsGuideActivity> detailsGuideActivityMembersInjector;

    /**
     * Unscoped bookmark controller; every consumer gets its own.
     */
    private Provider<FollowBookmarkController> followBookmarkController;

    private MembersInjector<SpeakersFragment> speakersFragmentMembersInjector;

    private MembersInjector<SponsorsFragment> sponsorsFragmentMembersInjector;

    private Provider<Cursor<Leaderboard.State>> leaderboardCursor;

    private Provider<AttendeesProvider> attendeesProvider;

    private Provider<AttendeesPresenterImpl> attendeesPresenterImpl;

    private Provider<AttendeesPresenter> attendeesPresenter;

    private MembersInjector<AttendeeFragment> attendeeFragmentMembersInjector;

    private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;

    private Provider<ConversationListPresenterImpl> conversationListPresenterImpl;

    private Provider<ConversationListPresenter> conversationListPresenter;

    private MembersInjector<ConversationsFragment> conversationsFragmentMembersInjector;

    /**
     * Hub settings cursor, a narrower view of the settings cursor.
     */
    private Provider<Cursor<HubSettings>> hubSettingsCursor;

    private Provider<ConversationsBlocksProvider> conversationsBlocksProvider;

    private Provider<AttendeeSearchPresenterImpl> attendeeSearchPresenterImpl;

    private Provider<AttendeeSearchPresenter> attendeeSearchPresenter;

    private Provider<ParticipantChipsPresenterImpl> participantChipsPresenterImpl;

    private Provider<ParticipantChipsPresenter> participantChipsPresenter;

    private Provider<EventBlocksPresenterImpl> eventBlocksPresenterImpl;

    private Provider<EventBlocksPresenter> eventBlocksPresenter;

    private MembersInjector<SelectParticipantsFragment> selectParticipantsFragmentMembersInjector;

    private Provider<ConversationCreatePresenterImpl> conversationCreatePresenterImpl;

    private Provider<ConversationCreatePresenter> conversationCreatePresenter;

    private MembersInjector<CreateConversationFragment> createConversationFragmentMembersInjector;

    private Provider<ChatPresenterImpl> chatPresenterImpl;

    private Provider<ChatPresenter> chatPresenter;

    private Provider<ChatBlocksPresenterImpl> chatBlocksPresenterImpl;

    private Provider<ChatBlocksPresenter> chatBlocksPresenter;

    private MembersInjector<ChatFragment> chatFragmentMembersInjector;

    private Provider<ColorsPresenterImpl> colorsPresenterImpl;

    private Provider<ColorsPresenter> colorsPresenter;

    private Provider<ChatParticipantPresenterImpl> chatParticipantPresenterImpl;

    private Provider<ChatParticipantPresenter> chatParticipantPresenter;

    private MembersInjector<ChatParticipantFragment> chatParticipantFragmentMembersInjector;

    /**
     * Profile dataset, memoized per stage.
     */
    private Provider<ProfileReactiveDataset> profileDataset;

    /**
     * Timeline dataset, memoized per stage.
     */
    private Provider<TimelineReactiveDataset> timelineDataset;

    private Provider<ImageStreamerFactory> imageStreamerFactory;

    private Provider<ImageUploader> imageUploader;

    private Provider<LocalTimelineManager> localTimelineManager;

    private MembersInjector<SendMessageFragment> sendMessageFragmentMembersInjector;

    /**
     * Polls dataset; unscoped, unlike the other timeline datasets.
     */
    private Provider<TimelinePollsReactiveDataset> timelinePollsDataset;

    private Provider<SponsorAdsReactiveDataset> sponsorAdsDataset;

    private Provider<RecentAttendeeAgregator> recentAttendeeAgregator;

    private Provider<TimeLineAgregator> timeLineAgregator;

    private MembersInjector<TimeLineCustomItemsProvider> timeLineCustomItemsProviderMembersInjector;

    /**
     * Built by a factory that constructs the object and then runs the injector above it.
     */
    private Provider<TimeLineCustomItemsProvider> timeLineCustomItemsProvider;

    private MembersInjector<TimeLineFragment> timeLineFragmentMembersInjector;

    private MembersInjector<PostDetailsFragment> postDetailsFragmentMembersInjector;

    private MembersInjector<PhotoDetailsFragment> photoDetailsFragmentMembersInjector;

    private MembersInjector<NewsQueryFragment> newsQueryFragmentMembersInjector;

    private MembersInjector<ExhibitorsFragment> exhibitorsFragmentMembersInjector;

    private MembersInjector<ModalEventActivity> modalEventActivityMembersInjector;

    private Provider<RequestDemoPresenterImpl> requestDemoPresenterImpl;

    private Provider<RequestDemoPresenter> requestDemoPresenter;

    private MembersInjector<RequestDemoFragment> requestDemoFragmentMembersInjector;

    private MembersInjector<AppSettingsFragment> appSettingsFragmentMembersInjector;

    private MembersInjector<DevicesManageFragment> devicesManageFragmentMembersInjector;

    private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;

    private MembersInjector<FavoritesNotesPagerFragment> favoritesNotesPagerFragmentMembersInjector;

    private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;

    private MembersInjector<FavoritesNotesByEventFragment> favoritesNotesByEventFragmentMembersInjector;

    private MembersInjector<NotesFragment> notesFragmentMembersInjector;

    private MembersInjector<MapListFragment> mapListFragmentMembersInjector;

    private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector;

    private Provider<Cursor<AppSettings.State>> settingsCursor;

    private Provider<ProfileEditingPresenterImpl> profileEditingPresenterImpl;

    private Provider<ProfileEditingPresenter> profileEditingPresenter;

    private Provider<ProfileSocialNetworksPresenterImpl> profileSocialNetworksPresenterImpl;

    private Provider<ProfileSocialNetworksPresenter> profileSocialNetworksPresenter;

    private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

    private MembersInjector<UpdateProfileFragment> updateProfileFragmentMembersInjector;

    private MembersInjector<GuideDashboardFragment> guideDashboardFragmentMembersInjector;

    private MembersInjector<GuideDashboardGridFragment> guideDashboardGridFragmentMembersInjector;

    private MembersInjector<WebViewFeatureFragment> webViewFeatureFragmentMembersInjector;

    private MembersInjector<GuideDashboardListFragment> guideDashboardListFragmentMembersInjector;

    private MembersInjector<ResetPasswordStep1Fragment> resetPasswordStep1FragmentMembersInjector;

    private Provider<GlobalSearchPresenterImpl> globalSearchPresenterImpl;

    private Provider<GlobalSearchPresenter> globalSearchPresenter;

    private MembersInjector<SearchFragment> searchFragmentMembersInjector;

    private MembersInjector<ScheduleFilteredListFragment> scheduleFilteredListFragmentMembersInjector;

    private Provider<GuideActionFabController> guideActionFabController;

    private Provider<RatingPanelController> ratingPanelController;

    private MembersInjector<ExhibitorDetailsFragment> exhibitorDetailsFragmentMembersInjector;

    private MembersInjector<ExhibitMapQueryFragment> exhibitMapQueryFragmentMembersInjector;

    private MembersInjector<EditMessageFragment> editMessageFragmentMembersInjector;

    private Provider<LikesListPresenterImpl> likesListPresenterImpl;

    private Provider<LikesListPresenter> likesListPresenter;

    private MembersInjector<LikesListFragment> likesListFragmentMembersInjector;

    private MembersInjector<SessionPollsFragment> sessionPollsFragmentMembersInjector;

    private MembersInjector<TimeLineAdapter> timeLineAdapterMembersInjector;

    private Provider<MentionAttendeesPresenterImpl> mentionAttendeesPresenterImpl;

    private Provider<MentionAttendeesPresenter> mentionAttendeesPresenter;

    private MembersInjector<MentionsFragment> mentionsFragmentMembersInjector;

    private MembersInjector<TwitterQueryFragment> twitterQueryFragmentMembersInjector;

    private MembersInjector<AdsGalleryFragment> adsGalleryFragmentMembersInjector;

    private Provider<CredentialsModificationPresenterImpl> credentialsModificationPresenterImpl;

    private Provider<CredentialsModificationPresenter> credentialsModificationPresenter;

    private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;

    private MembersInjector<AttendeeInfoController> attendeeInfoControllerMembersInjector;

    private Provider<AttendeeInfoController> attendeeInfoController;

    private MembersInjector<AttendeeSocialController> attendeeSocialControllerMembersInjector;

    private Provider<AttendeeSocialController> attendeeSocialController;

    private MembersInjector<AttendeeProfileFragment> attendeeProfileFragmentMembersInjector;

    private MembersInjector<AddTagFragment> addTagFragmentMembersInjector;

    private MembersInjector<NewNoteFragment> newNoteFragmentMembersInjector;

    private MembersInjector<ViewNoteFragment> viewNoteFragmentMembersInjector;

    private MembersInjector<LogoutActivity> logoutActivityMembersInjector;

    private MembersInjector<RatingFragment> ratingFragmentMembersInjector;

    private MembersInjector<SessionFragment> sessionFragmentMembersInjector;

    private MembersInjector<DayFragment> dayFragmentMembersInjector;

    private MembersInjector<SpeakerDetailsFragment> speakerDetailsFragmentMembersInjector;

    private MembersInjector<SponsorDetailsFragment> sponsorDetailsFragmentMembersInjector;

    private MembersInjector<AttendeeFilteredListFragment> attendeeFilteredListFragmentMembersInjector;

    private MembersInjector<ModalActivity> modalActivityMembersInjector;

    private MembersInjector<MapsFilteredListFragment> mapsFilteredListFragmentMembersInjector;

    private MembersInjector<SchedulePagerFragment> schedulePagerFragmentMembersInjector;

    private MembersInjector<PlaceFragment> placeFragmentMembersInjector;

    private MembersInjector<FullScreenActivity> fullScreenActivityMembersInjector;

    private MembersInjector<InteractiveMapFragment> interactiveMapFragmentMembersInjector;

    private MembersInjector<AccessCodeFragment> accessCodeFragmentMembersInjector;

    private MembersInjector<SingleActivity> singleActivityMembersInjector;

    private MembersInjector<ContactScanFragment> contactScanFragmentMembersInjector;

    private MembersInjector<TweetDetailsFragment> tweetDetailsFragmentMembersInjector;

    private MembersInjector<InteractiveMapFeatureFragment> interactiveMapFeatureFragmentMembersInjector;

    private MembersInjector<InsightsActivity> insightsActivityMembersInjector;

    private MembersInjector<SponsoredPostsFragment> sponsoredPostsFragmentMembersInjector;

    private MembersInjector<MapFeatureFragment> mapFeatureFragmentMembersInjector;

    private Provider<FindEventPresenterImpl> findEventPresenterImpl;

    private Provider<EventCodePresenter.FindEventPresenter> findEventPresenter;

    private MembersInjector<FindEventFragment> findEventFragmentMembersInjector;

    private MembersInjector<AttendeeFilterFragment> attendeeFilterFragmentMembersInjector;

    private Provider<AttendeeHostPresenterImpl> attendeeHostPresenterImpl;

    private Provider<AttendeeHostPresenter> attendeeHostPresenter;

    private MembersInjector<AttendeesHostFragment> attendeesHostFragmentMembersInjector;

    private Provider<LeaderboardPresenterImpl> leaderboardPresenterImpl;

    private Provider<LeaderboardPresenter> leaderboardPresenter;

    private MembersInjector<LeaderboardFragment> leaderboardFragmentMembersInjector;

    private Provider<MenuNavigationPresenterImpl> menuNavigationPresenterImpl;

    private Provider<MenuNavigationPresenter> menuNavigationPresenter;

    private MembersInjector<MenuNavigationEventsPresenterImpl> menuNavigationEventsPresenterImplMembersInjector;

    /**
     * Built by a factory that takes configs by constructor and then runs the field injector above
     * it.
     */
    private Provider<MenuNavigationEventsPresenterImpl> menuNavigationEventsPresenterImpl;

    private Provider<MenuNavigationEventsPresenter> menuNavigationEventsPresenter;

    private Provider<MenuHeaderPresenterImpl> menuHeaderPresenterImpl;

    private Provider<MenuHeaderPresenter> menuHeaderPresenter;

    private MembersInjector<NavigationFragment> navigationFragmentMembersInjector;

    private Provider<EventPasswordPresenterImpl> eventPasswordPresenterImpl;

    private Provider<EventCodePresenter.EventPasswordPresenter> eventPasswordPresenter;

    private MembersInjector<EventPasswordFragment> eventPasswordFragmentMembersInjector;

    private Provider<EventCardPresenterImpl> eventCardPresenterImpl;

    private Provider<EventCardPresenter> eventCardPresenter;

    private MembersInjector<EventCardFragment> eventCardFragmentMembersInjector;

    private Provider<FeaturePresenterImpl> featurePresenterImpl;

    private Provider<FeaturePresenter> featurePresenter;

    private MembersInjector<FeatureListBottomSheet> featureListBottomSheetMembersInjector;

    private MembersInjector<AboutDetailsFragment> aboutDetailsFragmentMembersInjector;

    private MembersInjector<AboutSectionCollapsingToolbarFragment> aboutSectionCollapsingToolbarFragmentMembersInjector;

    private Provider<PostActionPresenterImpl> postActionPresenterImpl;

    private Provider<PostActionPresenter> postActionPresenter;

    private MembersInjector<SocialActionHelper> socialActionHelperMembersInjector;

    private MembersInjector<LogoutHelper> logoutHelperMembersInjector;

    private MembersInjector<VideoGalleryFragment> videoGalleryFragmentMembersInjector;

    private MembersInjector<PhotoGalleryFragment> photoGalleryFragmentMembersInjector;

    private MembersInjector<PhotoGridModalFragment> photoGridModalFragmentMembersInjector;

    private MembersInjector<VideoListModalFragment> videoListModalFragmentMembersInjector;

    private MembersInjector<FullscreenPhotoGalleryFragment> fullscreenPhotoGalleryFragmentMembersInjector;

    private Provider<EmailVerificationPresenterImpl> emailVerificationPresenterImpl;

    private Provider<EmailVerificationPresenter> emailVerificationPresenter;

    /**
     * Unscoped email verification helper.
     */
    private Provider<EmailVerificationHelper> emailVerificationHelperProvider;

    private MembersInjector<EmailVerificationActivity> emailVerificationActivityMembersInjector;

    private Provider<ChatDetailsPresenterImpl> chatDetailsPresenterImpl;

    private Provider<ChatDetailsPresenter> chatDetailsPresenter;

    private MembersInjector<ChatDetailsFragment> chatDetailsFragmentMembersInjector;

    /**
     * Unscoped ReminderHelper; each get() constructs one and runs reminderHelperMembersInjector on
     * it.
     */
    private Provider<ReminderHelper> reminderHelperProvider;

    private MembersInjector<ReminderHelper> reminderHelperMembersInjector;

    /**
     * Unscoped session reminder controller.
     */
    private Provider<SessionReminderController> sessionReminderController;

    /**
     * Creates the stage's own module instances, then wires its providers.
     */
    private AppStageComponentImpl(AppStageModule stageModule) {

      // A fresh ReductorModule per stage, so cursor factories of different stages never share a
      // module instance.
      this.reductorModule = new ReductorModule();

      // Rejects a null module with NullPointerException before any wiring.
      this.stageModule = Preconditions.checkNotNull(stageModule);

      this.attendeesEpicsModule = new Attendees.EpicsModule();

      this.userAttendeeEpicsModule = new UserAttendee.EpicsModule();

      this.appSettingsEpicsModule = new AppSettings.EpicsModule();

      this.appConfigsEpicsModule = new AppConfigs.EpicsModule();

      this.leaderboardEpics = new Leaderboard.LeaderboardEpics();

      this.appNavigationEpicsModule = new AppNavigation.EpicsModule();

      // Flavor stage module, used only for the content dispatcher.
      this.flavorStageModule = new FlavorAppStageModule();

      initialize(stageModule);
    }

    /**
     * Wires stage providers. As in the root, each field is assigned before any factory that reads
     * it; moving an assignment above its inputs would hand a null field to a factory.
     */
    private void initialize(final AppStageModule stageModule) {

      // Uses the root global cursor, reached through the enclosing instance without a qualifier.
      this.briefcasesCursor =
          ReductorModule_BriefcasesCursorFactory.create(
              reductorModule, appStateCursorProvider);

      // Unscoped: every get() asks stageModule again, passing the single-app flag and app id.
      this.eventId =
          AppStageModule_ProvideEventIdFactory.create(
              stageModule,
              DaggerAppComponent.this.provideIsSingleProvider,
              DaggerAppComponent.this.provideAppIdProvider);

      // Objects that dispatch for this stage take this dispatcher instead of the root one; it is
      // built from the app id, event id and root dispatcher.
      this.stageDispatcher =
          ReductorModule_ProvideDispatcherFactory.create(
              reductorModule,
              DaggerAppComponent.this.provideAppIdProvider,
              eventId,
              DaggerAppComponent.this.dispatcherProvider);

      // One BriefcaseHelper per stage, reading briefcases from global state and dispatching
      // through the stage dispatcher.
      this.briefcaseHelper =
          DoubleCheck.provider(
              BriefcaseHelper_Factory.create(
                  briefcasesCursor,
                  stageDispatcher,
                  DaggerAppComponent.this.appMetadataHelperProvider));

      // Memoized, so the stage id is computed once per stage from stageModule and the app id.
      this.appStageId =
          DoubleCheck.provider(
              AppStageModule_ProvideAppStageIdFactory.create(
                  stageModule,
                  DaggerAppComponent.this.provideAppIdProvider));

      // Memoized briefcase event id, computed once from the stage id, app id and single-app flag;
      // reminder, bookmark, favorites, notes and rating code reads it.
      this.briefcaseEventId =
          DoubleCheck.provider(
              AppStageModule_ProvideBriefcaseEventIdFactory.create(
                  stageModule,
                  appStageId,
                  DaggerAppComponent.this.provideAppIdProvider,
                  DaggerAppComponent.this.provideIsSingleProvider));

      // Memoized per stage; stageModule builds these preferences from the context and app id,
      // separate from the root preferences.
      this.stagePreferences =
          DoubleCheck.provider(
              AppStageModule_ProvidePreferencesFactory.create(
                  stageModule,
                  DaggerAppComponent.this.getAppContextProvider,
                  DaggerAppComponent.this.provideAppIdProvider));

      // Layers the stage persister over the root persister, stage preferences, ObjectMapper,
      // context, app id and event id; noOp() means no field injection after construction.
      this.appStagePersisterImpl =
          AppStagePersisterImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.providesPersisterProvider,
              stagePreferences,
              DaggerAppComponent.this.getObjectMapperProvider,
              DaggerAppComponent.this.getAppContextProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              eventId);

      // Raw cast as in the root: the memoized impl is handed out wherever this stage asks for a
      // Persister, and getPersister() returns it.
      this.stagePersister =
          DoubleCheck.provider((Provider) appStagePersisterImpl);

      // Field injector that sets the event id and stage persister on a KeenHelper.
      this.keenHelperInjector =
          KeenHelper_MembersInjector.create(
              eventId,
              stagePersister);

      // One KeenHelper per stage: the factory constructs it with the app id and then runs the
      // injector above, so the event id and persister are set before anyone receives it.
      this.keenHelper =
          DoubleCheck.provider(
              KeenHelper_Factory.create(
                  keenHelperInjector,
                  DaggerAppComponent.this.provideAppIdProvider));

      // Built from the app id, event id and global cursor; the config, navigation, settings,
      // attendee, user attendee and leaderboard cursors derive from it.
      this.appStageStateCursor =
          ReductorModule_ProvideAppStateCursorFactory.create(
              reductorModule,
              DaggerAppComponent.this.provideAppIdProvider,
              eventId,
              DaggerAppComponent.this.appStateCursorProvider);

      // App configs cursor derived from stage state; the reminder helper, detail screens and
      // search read it.
      this.appConfigCursor =
          ReductorModule_AppConfigCursorFactory.create(
              reductorModule, appStageStateCursor);

      // ReminderHelper receives these five values by field injection: both stage cursors, the
      // briefcase event id, the root context and the app id.
      this.reminderHelperMembersInjector =
          ReminderHelper_MembersInjector.create(
              appConfigCursor,
              briefcasesCursor,
              DaggerAppComponent.this.getAppContextProvider,
              briefcaseEventId,
              DaggerAppComponent.this.provideAppIdProvider);

      // Unscoped: each get() constructs a ReminderHelper and runs the injector on it.
      this.reminderHelperProvider =
          ReminderHelper_Factory.create(reminderHelperMembersInjector);

      // Unscoped; combines the stage's memoized briefcase helper, briefcase event id and analytics
      // helper with a new ReminderHelper each time.
      this.sessionReminderController =
          SessionReminderController_Factory.create(
              briefcaseHelper, briefcaseEventId, keenHelper, reminderHelperProvider);

      // Unscoped; pairs the stage dispatcher with the app configs cursor.
      this.appConfigsProvider =
          AppConfigsProvider_Factory.create(
              stageDispatcher, appConfigCursor);

      this.navigationCursor =
          ReductorModule_NavigationCursorFactory.create(
              reductorModule, appStageStateCursor);

      this.settingsCursor =
          ReductorModule_SettingsCursorFactory.create(
              reductorModule, appStageStateCursor);

      // Receives its own AppConfigsProvider instance, because that provider is unscoped.
      this.appSettingsProvider =
          AppSettingsProvider_Factory.create(
              stageDispatcher, settingsCursor, appConfigsProvider);

      // Receives config providers twice, once directly and once inside AppSettingsProvider, so it
      // ends up with two separate config provider objects.
      this.navigationProvider =
          NavigationProvider_Factory.create(
              DaggerAppComponent.this.getAppContextProvider,
              stageDispatcher,
              navigationCursor,
              appConfigsProvider,
              appSettingsProvider);

      this.userAttendeeCursor =
          ReductorModule_UserAttendeeCursorFactory.create(
              reductorModule, appStageStateCursor);

      // User attendee provider over the stage dispatcher and the user attendee cursor.
      this.userAttendeeProvider =
          UserAttendeeProvider_Factory.create(
              stageDispatcher, userAttendeeCursor);

      // Uses the root dispatcher and root profile cursor, not the stage ones, so profile actions
      // go straight to the store.
      this.userProfileProvider =
          UserProfileProvider_Factory.create(
              DaggerAppComponent.this.dispatcherProvider,
              DaggerAppComponent.this.userProfileCursorProvider,
              DaggerAppComponent.this.appMetadataHelperProvider);

      // Flow helper combining the single-app flag, user attendee and user profile; unscoped.
      this.flowUtils =
          FlowUtils_Factory.create(
              DaggerAppComponent.this.provideIsSingleProvider,
              userAttendeeProvider,
              userProfileProvider);

      // Stage request manager, memoized per stage, built from the root access manager, headers and
      // RPC client.
      this.requestManager =
          DoubleCheck.provider(
              AppStageModule_ProvideRequestManagerFactory.create(
                  stageModule,
                  DaggerAppComponent.this.accessManagerProvider,
                  DaggerAppComponent.this.rpcHeadersProvider,
                  DaggerAppComponent.this.rpcApiClientProvider));

      // Couples the event id with the stage request manager; unscoped, but read only by the
      // memoized rpcApi below.
      this.rpcfit =
          Rpcfit_Factory.create(eventId, requestManager);

      // One RpcApi per stage; stage epics, datasets, presenters and screens call the server
      // through it.
      this.rpcApi =
          DoubleCheck.provider(
              AppStageModule_ProvideRpcApiFactory.create(
                  stageModule, rpcfit));

      // Memoized per stage, yet it stores into the root SharedPreferences rather than the stage
      // preferences, with the root commit handler and the stage RPC API.
      this.notificationsDataset =
          DoubleCheck.provider(
              NotificationsReactiveDataset_Factory.create(
                  MembersInjectors.noOp(),
                  DaggerAppComponent.this.provideAppSharedPrefsProvider,
                  DaggerAppComponent.this.getObjectMapperProvider,
                  DaggerAppComponent.this.getCommitHandlerProvider,
                  rpcApi));

      // Dispatches through the stage dispatcher but reads chat permissions and conversations from
      // root cursors.
      this.conversationsProvider =
          ConversationsProvider_Factory.create(
              stageDispatcher,
              DaggerAppComponent.this.chatPermissionsCursorProvider,
              DaggerAppComponent.this.conversationsCursorProvider,
              userProfileProvider);

      // Unscoped, so every injection site receives its own notifications presenter.
      this.notificationsPresenterImpl =
          NotificationsPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              flowUtils,
              briefcaseHelper,
              notificationsDataset,
              conversationsProvider);

      // Raw cast: the impl provider serves as a Provider of NotificationsPresenter; many list
      // screens, the drawer and getNotificationsPresenter() read it.
      this.notificationsPresenter =
          (Provider) notificationsPresenterImpl;

      // Attendee list epics: reload, filter reload and load more use the stage API, while cache
      // and restore use the stage persister.
      this.reloadAttendeesEpic =
          Attendees_EpicsModule_ReloadFactory.create(
              attendeesEpicsModule, rpcApi);

      this.reloadAvailableFiltersEpic =
          Attendees_EpicsModule_ReloadAvailableFiltersFactory.create(
              attendeesEpicsModule, rpcApi);

      this.loadMoreAttendeesEpic =
          Attendees_EpicsModule_LoadMoreFactory.create(
              attendeesEpicsModule, rpcApi);

      this.cacheAttendeesEpic =
          Attendees_EpicsModule_CacheFactory.create(
              attendeesEpicsModule, stagePersister);

      this.restoreAttendeesFromCacheEpic =
          Attendees_EpicsModule_RestoreFromCacheFactory.create(
              attendeesEpicsModule, stagePersister);

      // The user attendee reload epic also takes the event id.
      this.reloadAttendeeEpic =
          UserAttendee_EpicsModule_ReloadAttendeeFactory.create(
              userAttendeeEpicsModule, rpcApi, eventId);

      this.saveAttendeeEpic =
          UserAttendee_EpicsModule_SaveAttendeeFactory.create(
              userAttendeeEpicsModule, stagePersister);

      this.clearAttendeeEpic =
          UserAttendee_EpicsModule_ClearAttendeeFactory.create(
              userAttendeeEpicsModule, stagePersister);

      // Settings and configs each get a reload epic on the stage API and a cache epic on the stage
      // persister.
      this.reloadAppSettingsEpic =
          AppSettings_EpicsModule_ReloadFactory.create(
              appSettingsEpicsModule, rpcApi);

      this.cacheAppSettingsEpic =
          AppSettings_EpicsModule_CacheFactory.create(
              appSettingsEpicsModule, stagePersister);

      this.reloadAppConfigsEpic =
          AppConfigs_EpicsModule_ReloadFactory.create(
              appConfigsEpicsModule, rpcApi);

      this.cacheAppConfigsEpic =
          AppConfigs_EpicsModule_CacheConfigFactory.create(
              appConfigsEpicsModule, stagePersister);

      // Leaderboard has only a reload epic.
      this.reloadLeaderboardEpic =
          Leaderboard_LeaderboardEpics_ReloadFactory.create(
              leaderboardEpics, rpcApi);

      // Navigation selection is only cached, through the stage persister.
      this.cacheNavigationSelectionEpic =
          AppNavigation_EpicsModule_CacheSelectionFactory.create(
              appNavigationEpicsModule, stagePersister);

      // 14 individual providers and no collections. Each get() calls every epic provider again and
      // none is memoized, so each appStageEpics() call runs the epic module methods anew.
      this.appStageEpicsSet =
          SetFactory.<AppStageEpic>builder(14, 0)
              .addProvider(reloadAttendeesEpic)
              .addProvider(reloadAvailableFiltersEpic)
              .addProvider(loadMoreAttendeesEpic)
              .addProvider(cacheAttendeesEpic)
              .addProvider(restoreAttendeesFromCacheEpic)
              .addProvider(reloadAttendeeEpic)
              .addProvider(saveAttendeeEpic)
              .addProvider(clearAttendeeEpic)
              .addProvider(reloadAppSettingsEpic)
              .addProvider(cacheAppSettingsEpic)
              .addProvider(reloadAppConfigsEpic)
              .addProvider(cacheAppConfigsEpic)
              .addProvider(reloadLeaderboardEpic)
              .addProvider(cacheNavigationSelectionEpic)
              .build();

      // Derived from the root global cursor, so appearance is read from global rather than stage
      // state.
      this.appearanceCursor =
          ReductorModule_AppAppearanceStateFactory.create(
              reductorModule, DaggerAppComponent.this.appStateCursorProvider);

      // Colors cursor derived from the appearance cursor; the most widely injected stage value.
      this.colorsCursor =
          ReductorModule_AppColorsCursorFactory.create(
              reductorModule, appearanceCursor);

      // AboutList, Speakers, Sponsors, Exhibitors and the gallery fragments share these first five
      // values: configs, settings, colors, a notifications presenter and the metadata helper.
      this.aboutListFragmentMembersInjector =
          AboutListFragment_MembersInjector.create(
              appConfigsProvider,
              appSettingsProvider,
              colorsCursor,
              notificationsPresenter,
              DaggerAppComponent.this.appMetadataHelperProvider);

      // Unscoped, so each activity injection gets its own ContentDispatcher.
      this.contentDispatcherProvider =
          FlavorAppStageModule_ProvideContentDispatcherFactory.create(flavorStageModule);

      // MainActivity and DetailsActivity take the same 14 values in the same order. Values are
      // fetched when injectMembers runs, so memoized ones are shared within the stage and unscoped
      // ones are new per activity.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper,
              requestManager,
              userProfileProvider,
              settingsCursor,
              DaggerAppComponent.this.accessCursorProvider,
              navigationProvider);

      this.detailsActivityMembersInjector =
          DetailsActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper,
              requestManager,
              userProfileProvider,
              settingsCursor,
              DaggerAppComponent.this.accessCursorProvider,
              navigationProvider);

      // GuideActivity and DetailsGuideActivity take the 14 MainActivity values plus the reminder
      // helper, settings provider and appearance cursor, 17 in all.
      this.guideActivityMembersInjector =
          GuideActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper,
              requestManager,
              userProfileProvider,
              settingsCursor,
              DaggerAppComponent.this.accessCursorProvider,
              navigationProvider,
              reminderHelperProvider,
              appSettingsProvider,
              appearanceCursor);

      this.detailsGuideActivityMembersInjector =
          DetailsGuideActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper,
              requestManager,
              userProfileProvider,
              settingsCursor,
              DaggerAppComponent.this.accessCursorProvider,
              navigationProvider,
              reminderHelperProvider,
              appSettingsProvider,
              appearanceCursor);

      // Unscoped bookmark controller over the stage's memoized briefcase helper and briefcase
      // event id; each consumer gets its own instance sharing that helper.
      this.followBookmarkController =
          FollowBookmarkController_Factory.create(
              briefcaseHelper, briefcaseEventId);

      // Speakers and Sponsors take the shared five list values plus a bookmark controller.
      this.speakersFragmentMembersInjector =
          SpeakersFragment_MembersInjector.create(
              appConfigsProvider,
              appSettingsProvider,
              colorsCursor,
              notificationsPresenter,
              DaggerAppComponent.this.appMetadataHelperProvider,
              followBookmarkController);

      this.sponsorsFragmentMembersInjector =
          SponsorsFragment_MembersInjector.create(
              appConfigsProvider,
              appSettingsProvider,
              colorsCursor,
              notificationsPresenter,
              DaggerAppComponent.this.appMetadataHelperProvider,
              followBookmarkController);

      // Derived from stage state; the attendees host presenter and note viewer also read it
      // directly.
      this.attendeesCursor =
          ReductorModule_AttendeesCursorFactory.create(
              reductorModule, appStageStateCursor);

      // Unscoped attendees provider over the cursor and stage dispatcher.
      this.attendeesProvider =
          AttendeesProvider_Factory.create(attendeesCursor, stageDispatcher);

      // Unscoped, like every presenter impl in this component.
      this.attendeesPresenterImpl =
          AttendeesPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              attendeesProvider,
              flowUtils,
              followBookmarkController,
              appSettingsProvider);

      // Interface alias read by AttendeeFragment.
      this.attendeesPresenter =
          (Provider) attendeesPresenterImpl;

      this.attendeeFragmentMembersInjector =
          AttendeeFragment_MembersInjector.create(
              followBookmarkController, attendeesPresenter);

      // Uses the stage API and dispatcher but the root global and flavor cursors; unscoped, so
      // navigation, events, login, logout and notification consumers each get a separate one.
      this.eventsProvider =
          EventsProvider_Factory.create(
              MembersInjectors.noOp(),
              rpcApi,
              stageDispatcher,
              DaggerAppComponent.this.getAppContextProvider,
              DaggerAppComponent.this.appStateCursorProvider,
              keenHelper,
              DaggerAppComponent.this.flavorAppStateCursorProvider);

      // Gathers context, colors, reminders, briefcases, metadata, the stage notifications dataset,
      // the flow helper and an events provider.
      this.notificationsListPresenterImpl =
          NotificationsListPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.getAppContextProvider,
              colorsCursor,
              reminderHelperProvider,
              briefcaseHelper,
              DaggerAppComponent.this.appMetadataHelperProvider,
              notificationsDataset,
              flowUtils,
              eventsProvider);

      this.notificationsListPresenter =
          (Provider) notificationsListPresenterImpl;

      // Notifications screen takes the app id and a new list presenter.
      this.notificationsFragmentMembersInjector =
          NotificationsFragment_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              notificationsListPresenter);

      // Unscoped conversation list presenter over the event id, profile and conversations
      // providers.
      this.conversationListPresenterImpl =
          ConversationListPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.getAppContextProvider,
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              userProfileProvider,
              conversationsProvider);

      this.conversationListPresenter =
          (Provider) conversationListPresenterImpl;

      this.conversationsFragmentMembersInjector =
          ConversationsFragment_MembersInjector.create(
              conversationListPresenter, colorsCursor);

      // Narrows the settings cursor rather than stage state.
      this.hubSettingsCursor =
          ReductorModule_HubSettingsCursorFactory.create(
              reductorModule, settingsCursor);

      // Blocks provider over the stage dispatcher, the root chat blocks cursor and the stage API.
      this.conversationsBlocksProvider =
          ConversationsBlocksProvider_Factory.create(
              stageDispatcher,
              DaggerAppComponent.this.chatBlocksCursorProvider,
              rpcApi);

      // Attendee search presenter; the attendee filtered list screen also takes it.
      this.attendeeSearchPresenterImpl =
          AttendeeSearchPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              rpcApi,
              userProfileProvider,
              conversationsBlocksProvider);

      this.attendeeSearchPresenter =
          (Provider) attendeeSearchPresenterImpl;

      // Needs nothing beyond a no-op injector.
      this.participantChipsPresenterImpl =
          ParticipantChipsPresenterImpl_Factory.create(MembersInjectors.noOp());

      this.participantChipsPresenter =
          (Provider) participantChipsPresenterImpl;

      // Pairs the event id with the blocks provider.
      this.eventBlocksPresenterImpl =
          EventBlocksPresenterImpl_Factory.create(
              MembersInjectors.noOp(), eventId, conversationsBlocksProvider);

      this.eventBlocksPresenter =
          (Provider) eventBlocksPresenterImpl;

      // Participant selection takes three presenters, each newly built per injection.
      this.selectParticipantsFragmentMembersInjector =
          SelectParticipantsFragment_MembersInjector.create(
              keenHelper,
              colorsCursor,
              hubSettingsCursor,
              attendeeSearchPresenter,
              participantChipsPresenter,
              eventBlocksPresenter);

      // Unscoped conversation create presenter.
      this.conversationCreatePresenterImpl =
          ConversationCreatePresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              userProfileProvider,
              conversationsProvider);

      this.conversationCreatePresenter =
          (Provider) conversationCreatePresenterImpl;

      this.createConversationFragmentMembersInjector =
          CreateConversationFragment_MembersInjector.create(
              colorsCursor,
              hubSettingsCursor,
              conversationCreatePresenter);

      // Uses the stage API and dispatcher and the root messages cursor; the chat presenter and the
      // chat push handler each get their own.
      this.messagesProvider =
          MessagesProvider_Factory.create(
              rpcApi,
              stageDispatcher,
              DaggerAppComponent.this.messagesCursorProvider,
              userProfileProvider);

      // Unscoped chat presenter over context, event id, profile, messages and conversations.
      this.chatPresenterImpl =
          ChatPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.getAppContextProvider,
              eventId,
              userProfileProvider,
              messagesProvider,
              conversationsProvider);

      this.chatPresenter =
          (Provider) chatPresenterImpl;

      this.chatBlocksPresenterImpl =
          ChatBlocksPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              conversationsBlocksProvider,
              conversationsProvider,
              userProfileProvider);

      this.chatBlocksPresenter =
          (Provider) chatBlocksPresenterImpl;

      // The chat screen receives a chat presenter and a blocks presenter, each newly built.
      this.chatFragmentMembersInjector =
          ChatFragment_MembersInjector.create(
              chatPresenter,
              chatBlocksPresenter,
              colorsCursor,
              hubSettingsCursor);

      // Colors presenter over the colors cursor; the flavor events list also takes it.
      this.colorsPresenterImpl =
          ColorsPresenterImpl_Factory.create(
              MembersInjectors.noOp(), colorsCursor);

      this.colorsPresenter =
          (Provider) colorsPresenterImpl;

      this.chatParticipantPresenterImpl =
          ChatParticipantPresenterImpl_Factory.create(
              MembersInjectors.noOp(), rpcApi, userProfileProvider);

      this.chatParticipantPresenter =
          (Provider) chatParticipantPresenterImpl;

      // Participant screen takes a colors presenter, a participant presenter and the settings
      // cursor.
      this.chatParticipantFragmentMembersInjector =
          ChatParticipantFragment_MembersInjector.create(
              colorsPresenter, chatParticipantPresenter, settingsCursor);

      // Memoized per stage; stores into the root SharedPreferences and is fed by the user profile
      // provider.
      this.profileDataset =
          DoubleCheck.provider(
              ProfileReactiveDataset_Factory.create(
                  MembersInjectors.noOp(),
                  DaggerAppComponent.this.provideAppSharedPrefsProvider,
                  DaggerAppComponent.this.getObjectMapperProvider,
                  DaggerAppComponent.this.getCommitHandlerProvider,
                  userProfileProvider));

      // Memoized per stage; unlike the profile and notifications datasets it stores into the stage
      // preferences.
      this.timelineDataset =
          DoubleCheck.provider(
              TimelineReactiveDataset_Factory.create(
                  MembersInjectors.noOp(),
                  rpcApi,
                  stagePreferences,
                  DaggerAppComponent.this.getObjectMapperProvider,
                  DaggerAppComponent.this.getCommitHandlerProvider));

      // Unscoped image streamer factory over the context and root OkHttp client.
      this.imageStreamerFactory =
          ImageStreamerFactory_Factory.create(
              DaggerAppComponent.this.getAppContextProvider,
              DaggerAppComponent.this.getOkHttpClientProvider);

      // Takes the OkHttp client, headers, access manager and ObjectMapper directly instead of the
      // stage rpcApi; unscoped.
      this.imageUploader =
          ImageUploader_Factory.create(
              imageStreamerFactory,
              DaggerAppComponent.this.getOkHttpClientProvider,
              DaggerAppComponent.this.rpcHeadersProvider,
              DaggerAppComponent.this.accessManagerProvider,
              DaggerAppComponent.this.getObjectMapperProvider);

      // One local timeline manager per stage, shared by the timeline, post, photo, message and
      // adapter injectors of that stage.
      this.localTimelineManager =
          DoubleCheck.provider(
              LocalTimelineManager_Factory.create(
                  userAttendeeProvider,
                  rpcApi,
                  timelineDataset,
                  imageUploader,
                  imageStreamerFactory,
                  DaggerAppComponent.this.getAppContextProvider));

      // Send screen: colors, profile dataset, API, ObjectMapper, flow helper, timeline manager and
      // settings.
      this.sendMessageFragmentMembersInjector =
          SendMessageFragment_MembersInjector.create(
              colorsCursor,
              profileDataset,
              rpcApi,
              DaggerAppComponent.this.getObjectMapperProvider,
              flowUtils,
              localTimelineManager,
              appSettingsProvider);

      // Field injector for TimeLineCustomItemsProvider; the factory below constructs it and then
      // runs this.
      this.timeLineCustomItemsProviderMembersInjector =
          TimeLineCustomItemsProvider_MembersInjector.create(
              userProfileProvider,
              stagePreferences,
              DaggerAppComponent.this.getObjectMapperProvider);

      this.timeLineCustomItemsProvider =
          TimeLineCustomItemsProvider_Factory.create(
              timeLineCustomItemsProviderMembersInjector);

      // Unscoped, unlike the timeline and sponsor ads datasets, so the aggregator, timeline
      // screen, polls screen and attendee profile each receive a separate instance over the same
      // stage preferences.
      this.timelinePollsDataset =
          TimelinePollsReactiveDataset_Factory.create(
              MembersInjectors.noOp(),
              stagePreferences,
              DaggerAppComponent.this.getObjectMapperProvider,
              DaggerAppComponent.this.getCommitHandlerProvider,
              rpcApi);

      // Memoized per stage; the aggregator and the sponsored posts screen share it.
      this.sponsorAdsDataset =
          DoubleCheck.provider(
              SponsorAdsReactiveDataset_Factory.create(
                  MembersInjectors.noOp(),
                  stagePreferences,
                  DaggerAppComponent.this.getObjectMapperProvider,
                  DaggerAppComponent.this.getCommitHandlerProvider,
                  rpcApi));

      // Unscoped recent attendee aggregator; only the timeline aggregator takes it.
      this.recentAttendeeAgregator =
          RecentAttendeeAgregator_Factory.create(
              appSettingsProvider,
              DaggerAppComponent.this.getObjectMapperProvider,
              stagePreferences,
              rpcApi);

      // One timeline aggregator per stage, built from configs, timeline dataset, custom items,
      // ObjectMapper, briefcases, local timeline, a polls dataset, sponsor ads and recent
      // attendees; the timeline, detail and sponsored posts screens share it.
      this.timeLineAgregator =
          DoubleCheck.provider(
              TimeLineAgregator_Factory.create(
                  appConfigsProvider,
                  timelineDataset,
                  timeLineCustomItemsProvider,
                  DaggerAppComponent.this.getObjectMapperProvider,
                  briefcaseHelper,
                  localTimelineManager,
                  timelinePollsDataset,
                  sponsorAdsDataset,
                  recentAttendeeAgregator));

      // The timeline screen takes twelve values, among them the shared aggregator and timeline
      // manager and a new polls dataset.
      this.timeLineFragmentMembersInjector =
          TimeLineFragment_MembersInjector.create(
              timeLineAgregator,
              appConfigsProvider,
              appSettingsProvider,
              userAttendeeProvider,
              userProfileProvider,
              keenHelper,
              flowUtils,
              localTimelineManager,
              appearanceCursor,
              timelinePollsDataset,
              rpcApi,
              colorsCursor);

      // Post details reuse the stage timeline dataset and local timeline manager.
      this.postDetailsFragmentMembersInjector =
          PostDetailsFragment_MembersInjector.create(
              rpcApi,
              userAttendeeProvider,
              appSettingsProvider,
              timelineDataset,
              keenHelper,
              flowUtils,
              localTimelineManager);

      this.photoDetailsFragmentMembersInjector =
          PhotoDetailsFragment_MembersInjector.create(
              keenHelper,
              rpcApi,
              userAttendeeProvider,
              settingsCursor,
              localTimelineManager);

      // News query needs only the stage API.
      this.newsQueryFragmentMembersInjector =
          NewsQueryFragment_MembersInjector.create(rpcApi);

      // Exhibitors take the same six values as Speakers and Sponsors.
      this.exhibitorsFragmentMembersInjector =
          ExhibitorsFragment_MembersInjector.create(
              appConfigsProvider,
              appSettingsProvider,
              colorsCursor,
              notificationsPresenter,
              DaggerAppComponent.this.appMetadataHelperProvider,
              followBookmarkController);

      // ModalEventActivity, LogoutActivity, ModalActivity, FullScreenActivity and SingleActivity
      // take the first nine MainActivity values; EmailVerificationActivity adds its helper as a
      // tenth.
      this.modalEventActivityMembersInjector =
          ModalEventActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper);

      // Unscoped request-demo presenter over the API and profile provider.
      this.requestDemoPresenterImpl =
          RequestDemoPresenterImpl_Factory.create(
              MembersInjectors.noOp(), rpcApi, userProfileProvider);

      this.requestDemoPresenter =
          (Provider) requestDemoPresenterImpl;

      this.requestDemoFragmentMembersInjector =
          RequestDemoFragment_MembersInjector.create(
              requestDemoPresenter, colorsCursor);

      // App settings and device management take the same three values.
      this.appSettingsFragmentMembersInjector =
          AppSettingsFragment_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              rpcApi,
              userProfileProvider);

      this.devicesManageFragmentMembersInjector =
          DevicesManageFragment_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              rpcApi,
              userProfileProvider);

      // Notification settings read the root preferences.
      this.notificationSettingsFragmentMembersInjector =
          NotificationSettingsFragment_MembersInjector.create(
              rpcApi,
              userProfileProvider,
              DaggerAppComponent.this.provideAppSharedPrefsProvider);

      // Favorites pager reads the briefcase event id and helper with configs, settings and colors.
      this.favoritesNotesPagerFragmentMembersInjector =
          FavoritesNotesPagerFragment_MembersInjector.create(
              DaggerAppComponent.this.getAppContextProvider,
              briefcaseEventId,
              briefcaseHelper,
              appConfigsProvider,
              appSettingsProvider,
              colorsCursor);

      // Favorites take ten values, including the session reminder controller and briefcases
      // cursor.
      this.favoritesFragmentMembersInjector =
          FavoritesFragment_MembersInjector.create(
              keenHelper,
              userProfileProvider,
              DaggerAppComponent.this.appMetadataHelperProvider,
              briefcaseEventId,
              briefcaseHelper,
              followBookmarkController,
              sessionReminderController,
              hubSettingsCursor,
              appConfigsProvider,
              briefcasesCursor);

      // Favorites by event also take the single-app flag.
      this.favoritesNotesByEventFragmentMembersInjector =
          FavoritesNotesByEventFragment_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              DaggerAppComponent.this.provideIsSingleProvider,
              briefcaseHelper,
              DaggerAppComponent.this.appMetadataHelperProvider,
              userProfileProvider,
              briefcasesCursor,
              colorsCursor);

      // Notes take the briefcase helper, ids, configs, hub settings and briefcases cursor.
      this.notesFragmentMembersInjector =
          NotesFragment_MembersInjector.create(
              briefcaseHelper,
              DaggerAppComponent.this.appMetadataHelperProvider,
              userProfileProvider,
              briefcaseEventId,
              appConfigsProvider,
              hubSettingsCursor,
              briefcasesCursor);

      // Map list needs only analytics and a bookmark controller.
      this.mapListFragmentMembersInjector =
          MapListFragment_MembersInjector.create(
              keenHelper, followBookmarkController);

      // Notification and announcement handlers take the same inputs; the chat handler instead uses
      // profile, conversations and messages providers. All three are unscoped.
      this.notificationHandlerImpl =
          NotificationHandlerImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.getAppContextProvider,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              DaggerAppComponent.this.appMetadataHelperProvider,
              notificationsDataset);

      this.chatMessageHandlerImpl =
          ChatMessageHandlerImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.getAppContextProvider,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              userProfileProvider,
              conversationsProvider,
              messagesProvider);

      this.announcementHandlerImpl =
          AnnouncementHandlerImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.getAppContextProvider,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              DaggerAppComponent.this.appMetadataHelperProvider,
              notificationsDataset);

      // The push service receives one handler of each kind per injection.
      this.gcmIntentServiceMembersInjector =
          GcmIntentService_MembersInjector.create(
              notificationHandlerImpl,
              chatMessageHandlerImpl,
              announcementHandlerImpl);

      // Memoized per stage; uses the root preferences and the stage API.
      this.badgeTagsDataset =
          DoubleCheck.provider(
              BadgeTagsReactiveDataset_Factory.create(
                  MembersInjectors.noOp(),
                  DaggerAppComponent.this.provideAppSharedPrefsProvider,
                  rpcApi,
                  DaggerAppComponent.this.getObjectMapperProvider,
                  DaggerAppComponent.this.getCommitHandlerProvider));

      // Profile editing presenter over API, settings cursor, profile, badge tags, user attendee
      // and image uploader.
      this.profileEditingPresenterImpl =
          ProfileEditingPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              rpcApi,
              settingsCursor,
              userProfileProvider,
              badgeTagsDataset,
              userAttendeeProvider,
              imageUploader);

      this.profileEditingPresenter =
          (Provider) profileEditingPresenterImpl;

      // Social networks presenter over profile, settings, ObjectMapper and API.
      this.profileSocialNetworksPresenterImpl =
          ProfileSocialNetworksPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              userProfileProvider,
              settingsCursor,
              DaggerAppComponent.this.getObjectMapperProvider,
              rpcApi);

      this.profileSocialNetworksPresenter =
          (Provider) profileSocialNetworksPresenterImpl;

      // Edit profile receives two presenters; UpdateProfileFragment reuses only the editing one.
      this.editProfileFragmentMembersInjector =
          EditProfileFragment_MembersInjector.create(
              profileEditingPresenter,
              profileSocialNetworksPresenter,
              colorsCursor);

      this.updateProfileFragmentMembersInjector =
          UpdateProfileFragment_MembersInjector.create(
              profileEditingPresenter, colorsCursor);

      // The three dashboard screens read configs, and two of them also read appearance.
      this.guideDashboardFragmentMembersInjector =
          GuideDashboardFragment_MembersInjector.create(
              appConfigsProvider, appearanceCursor);

      this.guideDashboardGridFragmentMembersInjector =
          GuideDashboardGridFragment_MembersInjector.create(appConfigsProvider);

      this.webViewFeatureFragmentMembersInjector =
          WebViewFeatureFragment_MembersInjector.create(
              userProfileProvider, colorsCursor);

      this.guideDashboardListFragmentMembersInjector =
          GuideDashboardListFragment_MembersInjector.create(
              appearanceCursor, appConfigsProvider);

      // Password reset step one needs only the stage API.
      this.resetPasswordStep1FragmentMembersInjector =
          ResetPasswordStep1Fragment_MembersInjector.create(rpcApi);

      // Unscoped global search presenter; the tag screen also takes it.
      this.globalSearchPresenterImpl =
          GlobalSearchPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              rpcApi,
              colorsCursor,
              hubSettingsCursor,
              appConfigCursor);

      this.globalSearchPresenter =
          (Provider) globalSearchPresenterImpl;

      this.searchFragmentMembersInjector =
          SearchFragment_MembersInjector.create(
              globalSearchPresenter, keenHelper, hubSettingsCursor);

      // Schedule filtered list takes analytics and the reminder controller.
      this.scheduleFilteredListFragmentMembersInjector =
          ScheduleFilteredListFragment_MembersInjector.create(
              keenHelper, sessionReminderController);

      // Unscoped guide action button controller combining bookmark and reminder controllers with
      // the briefcase helper and context.
      this.guideActionFabController =
          GuideActionFabController_Factory.create(
              followBookmarkController,
              sessionReminderController,
              briefcaseHelper,
              DaggerAppComponent.this.getAppContextProvider);

      // Unscoped rating panel controller.
      this.ratingPanelController =
          RatingPanelController_Factory.create(
              rpcApi,
              briefcaseHelper,
              DaggerAppComponent.this.appMetadataHelperProvider,
              flowUtils,
              hubSettingsCursor);

      // Exhibitor, speaker and sponsor details share these eight values; speaker details also take
      // the session reminder controller.
      this.exhibitorDetailsFragmentMembersInjector =
          ExhibitorDetailsFragment_MembersInjector.create(
              keenHelper,
              rpcApi,
              followBookmarkController,
              guideActionFabController,
              ratingPanelController,
              appConfigCursor,
              colorsCursor,
              timeLineAgregator);

      // Exhibit map query uses the root OkHttp client directly.
      this.exhibitMapQueryFragmentMembersInjector =
          ExhibitMapQueryFragment_MembersInjector.create(
              DaggerAppComponent.this.getOkHttpClientProvider);

      // Edit message reuses colors, the profile dataset and the timeline manager.
      this.editMessageFragmentMembersInjector =
          EditMessageFragment_MembersInjector.create(
              colorsCursor, profileDataset, localTimelineManager);

      // Likes list presenter over user attendee, settings and API.
      this.likesListPresenterImpl =
          LikesListPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              userAttendeeProvider,
              appSettingsProvider,
              rpcApi);

      this.likesListPresenter =
          (Provider) likesListPresenterImpl;

      this.likesListFragmentMembersInjector =
          LikesListFragment_MembersInjector.create(
              followBookmarkController, likesListPresenter);

      // Session polls get a new polls dataset per injection.
      this.sessionPollsFragmentMembersInjector =
          SessionPollsFragment_MembersInjector.create(
              rpcApi, keenHelper, timelinePollsDataset);

      // Timeline adapter receives the stage's shared local timeline manager.
      this.timeLineAdapterMembersInjector =
          TimeLineAdapter_MembersInjector.create(
              flowUtils,
              rpcApi,
              appSettingsProvider,
              DaggerAppComponent.this.appMetadataHelperProvider,
              localTimelineManager);

      // Mention presenter over settings and API.
      this.mentionAttendeesPresenterImpl =
          MentionAttendeesPresenterImpl_Factory.create(
              MembersInjectors.noOp(), appSettingsProvider, rpcApi);

      this.mentionAttendeesPresenter =
          (Provider) mentionAttendeesPresenterImpl;

      this.mentionsFragmentMembersInjector =
          MentionsFragment_MembersInjector.create(mentionAttendeesPresenter);

      // Twitter query takes flow, profile, metadata and colors.
      this.twitterQueryFragmentMembersInjector =
          TwitterQueryFragment_MembersInjector.create(
              flowUtils,
              userProfileProvider,
              DaggerAppComponent.this.appMetadataHelperProvider,
              colorsCursor);

      // Ads gallery takes the ObjectMapper and analytics.
      this.adsGalleryFragmentMembersInjector =
          AdsGalleryFragment_MembersInjector.create(
              DaggerAppComponent.this.getObjectMapperProvider, keenHelper);

      // Credentials presenter; through its alias the password, change email and add email screens
      // each receive their own instance.
      this.credentialsModificationPresenterImpl =
          CredentialsModificationPresenterImpl_Factory.create(
              MembersInjectors.noOp(), colorsCursor, userProfileProvider, rpcApi);

      this.credentialsModificationPresenter =
          (Provider) credentialsModificationPresenterImpl;

      this.changePasswordFragmentMembersInjector =
          ChangePasswordFragment_MembersInjector.create(
              credentialsModificationPresenter);

      // Field injector for AttendeeInfoController; its factory constructs the controller and then
      // runs this.
      this.attendeeInfoControllerMembersInjector =
          AttendeeInfoController_MembersInjector.create(
              eventId,
              flowUtils,
              conversationsProvider,
              badgeTagsDataset,
              appSettingsProvider,
              rpcApi);

      this.attendeeInfoController =
          AttendeeInfoController_Factory.create(
              attendeeInfoControllerMembersInjector);

      // Field injector for AttendeeSocialController, run by its factory after construction.
      this.attendeeSocialControllerMembersInjector =
          AttendeeSocialController_MembersInjector.create(
              profileDataset,
              appSettingsProvider,
              flowUtils,
              rpcApi,
              DaggerAppComponent.this.getObjectMapperProvider);

      this.attendeeSocialController =
          AttendeeSocialController_Factory.create(
              attendeeSocialControllerMembersInjector);

      // Attendee profile takes thirteen values, including a new info controller and social
      // controller.
      this.attendeeProfileFragmentMembersInjector =
          AttendeeProfileFragment_MembersInjector.create(
              eventId,
              rpcApi,
              badgeTagsDataset,
              keenHelper,
              guideActionFabController,
              appConfigsProvider,
              appSettingsProvider,
              conversationsProvider,
              attendeeInfoController,
              attendeeSocialController,
              colorsCursor,
              timelinePollsDataset,
              userAttendeeProvider);

      // The tag screen takes a new global search presenter.
      this.addTagFragmentMembersInjector =
          AddTagFragment_MembersInjector.create(globalSearchPresenter);

      // New note takes the briefcase event id, helper and colors.
      this.newNoteFragmentMembersInjector =
          NewNoteFragment_MembersInjector.create(
              briefcaseEventId, briefcaseHelper, colorsCursor);

      // The note viewer reads the attendees cursor directly.
      this.viewNoteFragmentMembersInjector =
          ViewNoteFragment_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              attendeesCursor,
              keenHelper);

      // Same nine values as ModalEventActivity.
      this.logoutActivityMembersInjector =
          LogoutActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper);

      // Rating screen takes hub settings, briefcase event id and colors.
      this.ratingFragmentMembersInjector =
          RatingFragment_MembersInjector.create(
              hubSettingsCursor, briefcaseEventId, colorsCursor);

      // Session screen takes the seven detail-screen values without the aggregator.
      this.sessionFragmentMembersInjector =
          SessionFragment_MembersInjector.create(
              keenHelper,
              rpcApi,
              followBookmarkController,
              guideActionFabController,
              ratingPanelController,
              appConfigCursor,
              colorsCursor);

      // Day screen takes the config cursor, reminder controller and analytics.
      this.dayFragmentMembersInjector =
          DayFragment_MembersInjector.create(
              appConfigCursor, sessionReminderController, keenHelper);

      this.speakerDetailsFragmentMembersInjector =
          SpeakerDetailsFragment_MembersInjector.create(
              keenHelper,
              rpcApi,
              followBookmarkController,
              guideActionFabController,
              ratingPanelController,
              appConfigCursor,
              colorsCursor,
              timeLineAgregator,
              sessionReminderController);

      this.sponsorDetailsFragmentMembersInjector =
          SponsorDetailsFragment_MembersInjector.create(
              keenHelper,
              rpcApi,
              followBookmarkController,
              guideActionFabController,
              ratingPanelController,
              appConfigCursor,
              colorsCursor,
              timeLineAgregator);

      // Filtered attendee list takes analytics, bookmark controller, hub settings, colors and a
      // new search presenter.
      this.attendeeFilteredListFragmentMembersInjector =
          AttendeeFilteredListFragment_MembersInjector.create(
              keenHelper,
              followBookmarkController,
              hubSettingsCursor,
              colorsCursor,
              attendeeSearchPresenter);

      this.modalActivityMembersInjector =
          ModalActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper);

      this.mapsFilteredListFragmentMembersInjector =
          MapsFilteredListFragment_MembersInjector.create(
              keenHelper, followBookmarkController);

      // Schedule pager reads the stage preferences directly.
      this.schedulePagerFragmentMembersInjector =
          SchedulePagerFragment_MembersInjector.create(
              stagePreferences,
              appConfigsProvider,
              notificationsPresenter,
              colorsCursor);

      // Place screen needs only the guide action button controller.
      this.placeFragmentMembersInjector =
          PlaceFragment_MembersInjector.create(guideActionFabController);

      this.fullScreenActivityMembersInjector =
          FullScreenActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper);

      this.interactiveMapFragmentMembersInjector =
          InteractiveMapFragment_MembersInjector.create(
              DaggerAppComponent.this.getOkHttpClientProvider, keenHelper);

      // The access code screen reads the root access cursor.
      this.accessCodeFragmentMembersInjector =
          AccessCodeFragment_MembersInjector.create(
              appSettingsProvider, DaggerAppComponent.this.accessCursorProvider);

      this.singleActivityMembersInjector =
          SingleActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper);

      // Contact scan needs only the user attendee provider.
      this.contactScanFragmentMembersInjector =
          ContactScanFragment_MembersInjector.create(userAttendeeProvider);

      this.tweetDetailsFragmentMembersInjector =
          TweetDetailsFragment_MembersInjector.create(appSettingsProvider);

      this.interactiveMapFeatureFragmentMembersInjector =
          InteractiveMapFeatureFragment_MembersInjector.create(
              appConfigsProvider, notificationsPresenter, colorsCursor);

      // Insights take only the app id and the single-app flag.
      this.insightsActivityMembersInjector =
          InsightsActivity_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              DaggerAppComponent.this.provideIsSingleProvider);

      this.sponsoredPostsFragmentMembersInjector =
          SponsoredPostsFragment_MembersInjector.create(
              timeLineAgregator, sponsorAdsDataset);

      this.mapFeatureFragmentMembersInjector =
          MapFeatureFragment_MembersInjector.create(
              appConfigCursor, colorsCursor);

      // Needs only the stage API.
      this.findEventPresenterImpl =
          FindEventPresenterImpl_Factory.create(
              MembersInjectors.noOp(), rpcApi);

      // Raw cast to the nested FindEventPresenter interface type.
      this.findEventPresenter =
          (Provider) findEventPresenterImpl;

      this.findEventFragmentMembersInjector =
          FindEventFragment_MembersInjector.create(
              colorsCursor, findEventPresenter, keenHelper);

      // Attendee filter reads the stage's memoized badge tags.
      this.attendeeFilterFragmentMembersInjector =
          AttendeeFilterFragment_MembersInjector.create(badgeTagsDataset);

      // Attendees host presenter reads the attendees cursor and dispatches through the stage.
      this.attendeeHostPresenterImpl =
          AttendeeHostPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              stageDispatcher,
              appSettingsProvider,
              attendeesCursor,
              colorsCursor);

      this.attendeeHostPresenter =
          (Provider) attendeeHostPresenterImpl;

      this.attendeesHostFragmentMembersInjector =
          AttendeesHostFragment_MembersInjector.create(
              attendeeHostPresenter,
              notificationsPresenter,
              attendeesProvider);

      // Leaderboard cursor derived from stage state.
      this.leaderboardCursor =
          ReductorModule_LeaderboardCursorFactory.create(
              reductorModule, appStageStateCursor);

      // Unscoped leaderboard presenter.
      this.leaderboardPresenterImpl =
          LeaderboardPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              leaderboardCursor,
              stageDispatcher,
              appSettingsProvider,
              userAttendeeProvider);

      this.leaderboardPresenter =
          (Provider) leaderboardPresenterImpl;

      this.leaderboardFragmentMembersInjector =
          LeaderboardFragment_MembersInjector.create(
              leaderboardPresenter, followBookmarkController);

      // Unscoped menu navigation presenter.
      this.menuNavigationPresenterImpl =
          MenuNavigationPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              eventId,
              eventsProvider,
              appSettingsProvider,
              DaggerAppComponent.this.appMetadataHelperProvider,
              userProfileProvider,
              navigationProvider);

      this.menuNavigationPresenter =
          (Provider) menuNavigationPresenterImpl;

      // MenuNavigationEventsPresenterImpl takes configs through its constructor and the app id,
      // root preferences and events provider by field injection, which its factory runs after
      // construction.
      this.menuNavigationEventsPresenterImplMembersInjector =
          MenuNavigationEventsPresenterImpl_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              eventsProvider);

      this.menuNavigationEventsPresenterImpl =
          MenuNavigationEventsPresenterImpl_Factory.create(
              menuNavigationEventsPresenterImplMembersInjector,
              appConfigsProvider);

      this.menuNavigationEventsPresenter =
          (Provider) menuNavigationEventsPresenterImpl;

      // Unscoped menu header presenter.
      this.menuHeaderPresenterImpl =
          MenuHeaderPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              eventId,
              userProfileProvider,
              userAttendeeProvider,
              flowUtils,
              DaggerAppComponent.this.appMetadataHelperProvider);

      this.menuHeaderPresenter =
          (Provider) menuHeaderPresenterImpl;

      // The drawer receives three menu presenters and a notifications presenter.
      this.navigationFragmentMembersInjector =
          NavigationFragment_MembersInjector.create(
              menuNavigationPresenter,
              menuNavigationEventsPresenter,
              menuHeaderPresenter,
              notificationsPresenter);

      // Event password presenter over an events provider.
      this.eventPasswordPresenterImpl =
          EventPasswordPresenterImpl_Factory.create(
              MembersInjectors.noOp(), eventsProvider);

      this.eventPasswordPresenter =
          (Provider) eventPasswordPresenterImpl;

      this.eventPasswordFragmentMembersInjector =
          EventPasswordFragment_MembersInjector.create(
              colorsCursor, eventPasswordPresenter);

      // Event card presenter over preferences, colors, events, profile, flow and analytics.
      this.eventCardPresenterImpl =
          EventCardPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              colorsCursor,
              eventsProvider,
              userProfileProvider,
              flowUtils,
              keenHelper);

      this.eventCardPresenter =
          (Provider) eventCardPresenterImpl;

      this.eventCardFragmentMembersInjector =
          EventCardFragment_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              eventId,
              keenHelper,
              eventCardPresenter);

      // Feature presenter over the colors cursor.
      this.featurePresenterImpl =
          FeaturePresenterImpl_Factory.create(
              MembersInjectors.noOp(), colorsCursor);

      this.featurePresenter =
          (Provider) featurePresenterImpl;

      this.featureListBottomSheetMembersInjector =
          FeatureListBottomSheet_MembersInjector.create(featurePresenter);

      // The about screens read the config cursor.
      this.aboutDetailsFragmentMembersInjector =
          AboutDetailsFragment_MembersInjector.create(appConfigCursor);

      this.aboutSectionCollapsingToolbarFragmentMembersInjector =
          AboutSectionCollapsingToolbarFragment_MembersInjector.create(
              appConfigCursor, colorsCursor);

      // Post action presenter over context, API, metadata and briefcase helper.
      this.postActionPresenterImpl =
          PostActionPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.getAppContextProvider,
              rpcApi,
              DaggerAppComponent.this.appMetadataHelperProvider,
              briefcaseHelper);

      this.postActionPresenter =
          (Provider) postActionPresenterImpl;

      // SocialActionHelper is filled through inject(SocialActionHelper), not built here.
      this.socialActionHelperMembersInjector =
          SocialActionHelper_MembersInjector.create(
              flowUtils, postActionPresenter);

      // Logout helper fields: app id, root dispatcher, root persister, an events provider, context
      // and root preferences.
      this.logoutHelperMembersInjector =
          LogoutHelper_MembersInjector.create(
              DaggerAppComponent.this.provideAppIdProvider,
              DaggerAppComponent.this.dispatcherProvider,
              DaggerAppComponent.this.providesPersisterProvider,
              eventsProvider,
              DaggerAppComponent.this.getAppContextProvider,
              DaggerAppComponent.this.provideAppSharedPrefsProvider);

      // Video and photo galleries take the shared five list values plus analytics.
      this.videoGalleryFragmentMembersInjector =
          VideoGalleryFragment_MembersInjector.create(
              appConfigsProvider,
              appSettingsProvider,
              colorsCursor,
              notificationsPresenter,
              DaggerAppComponent.this.appMetadataHelperProvider,
              keenHelper);

      this.photoGalleryFragmentMembersInjector =
          PhotoGalleryFragment_MembersInjector.create(
              appConfigsProvider,
              appSettingsProvider,
              colorsCursor,
              notificationsPresenter,
              DaggerAppComponent.this.appMetadataHelperProvider,
              keenHelper);

      // The modal and fullscreen media screens need only analytics.
      this.photoGridModalFragmentMembersInjector =
          PhotoGridModalFragment_MembersInjector.create(keenHelper);

      this.videoListModalFragmentMembersInjector =
          VideoListModalFragment_MembersInjector.create(keenHelper);

      this.fullscreenPhotoGalleryFragmentMembersInjector =
          FullscreenPhotoGalleryFragment_MembersInjector.create(keenHelper);

      // Unscoped email verification presenter.
      this.emailVerificationPresenterImpl =
          EmailVerificationPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              DaggerAppComponent.this.getObjectMapperProvider,
              DaggerAppComponent.this.getOkHttpClientProvider,
              rpcApi,
              userProfileProvider);

      this.emailVerificationPresenter =
          (Provider) emailVerificationPresenterImpl;

      // Unscoped; each get() wraps a newly built presenter, so the activity and
      // ProfileVerificationFragment each get their own.
      this.emailVerificationHelperProvider =
          EmailVerificationHelper_Factory.create(emailVerificationPresenter);

      this.emailVerificationActivityMembersInjector =
          EmailVerificationActivity_MembersInjector.create(
              eventId,
              DaggerAppComponent.this.appMetadataHelperProvider,
              DaggerAppComponent.this.provideAppIdProvider,
              appConfigsProvider,
              briefcaseHelper,
              colorsCursor,
              DaggerAppComponent.this.provideAppSharedPrefsProvider,
              contentDispatcherProvider,
              keenHelper,
              emailVerificationHelperProvider);

      // Unscoped chat details presenter.
      this.chatDetailsPresenterImpl =
          ChatDetailsPresenterImpl_Factory.create(
              MembersInjectors.noOp(),
              userProfileProvider,
              conversationsProvider,
              imageUploader);

      this.chatDetailsPresenter =
          (Provider) chatDetailsPresenterImpl;

      // Chat details take a new presenter and the colors cursor.
      this.chatDetailsFragmentMembersInjector =
          ChatDetailsFragment_MembersInjector.create(
              chatDetailsPresenter, colorsCursor);
    }

    /**
     * Builds a new set on each call, running every epic module method again.
     */
    @Override
    public Set<AppStageEpic> appStageEpics() {
      return appStageEpicsSet.get();
    }

    /**
     * Constructs the provider directly from the stage dispatcher and config cursor, producing a
     * new object on each call.
     */
    @Override
    public AppConfigsProvider getAppConfigsProvider() {
      return new AppConfigsProvider(
          stageDispatcher.get(), appConfigCursor.get());
    }

    /**
     * Builds the navigation provider by hand with the same inputs as the navigationProvider field:
     * two separate AppConfigsProvider objects, one direct and one inside AppSettingsProvider, all
     * over the same stage dispatcher and cursors.
     */
    @Override
    public NavigationProvider getAppNavigationProvider() {
      return new NavigationProvider(
          DaggerAppComponent.this.getAppContextProvider.get(),
          stageDispatcher.get(),
          navigationCursor.get(),
          new AppConfigsProvider(stageDispatcher.get(), appConfigCursor.get()),
          new AppSettingsProvider(
              stageDispatcher.get(),
              settingsCursor.get(),
              new AppConfigsProvider(stageDispatcher.get(), appConfigCursor.get())
          )
      );
    }

    /**
     * New presenter on each call.
     */
    @Override
    public NotificationsPresenter getNotificationsPresenter() {
      return notificationsPresenter.get();
    }

    /**
     * New controller on each call; the briefcase helper, briefcase event id and analytics helper
     * are the stage's memoized ones, while the ReminderHelper is freshly built and injected.
     */
    @Override
    public SessionReminderController getSessionReminderController() {
      return new SessionReminderController(briefcaseHelper.get(), briefcaseEventId.get(), keenHelper.get(), reminderHelperProvider.get());
    }

    /**
     * Returns the stage's memoized persister, building it on first call.
     */
    @Override
    public Persister getPersister() {
      return stagePersister.get();
    }

    /**
     * Returns the stage preferences, not the root ones.
     */
    @Override
    public SharedPreferences getSharedPreferences() {
      return stagePreferences.get();
    }

    /**
     * Each inject method hands the target to its stored injector, which fills the target's fields
     * from the providers at that moment.
     */
    @Override
    public void inject(AboutListFragment fragment) {
      aboutListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MainActivity activity) {
      // Fills all 14 MainActivity values, including the stage request manager and root access
      // cursor.
      mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DetailsActivity activity) {
      detailsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(GuideActivity activity) {
      guideActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(DetailsGuideActivity activity) {
      detailsGuideActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SpeakersFragment fragment) {
      speakersFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SponsorsFragment fragment) {
      sponsorsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AttendeeFragment fragment) {
      attendeeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
      notificationsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ConversationsFragment fragment) {
      conversationsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SelectParticipantsFragment fragment) {
      selectParticipantsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(CreateConversationFragment fragment) {
      createConversationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChatFragment fragment) {
      chatFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChatParticipantFragment fragment) {
      chatParticipantFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SendMessageFragment fragment) {
      sendMessageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TimeLineFragment fragment) {
      timeLineFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PostDetailsFragment fragment) {
      postDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PhotoDetailsFragment fragment) {
      photoDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NewsQueryFragment fragment) {
      newsQueryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ExhibitorsFragment fragment) {
      exhibitorsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ModalEventActivity activity) {
      modalEventActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RequestDemoFragment fragment) {
      requestDemoFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AppSettingsFragment fragment) {
      appSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DevicesManageFragment fragment) {
      devicesManageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NotificationSettingsFragment fragment) {
      notificationSettingsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FavoritesNotesPagerFragment fragment) {
      favoritesNotesPagerFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      favoritesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FavoritesNotesByEventFragment fragment) {
      favoritesNotesByEventFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NotesFragment fragment) {
      notesFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MapListFragment fragment) {
      mapListFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Push handlers injected here use this stage's datasets and providers.
     */
    @Override
    public void inject(GcmIntentService service) {
      gcmIntentServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(EditProfileFragment fragment) {
      editProfileFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(UpdateProfileFragment fragment) {
      updateProfileFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GuideDashboardFragment fragment) {
      guideDashboardFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GuideDashboardGridFragment fragment) {
      guideDashboardGridFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(WebViewFeatureFragment fragment) {
      webViewFeatureFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(GuideDashboardListFragment fragment) {
      guideDashboardListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ResetPasswordStep1Fragment fragment) {
      resetPasswordStep1FragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SearchFragment fragment) {
      searchFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ScheduleFilteredListFragment fragment) {
      scheduleFilteredListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ExhibitorDetailsFragment fragment) {
      exhibitorDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ExhibitMapQueryFragment fragment) {
      exhibitMapQueryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EditMessageFragment fragment) {
      editMessageFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LikesListFragment fragment) {
      likesListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SessionPollsFragment fragment) {
      sessionPollsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Adapters are injected like fragments; unscoped values are fetched anew on each call.
     */
    @Override
    public void inject(TimeLineAdapter adapter) {
      timeLineAdapterMembersInjector.injectMembers(adapter);
    }

    @Override
    public void inject(MentionsFragment fragment) {
      mentionsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TwitterQueryFragment fragment) {
      twitterQueryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AdsGalleryFragment fragment) {
      adsGalleryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      changePasswordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AttendeeProfileFragment fragment) {
      attendeeProfileFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AddTagFragment fragment) {
      addTagFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NewNoteFragment fragment) {
      newNoteFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ViewNoteFragment fragment) {
      viewNoteFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LogoutActivity activity) {
      logoutActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(RatingFragment fragment) {
      ratingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SessionFragment fragment) {
      sessionFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(DayFragment fragment) {
      dayFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SpeakerDetailsFragment fragment) {
      speakerDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SponsorDetailsFragment fragment) {
      sponsorDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AttendeeFilteredListFragment fragment) {
      attendeeFilteredListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ModalActivity activity) {
      modalActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(MapsFilteredListFragment fragment) {
      mapsFilteredListFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SchedulePagerFragment fragment) {
      schedulePagerFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PlaceFragment fragment) {
      placeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FullScreenActivity activity) {
      fullScreenActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(InteractiveMapFragment fragment) {
      interactiveMapFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AccessCodeFragment fragment) {
      accessCodeFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SingleActivity activity) {
      singleActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ContactScanFragment fragment) {
      contactScanFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(TweetDetailsFragment fragment) {
      tweetDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(InteractiveMapFeatureFragment fragment) {
      interactiveMapFeatureFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(InsightsActivity activity) {
      insightsActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SponsoredPostsFragment fragment) {
      sponsoredPostsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * No-op: nothing is set on the filters helper.
     */
    @Override
    public void inject(ScheduleFiltersHelper filtersHelper) {
      MembersInjectors.noOp().injectMembers(filtersHelper);
    }

    @Override
    public void inject(MapFeatureFragment fragment) {
      mapFeatureFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FindEventFragment fragment) {
      findEventFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AttendeeFilterFragment fragment) {
      attendeeFilterFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AttendeesHostFragment fragment) {
      attendeesHostFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LeaderboardFragment fragment) {
      leaderboardFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NavigationFragment fragment) {
      navigationFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EventPasswordFragment fragment) {
      eventPasswordFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EventCardFragment fragment) {
      eventCardFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FeatureListBottomSheet sheet) {
      featureListBottomSheetMembersInjector.injectMembers(sheet);
    }

    @Override
    public void inject(AboutDetailsFragment fragment) {
      aboutDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(AboutSectionCollapsingToolbarFragment fragment) {
      aboutSectionCollapsingToolbarFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SocialActionHelper helper) {
      socialActionHelperMembersInjector.injectMembers(helper);
    }

    @Override
    public void inject(LogoutHelper helper) {
      logoutHelperMembersInjector.injectMembers(helper);
    }

    @Override
    public void inject(VideoGalleryFragment fragment) {
      videoGalleryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PhotoGalleryFragment fragment) {
      photoGalleryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(PhotoGridModalFragment fragment) {
      photoGridModalFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VideoListModalFragment fragment) {
      videoListModalFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(FullscreenPhotoGalleryFragment fragment) {
      fullscreenPhotoGalleryFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(EmailVerificationActivity activity) {
      emailVerificationActivityMembersInjector.injectMembers(activity);
    }

    /**
     * No-op: nothing is set on the email verification helper.
     */
    @Override
    public void inject(EmailVerificationHelper helper) {
      MembersInjectors.noOp().injectMembers(helper);
    }

    /**
     * The final modifier on the parameter has no effect on injection.
     */
    @Override
    public void inject(final ChatDetailsFragment fragment) {
      chatDetailsFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Each call builds a new flavor component over this stage's providers; it adds no memoized
     * providers of its own.
     */
    @Override
    public FlavorSpecificAppStageComponent createFlavourAppComponent() {
      return new FlavourComponentImpl();
    }

    /**
     * Flavor component nested in a stage; it reads stage fields such as rpcApi, keenHelper and
     * colorsCursor, and root fields through DaggerAppComponent.this.
     */
    private final class FlavourComponentImpl
        implements FlavorSpecificAppStageComponent {

      private MembersInjector<SplashActivity> splashActivityMembersInjector;

      private Provider<EventsSearchPresenterImpl> eventsSearchPresenterImpl;

      private Provider<EventsSearchPresenter> eventsSearchPresenter;

      private MembersInjector<EventsSearchFragment> eventsSearchFragmentMembersInjector;

      private Provider<EventsPresenterImpl> eventsPresenterImpl;

      private Provider<EventsPresenter> eventsPresenter;

      private MembersInjector<EventsHomeFragment> eventsHomeFragmentMembersInjector;

      private Provider<EventsLocalListPresenterImpl> eventsLocalListPresenterImpl;

      private Provider<EventsLocalListPresenter> eventsLocalListPresenter;

      private MembersInjector<EventsFragment> eventsFragmentMembersInjector;

      private MembersInjector<SignupFragment> signupFragmentMembersInjector;

      private MembersInjector<LoginFragment> loginFragmentMembersInjector;

      private MembersInjector<ProfileVerificationFragment> profileVerificationFragmentMembersInjector;

      private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;

      private MembersInjector<AddEmailFragment> addEmailFragmentMembersInjector;

      private MembersInjector<ChangeEmailConfirmationFragment> changeEmailConfirmationFragmentMembersInjector;

      /**
       * Builds all flavor injectors at construction.
       */
      private FlavourComponentImpl() {

        initialize();
      }

      /**
       * Every provider here is unscoped, so each injection gets new presenters.
       */
      private void initialize() {

        // Splash takes analytics, API, metadata, flow, configs, settings and the root access
        // cursor.
        this.splashActivityMembersInjector =
            SplashActivity_MembersInjector.create(
                keenHelper,
                rpcApi,
                DaggerAppComponent.this.appMetadataHelperProvider,
                flowUtils,
                appConfigsProvider,
                appSettingsProvider,
                DaggerAppComponent.this.accessCursorProvider);

        // Events search presenter over the app id, root preferences, an events provider and the
        // navigation cursor.
        this.eventsSearchPresenterImpl =
            EventsSearchPresenterImpl_Factory.create(
                MembersInjectors.noOp(),
                DaggerAppComponent.this.provideAppIdProvider,
                DaggerAppComponent.this.provideAppSharedPrefsProvider,
                eventsProvider,
                navigationCursor);

        this.eventsSearchPresenter =
            (Provider) eventsSearchPresenterImpl;

        this.eventsSearchFragmentMembersInjector =
            EventsSearchFragment_MembersInjector.create(
                eventsSearchPresenter, keenHelper);

        // Events presenter reads appearance and the root flavor state cursor besides configs and
        // settings.
        this.eventsPresenterImpl =
            EventsPresenterImpl_Factory.create(
                MembersInjectors.noOp(),
                eventsProvider,
                appSettingsProvider,
                appConfigsProvider,
                appearanceCursor,
                DaggerAppComponent.this.flavorAppStateCursorProvider);

        this.eventsPresenter =
            (Provider) eventsPresenterImpl;

        // Events home takes seven values, including a new notifications presenter.
        this.eventsHomeFragmentMembersInjector =
            EventsHomeFragment_MembersInjector.create(
                DaggerAppComponent.this.provideAppIdProvider,
                eventsPresenter,
                DaggerAppComponent.this.provideAppSharedPrefsProvider,
                DaggerAppComponent.this.appMetadataHelperProvider,
                notificationsPresenter,
                colorsCursor,
                keenHelper);

        // Local events list presenter over configs, events and flavor state.
        this.eventsLocalListPresenterImpl =
            EventsLocalListPresenterImpl_Factory.create(
                MembersInjectors.noOp(),
                appConfigsProvider,
                eventsProvider,
                DaggerAppComponent.this.flavorAppStateCursorProvider);

        this.eventsLocalListPresenter =
            (Provider) eventsLocalListPresenterImpl;

        // The events list takes a colors presenter from the stage and a new local list presenter.
        this.eventsFragmentMembersInjector =
            EventsFragment_MembersInjector.create(
                DaggerAppComponent.this.provideAppIdProvider,
                colorsPresenter,
                eventsLocalListPresenter,
                DaggerAppComponent.this.provideAppSharedPrefsProvider,
                keenHelper);

        // Signup and login share their first seven values; signup also takes the metadata helper
        // before colors.
        this.signupFragmentMembersInjector =
            SignupFragment_MembersInjector.create(
                rpcApi,
                appSettingsProvider,
                DaggerAppComponent.this.accessCursorProvider,
                eventsProvider,
                userProfileProvider,
                userAttendeeProvider,
                flowUtils,
                DaggerAppComponent.this.appMetadataHelperProvider,
                colorsCursor);

        this.loginFragmentMembersInjector =
            LoginFragment_MembersInjector.create(
                rpcApi,
                appSettingsProvider,
                DaggerAppComponent.this.accessCursorProvider,
                eventsProvider,
                userProfileProvider,
                userAttendeeProvider,
                flowUtils,
                colorsCursor);

        // Profile verification ends with the email verification helper instead of colors.
        this.profileVerificationFragmentMembersInjector =
            ProfileVerificationFragment_MembersInjector.create(
                rpcApi,
                appSettingsProvider,
                DaggerAppComponent.this.accessCursorProvider,
                eventsProvider,
                userProfileProvider,
                userAttendeeProvider,
                flowUtils,
                emailVerificationHelperProvider);

        // Change email and add email each get their own credentials presenter from the stage's
        // unscoped alias.
        this.changeEmailFragmentMembersInjector =
            ChangeEmailFragment_MembersInjector.create(
                credentialsModificationPresenter);

        this.addEmailFragmentMembersInjector =
            AddEmailFragment_MembersInjector.create(
                credentialsModificationPresenter);

        // The confirmation screen needs only colors.
        this.changeEmailConfirmationFragmentMembersInjector =
            ChangeEmailConfirmationFragment_MembersInjector.create(colorsCursor);
      }

      /**
       * Flavor inject methods hand the target to the matching injector built in initialize.
       */
      @Override
      public void inject(SplashActivity activity) {
        splashActivityMembersInjector.injectMembers(activity);
      }

      @Override
      public void inject(EventsSearchFragment fragment) {
        eventsSearchFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(EventsHomeFragment fragment) {
        eventsHomeFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(EventsFragment fragment) {
        eventsFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(SignupFragment fragment) {
        signupFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(LoginFragment fragment) {
        loginFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ProfileVerificationFragment fragment) {
        profileVerificationFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ChangeEmailFragment fragment) {
        changeEmailFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(AddEmailFragment fragment) {
        addEmailFragmentMembersInjector.injectMembers(fragment);
      }

      @Override
      public void inject(ChangeEmailConfirmationFragment fragment) {
        // Fills only the colors cursor.
        changeEmailConfirmationFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }
}
