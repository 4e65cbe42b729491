/*
 * Builds the app's object graph by hand. The constructor assigns one Provider per app-wide object,
 * and createAppStageComponent makes an inner stage component whose providers read those fields and
 * add per-event ones keyed by the event id. Providers wrapped in DoubleCheck compute their value
 * once per component and return it on every later get(); bare lambdas and unscoped factories build
 * a new value on each get(). A single store serves the whole app and is also its Dispatcher and
 * source Cursor. A stage reaches its own slice of that store through a dispatcher that wraps
 * actions with the app id and event id, and a cursor that maps the state down to that slice.
 */
package com.brivivel.android.app.dagger.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.analytics.keen.KeenHelper_Factory;
import com.brivivel.android.app.dagger.AppModule;
import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.AppConfigs_EpicsModule_CacheConfigFactory;
import com.brivivel.android.app.data.reductor.AppConfigs_EpicsModule_ReloadFactory;
import com.brivivel.android.app.data.reductor.AppNavigation;
import com.brivivel.android.app.data.reductor.AppNavigation_EpicsModule_CacheSelectionFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule;
import com.brivivel.android.app.data.reductor.AppReductorModule_ChatPermissionsCursorFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_ConversationsCursorFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_MessagesCursorFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_MetaEpicFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_ProvideMetaStoreFactory;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.AppSettings_EpicsModule_CacheFactory;
import com.brivivel.android.app.data.reductor.AppSettings_EpicsModule_ReloadFactory;
import com.brivivel.android.app.data.reductor.AppReductorModule_UserProfileCursorFactory;
import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.AppReductorModule_ChatBlocksCursorFactory;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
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
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.ColorsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl_Factory;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenter;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.brivivel.android.app.mvp.chat.ChatPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenter;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ConversationListPresenter;
import com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenter;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenterImpl_Factory;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenter;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenterImpl_Factory;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;
import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider_Factory;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.ConversationsProvider_Factory;
import com.brivivel.android.app.providers.datasets.MessagesProvider;
import com.brivivel.android.app.providers.datasets.MessagesProvider_Factory;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.data.reductor.Attendees_EpicsModule_LoadMoreFactory;
import com.brivivel.android.app.data.reductor.Attendees_EpicsModule_ReloadAvailableFiltersFactory;
import com.brivivel.android.app.data.reductor.Attendees_EpicsModule_ReloadFactory;
import com.brivivel.android.app.data.reductor.BuilderEvents;
import com.brivivel.android.app.data.reductor.BuilderEvents_EventsEpics_LoadEventsFactory;
import com.brivivel.android.app.data.reductor.UserAttendee;
import com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_ClearAttendeeFactory;
import com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_ReloadAttendeeFactory;
import com.brivivel.android.app.data.reductor.UserAttendee_EpicsModule_SaveAttendeeFactory;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AccessSettings_EpicsModule_AccessDeniedFactory;
import com.brivivel.android.app.data.reductor.meta.AccessSettings_EpicsModule_AccessGrantedFactory;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_CacheAppearanceFactory;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory;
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
import com.brivivel.android.app.data.reductor.meta.FlavorAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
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
import com.brivivel.android.app.fragments.MentionsFragment;
import com.brivivel.android.app.fragments.MentionsFragment_MembersInjector;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.LikesListFragment_MembersInjector;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.fragments.NotificationsFragment_MembersInjector;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment;
import com.brivivel.android.app.fragments.attendees.AttendeeFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment_MembersInjector;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenterImpl_Factory;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenterImpl_Factory;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider_Factory;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.brivivel.android.app.widget.controller.FollowBookmarkController_Factory;
import com.brivivel.android.app.fragments.WebViewFeatureFragment_MembersInjector;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment_MembersInjector;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset_Factory;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment_MembersInjector;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl_Factory;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment;
import com.brivivel.android.app.fragments.slidingmenu.NavigationFragment_MembersInjector;
import com.brivivel.android.app.gcm.AnnouncementHandlerImpl_Factory;
import com.brivivel.android.app.gcm.ChatMessageHandlerImpl_Factory;
import com.brivivel.android.app.gcm.GcmIntentService;
import com.brivivel.android.app.gcm.GcmIntentService_MembersInjector;
import com.brivivel.android.app.gcm.NotificationHandlerImpl_Factory;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.mvp.post.LikesListPresenterImpl_Factory;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenterImpl_Factory;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl_Factory;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl_MembersInjector;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl_Factory;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment_MembersInjector;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment;
import com.brivivel.android.app.fragments.settings.NotificationSettingsFragment_MembersInjector;
import com.brivivel.android.app.fragments.settings.UpdateProfileFragment;
import com.brivivel.android.app.fragments.settings.UpdateProfileFragment_MembersInjector;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl_Factory;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl_Factory;
import com.brivivel.android.app.utils.helpers.LogoutHelper;
import com.brivivel.android.app.utils.helpers.LogoutHelper_MembersInjector;
import com.brivivel.android.app.utils.images.ImageUploader;
import com.brivivel.android.app.persistance.AppPersisterImpl;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider_Factory;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider_Factory;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider_Factory;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider_Factory;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider_Factory;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider_Factory;
import com.brivivel.android.app.providers.retroapi.RequestManager;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Cursors;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Store;

import java.util.Set;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.SetFactory;
import okhttp3.OkHttpClient;

/**
 * The app component, wired by hand in the way of DaggerAppComponent (which stays out of the
 * build: it wires the features that are not in this source set): providers built once, in
 * dependency order, through the checked-in factories; DoubleCheck for the app's and each stage's
 * single objects. Nothing is built until a provider's first get().
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * The module that every app-level provider calls into; the stage component reads it too, for
     * the upload URL given to each ImageUploader it builds.
     */
    private final AppModule appModule;

    /**
     * Unscoped: each get() calls the module's provideContext again rather than keeping the first
     * result.
     */
    private Provider<Context> contextProvider;
    /**
     * Also unscoped, so each get() asks the module again. The app id keys the app preferences, the
     * RpcHeaders, each KeenHelper and, together with the event id, every stage's slice of the
     * store and every action a stage dispatches.
     */
    private Provider<String> provideAppIdProvider;
    private Provider<SharedPreferences> provideAppSharedPrefsProvider;
    private Provider<ObjectMapper> objectMapperProvider;
    /**
     * The app-wide persister over the app SharedPreferences. Each stage has a second one over its
     * own preferences, while the app-level epics and LogoutHelper are given this one.
     */
    private Provider<Persister> providesPersisterProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<RpcApiClient> rpcApiClientProvider;
    private Provider<RpcHeaders> rpcHeadersProvider;
    private Provider<RequestManager> requestManagerProvider;
    private Provider<RpcApi> provideAppRpcApiProvider;
    private Provider<Set<GlobalAppEpic>> setOfGlobalAppEpicProvider;
    /**
     * Holds the single store. dispatcherProvider and the stage's appStateCursor are this same
     * provider object under a cast, so all three hand out one instance.
     */
    private Provider<Store<GlobalAppState>> provideMetaStoreProvider;
    private Provider<Dispatcher> dispatcherProvider;
    private Provider<AppMetadataHelper> appMetadataHelperProvider;
    /**
     * App-level and single, so every stage serves the same profile provider; the chat, menu,
     * settings and credential presenters of each stage read it, as do FlowUtils and the chat
     * message handler.
     */
    private Provider<UserProfileProvider> userProfileProvider;
    /**
     * Holds the handler of the one "commit" thread, shared by the badge tags and notifications
     * datasets of every stage.
     */
    private Provider<Handler> commitHandlerProvider;

    /**
     * initialize() runs before the constructor returns, so every field is set by the time
     * dispatcher(), rpcApi() or createAppStageComponent() can be called; none of the objects
     * behind those fields exists yet.
     */
    public AppComponentImpl(AppModule appModule) {
        this.appModule = appModule;
        initialize();
    }

    /**
     * The unchecked warnings come from the raw Provider casts that pass the store where a
     * Dispatcher or a Cursor is wanted. reductor's Store implements both Dispatcher and Cursor,
     * which is what makes those casts hold at run time.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
        // These module objects are made once per component and serve only as the receivers handed
        // to the epic and cursor factories below.
        AppReductorModule appReductorModule = new AppReductorModule();
        UserProfile.EpicsModule epicsModule = new UserProfile.EpicsModule();
        AccessSettings.EpicsModule epicsModule2 = new AccessSettings.EpicsModule();
        AppearanceSettings.AppearanceEpics appearanceEpics = new AppearanceSettings.AppearanceEpics();
        ChatPermissions.Epics epics = new ChatPermissions.Epics();
        Conversations.EpicsModule epicsModule3 = new Conversations.EpicsModule();
        Messages.Epics epics2 = new Messages.Epics();
        MessageManagement.Epics epics3 = new MessageManagement.Epics();
        MessageCaching.Epics epics4 = new MessageCaching.Epics();
        ChatBlocks.Epics epics5 = new ChatBlocks.Epics();
        BuilderEvents.EventsEpics eventsEpics = new BuilderEvents.EventsEpics();

        // Assignment order matters only where a provider is passed as an argument (to SetFactory
        // or a factory's create), because the field is read at that moment; a lambda reads the
        // fields it uses only when it runs.
        this.contextProvider = appModule::provideContext;
        this.provideAppIdProvider = appModule::provideAppId;
        // One SharedPreferences for the app, opened on the first get() from the context and app id
        // at that moment; later calls return that same object without asking the module again.
        this.provideAppSharedPrefsProvider = DoubleCheck.provider(
                () -> appModule.provideAppSharedPrefs(contextProvider.get(), provideAppIdProvider.get()));
        this.objectMapperProvider = DoubleCheck.provider(appModule::provideObjectMapper);
        // The app persister writes through the app preferences with the shared ObjectMapper. Both
        // are singles, so every epic given providesPersisterProvider works on the same storage.
        this.providesPersisterProvider = DoubleCheck.provider(
                () -> new AppPersisterImpl(provideAppSharedPrefsProvider.get(), objectMapperProvider.get()));
        // The one OkHttpClient backs the RpcApiClient and, through it, every RequestManager; each
        // ImageUploader also receives it.
        this.okHttpClientProvider = DoubleCheck.provider(appModule::provideOkHttpClient);
        // A single client for the app, so every RequestManager, whether behind the app RpcApi or a
        // stage's Rpcfit, is handed this same instance.
        this.rpcApiClientProvider = DoubleCheck.provider(
                () -> new RpcApiClient(okHttpClientProvider.get(), objectMapperProvider.get()));
        // Neither this nor the next provider is scoped: each get() asks the module for new headers
        // and a new RequestManager. The app RpcApi keeps the RequestManager from its first get(),
        // each stage's Rpcfit gets its own, and each ImageUploader gets its own headers.
        this.rpcHeadersProvider = () -> appModule.provideRpcHeaders(provideAppIdProvider.get());
        this.requestManagerProvider = () -> appModule.provideRequestManager(rpcHeadersProvider.get(), rpcApiClientProvider.get());
        // Built once, on the first get(), whether that comes from rpcApi() or from one of the epic
        // factories below; every app-level epic that takes provideAppRpcApiProvider shares this
        // one RpcApi.
        this.provideAppRpcApiProvider = DoubleCheck.provider(
                () -> appModule.provideAppRpcApi(requestManagerProvider.get()));

        // There are forty-five addProvider calls, and the first builder argument is sized to that
        // count; the 0 is for collection providers, of which none are added. The set is not
        // wrapped in DoubleCheck, so each get() asks every factory again and assembles a new set.
        // The store provider below is the consumer of it.
        this.setOfGlobalAppEpicProvider = SetFactory.<GlobalAppEpic>builder(45, 0)
                .addProvider(AppReductorModule_MetaEpicFactory.create(appReductorModule))
                .addProvider(UserProfile_EpicsModule_ReloadFactory.create(epicsModule, provideAppRpcApiProvider))
                .addProvider(UserProfile_EpicsModule_SaveProfileFactory.create(epicsModule, providesPersisterProvider))
                .addProvider(UserProfile_EpicsModule_EnableSettingFactory.create(epicsModule, provideAppRpcApiProvider))
                .addProvider(UserProfile_EpicsModule_ErrorProfileFactory.create(epicsModule, providesPersisterProvider))
                .addProvider(UserProfile_EpicsModule_ClearProfileFactory.create(epicsModule, providesPersisterProvider))
                .addProvider(AccessSettings_EpicsModule_AccessGrantedFactory.create(epicsModule2, providesPersisterProvider))
                .addProvider(AccessSettings_EpicsModule_AccessDeniedFactory.create(epicsModule2, providesPersisterProvider))
                .addProvider(AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory.create(appearanceEpics, contextProvider))
                .addProvider(AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory.create(appearanceEpics, contextProvider))
                .addProvider(AppearanceSettings_AppearanceEpics_CacheAppearanceFactory.create(appearanceEpics, providesPersisterProvider))
                .addProvider(ChatPermissions_Epics_UpdateFactory.create(epics, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_ReloadFactory.create(epicsModule3, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_CreateFactory.create(epicsModule3, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_ConversationCreatedFactory.create(epicsModule3))
                .addProvider(Conversations_EpicsModule_UpdateConversationFactory.create(epicsModule3, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_EditConversationFactory.create(epicsModule3, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_ConversationUpdatedFactory.create(epicsModule3))
                .addProvider(Conversations_EpicsModule_RemoveFactory.create(epicsModule3, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_LeaveFactory.create(epicsModule3, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_ConversationRemovedFactory.create(epicsModule3))
                .addProvider(Conversations_EpicsModule_SwitchConversationMuteFactory.create(epicsModule3, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_ClearConversationFactory.create(epicsModule3, provideAppRpcApiProvider))
                .addProvider(Conversations_EpicsModule_OnErrorFactory.create(epicsModule3))
                .addProvider(Conversations_EpicsModule_OnConversationsListUpdatedFactory.create(epicsModule3, providesPersisterProvider))
                .addProvider(Conversations_EpicsModule_OnGlobalClearFactory.create(epicsModule3))
                .addProvider(Messages_Epics_ReloadFactory.create(epics2, provideAppRpcApiProvider))
                .addProvider(Messages_Epics_LoadPreviousMessagesFactory.create(epics2, provideAppRpcApiProvider))
                .addProvider(Messages_Epics_LoadNewMessagesFactory.create(epics2, provideAppRpcApiProvider))
                .addProvider(Messages_Epics_ClearMessagesFactory.create(epics2, provideAppRpcApiProvider))
                .addProvider(Messages_Epics_MarkReadFactory.create(epics2, provideAppRpcApiProvider))
                .addProvider(Messages_Epics_MarkActiveFactory.create(epics2))
                .addProvider(MessageManagement_Epics_SendFactory.create(epics3, provideAppRpcApiProvider))
                .addProvider(MessageManagement_Epics_RemoveFactory.create(epics3, provideAppRpcApiProvider))
                .addProvider(MessageManagement_Epics_EditFactory.create(epics3, provideAppRpcApiProvider))
                .addProvider(MessageCaching_Epics_OnMessagesUpdatedFactory.create(epics4, providesPersisterProvider))
                .addProvider(MessageCaching_Epics_OnGlobalClearFactory.create(epics4, providesPersisterProvider))
                .addProvider(ChatBlocks_Epics_BlockFactory.create(epics5, provideAppRpcApiProvider))
                .addProvider(ChatBlocks_Epics_UnblockFactory.create(epics5, provideAppRpcApiProvider))
                .addProvider(ChatBlocks_Epics_UpdatedFactory.create(epics5))
                .addProvider(ChatBlocks_Epics_UpdateIgnoredProfilesFactory.create(epics5))
                .addProvider(ChatBlocks_Epics_IgnoreBlacklistProfilesFactory.create(epics5))
                .addProvider(ChatBlocks_Epics_OnBlacklistUpdatedFactory.create(epics5, providesPersisterProvider))
                .addProvider(ChatBlocks_Epics_OnGlobalClearFactory.create(epics5))
                .addProvider(BuilderEvents_EventsEpics_LoadEventsFactory.create(eventsEpics, provideAppRpcApiProvider))
                .build();

        // building the store dispatches rehydrate(persister) before anyone gets it
        this.provideMetaStoreProvider = DoubleCheck.provider(
                AppReductorModule_ProvideMetaStoreFactory.create(appReductorModule, setOfGlobalAppEpicProvider,
                        providesPersisterProvider, FlavorAppStateReducer::new));
        // The same object as the store provider, not a wrapper around it: dispatcher(), the stage
        // dispatchers, the chat providers and LogoutHelper all dispatch on the store itself, and
        // the first of them to get() builds it.
        this.dispatcherProvider = (Provider) provideMetaStoreProvider;
        // Unscoped: each get() builds a new AppMetadataHelper from the current context, so each
        // caller of isSingle() asks a fresh helper.
        this.appMetadataHelperProvider = () -> new AppMetadataHelper(contextProvider.get());
        // the datasets write their caches on a thread of their own, so that a reader may wait for them
        this.commitHandlerProvider = DoubleCheck.provider(() -> {
            // The thread is started once, on the first get(), and is not quit here, so its looper
            // serves every later commit for as long as the process lives. The Handler posts work
            // onto that looper instead of the caller's thread.
            HandlerThread thread = new HandlerThread("commit");
            thread.start();
            return new Handler(thread.getLooper());
        });
        // The cursor factory is given the store through a raw cast, as a Cursor of the whole
        // state. The resulting UserProfileProvider is single for the app and dispatches to that
        // same store through dispatcherProvider.
        this.userProfileProvider = DoubleCheck.provider(UserProfileProvider_Factory.create(dispatcherProvider,
                AppReductorModule_UserProfileCursorFactory.create(appReductorModule, (Provider) provideMetaStoreProvider),
                appMetadataHelperProvider));
    }

    @Override
    public Dispatcher dispatcher() {
        // Returns the store itself (see dispatcherProvider), building it on the first call.
        return dispatcherProvider.get();
    }

    @Override
    public RpcApi rpcApi() {
        // The app-level RpcApi, not any stage's; stage code uses the RpcApi the stage module
        // builds over its own Rpcfit and event id.
        return provideAppRpcApiProvider.get();
    }

    @Override
    public AppStageComponent createAppStageComponent(AppStageModule module) {
        // Each call builds a new stage with its own scoped objects (event id, preferences,
        // persister, RpcApi, datasets, briefcase helper). Everything held in the fields above is
        // shared by every stage and by the app.
        return new AppStageComponentImpl(module);
    }

    /**
     * An inner, non-static class, so its providers read the app component's fields directly; it
     * keeps no copies, and therefore sees the app's singles.
     */
    private final class AppStageComponentImpl implements AppStageComponent {

        /**
         * Supplies the event id, the stage preferences and the stage RpcApi; it is kept for the
         * lambdas in initialize(), which call it only when first read.
         */
        private final AppStageModule stageModule;

        /**
         * Scoped per stage: computed on the first get() from isSingle() and the app id, then fixed
         * for this stage. It keys the stage's Rpcfit, its slice of the store and the actions its
         * dispatcher sends.
         */
        private Provider<String> eventId;
        /**
         * The stage's own preferences, opened from the context and app id; they back
         * stagePersister, the persister given to the stage's saving and caching epics.
         */
        private Provider<SharedPreferences> stagePreferences;
        private Provider<Persister> stagePersister;
        /**
         * Unscoped, but read only by rpcApi, which is scoped, so one Rpcfit is built per stage.
         */
        private Provider<Rpcfit> rpcfit;
        private Provider<RpcApi> rpcApi;
        /**
         * Feeds appStageEpics(); each get() assembles a new set from the eleven stage epic
         * factories.
         */
        private Provider<Set<AppStageEpic>> setOfAppStageEpicProvider;
        /**
         * Not the store: a Dispatcher that wraps each action as a dispatchToAppStage action
         * carrying the app id and event id, then dispatches the wrapped action to the store.
         */
        private Provider<Dispatcher> stageDispatcher;
        /**
         * Maps the whole store state to this stage's AppStageState by app id and event id. The
         * configs, settings, navigation, user attendee and attendees cursors are all drawn from
         * it.
         */
        private Provider<Cursor<AppStageState>> appStageStateCursor;
        private Provider<AppConfigsProvider> appConfigsProvider;
        /**
         * Single per stage; its constructor factory takes the configs provider, so both see one
         * AppConfigsProvider.
         */
        private Provider<AppSettingsProvider> appSettingsProvider;
        private Provider<NavigationProvider> navigationProvider;
        private Provider<UserAttendeeProvider> userAttendeeProvider;
        /**
         * Single per stage; the menu navigation presenters and the events-aware presenter injector
         * read this one instance.
         */
        private Provider<EventsProvider> eventsProvider;
        /**
         * Single per stage; it joins the stage attendee with the app profile for the menu header
         * and attendee list presenters.
         */
        private Provider<FlowUtils> flowUtils;
        private MembersInjector<NavigationFragment> navigationFragmentMembersInjector;
        private Provider<Cursor<AppearanceSettings.Colors>> colorsCursor;
        private Provider<Cursor<HubSettings>> hubSettingsCursor;
        private Provider<ConversationsProvider> conversationsProvider;
        private Provider<MessagesProvider> messagesProvider;
        private Provider<ConversationsBlocksProvider> conversationsBlocksProvider;
        private MembersInjector<ConversationsFragment> conversationsFragmentMembersInjector;
        private MembersInjector<ChatFragment> chatFragmentMembersInjector;
        private MembersInjector<CreateConversationFragment> createConversationFragmentMembersInjector;
        private MembersInjector<ChatParticipantFragment> chatParticipantFragmentMembersInjector;
        private MembersInjector<SelectParticipantsFragment> selectParticipantsFragmentMembersInjector;
        private MembersInjector<ChatDetailsFragment> chatDetailsFragmentMembersInjector;
        private MembersInjector<WebViewFeatureFragment> webViewFeatureFragmentMembersInjector;
        private MembersInjector<LikesListFragment> likesListFragmentMembersInjector;
        private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;
        private MembersInjector<SearchFragment> searchFragmentMembersInjector;
        private MembersInjector<AttendeeFilterFragment> attendeeFilterFragmentMembersInjector;
        private MembersInjector<AttendeeFragment> attendeeFragmentMembersInjector;
        private MembersInjector<AttendeeFilteredListFragment> attendeeFilteredListFragmentMembersInjector;
        private MembersInjector<MentionsFragment> mentionsFragmentMembersInjector;
        private MembersInjector<GcmIntentService> gcmIntentServiceMembersInjector;
        private MembersInjector<AppSettingsFragment> appSettingsFragmentMembersInjector;
        private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;
        private MembersInjector<UpdateProfileFragment> updateProfileFragmentMembersInjector;
        private MembersInjector<ChangePasswordFragment> changePasswordFragmentMembersInjector;
        private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;
        private MembersInjector<AddEmailFragment> addEmailFragmentMembersInjector;
        private MembersInjector<LogoutHelper> logoutHelperMembersInjector;

        /**
         * initialize() runs inside the constructor, so createAppStageComponent returns a fully
         * wired stage; as at app level, nothing is built until a get().
         */
        private AppStageComponentImpl(AppStageModule stageModule) {
            this.stageModule = stageModule;
            initialize();
        }

        /**
         * These epic modules are made per stage and serve only as receivers for this stage's epic
         * factories.
         */
        private void initialize() {
            UserAttendee.EpicsModule epicsModule = new UserAttendee.EpicsModule();
            AppSettings.EpicsModule epicsModule2 = new AppSettings.EpicsModule();
            AppConfigs.EpicsModule epicsModule3 = new AppConfigs.EpicsModule();
            AppNavigation.EpicsModule epicsModule4 = new AppNavigation.EpicsModule();
            Attendees.EpicsModule attendeesEpicsModule = new Attendees.EpicsModule();

            // worked out once: the stage is keyed by it for as long as the stage lives
            this.eventId = DoubleCheck.provider(() -> stageModule.provideEventId(appMetadataHelperProvider.get().isSingle(), provideAppIdProvider.get()));
            // The preferences and persister are single within a stage; this AppPersisterImpl
            // shares only the ObjectMapper with the app persister.
            this.stagePreferences = DoubleCheck.provider(
                    () -> stageModule.providePreferences(contextProvider.get(), provideAppIdProvider.get()));
            this.stagePersister = DoubleCheck.provider(
                    () -> new AppPersisterImpl(stagePreferences.get(), objectMapperProvider.get()));
            // Each Rpcfit pairs the stage's event id with a RequestManager of its own, since
            // requestManagerProvider is unscoped; the module builds the stage RpcApi over it.
            this.rpcfit = () -> new Rpcfit(eventId.get(), requestManagerProvider.get());
            this.rpcApi = DoubleCheck.provider(() -> stageModule.provideRpcApi(rpcfit.get()));

            // Eleven stage epic factories, and the 11 passed to builder is that count. The epics
            // that take the network get the stage RpcApi, and the reload-attendee epic also gets
            // the event id.
            this.setOfAppStageEpicProvider = SetFactory.<AppStageEpic>builder(11, 0)
                    .addProvider(UserAttendee_EpicsModule_ReloadAttendeeFactory.create(epicsModule, rpcApi, eventId))
                    .addProvider(UserAttendee_EpicsModule_SaveAttendeeFactory.create(epicsModule, stagePersister))
                    .addProvider(UserAttendee_EpicsModule_ClearAttendeeFactory.create(epicsModule, stagePersister))
                    .addProvider(AppSettings_EpicsModule_ReloadFactory.create(epicsModule2, rpcApi))
                    .addProvider(AppSettings_EpicsModule_CacheFactory.create(epicsModule2, stagePersister))
                    .addProvider(AppConfigs_EpicsModule_ReloadFactory.create(epicsModule3, rpcApi))
                    .addProvider(AppConfigs_EpicsModule_CacheConfigFactory.create(epicsModule3, stagePersister))
                    .addProvider(AppNavigation_EpicsModule_CacheSelectionFactory.create(epicsModule4, stagePersister))
                    .addProvider(Attendees_EpicsModule_ReloadFactory.create(attendeesEpicsModule, rpcApi))
                    .addProvider(Attendees_EpicsModule_ReloadAvailableFiltersFactory.create(attendeesEpicsModule, rpcApi))
                    .addProvider(Attendees_EpicsModule_LoadMoreFactory.create(attendeesEpicsModule, rpcApi))
                    .build();

            // the stage's slices of the store, and the actions sent to the stage through the store
            this.stageDispatcher = () -> action -> dispatcherProvider.get().dispatch(Actions.from(GlobalAppActions.class)
                    .dispatchToAppStage(provideAppIdProvider.get(), eventId.get(), (Action) action));
            // Cursors.map applies the function to the source's state, so the slice is looked up at
            // each read: the app id is asked of the module every time, while the event id is the
            // stage's fixed one.
            this.appStageStateCursor = () -> Cursors.map(provideMetaStoreProvider.get(),
                    state -> state.getAppStageState(provideAppIdProvider.get(), eventId.get()));
            // Local providers, since only this method uses them; each get() maps a fresh cursor
            // over a fresh stage cursor.
            Provider<Cursor<AppConfigs.State>> configsCursor = () -> Cursors.map(appStageStateCursor.get(), AppStageState::configs);
            Provider<Cursor<AppSettings.State>> settingsCursor = () -> Cursors.map(appStageStateCursor.get(), AppStageState::settings);
            // The store once more, typed this time as a Cursor of the whole app state.
            Provider<Cursor<GlobalAppState>> appStateCursor = (Provider) provideMetaStoreProvider;
            // Colors come from the app-wide appearance settings, not from the stage slice, so
            // every stage's colors cursor reads the same values.
            this.colorsCursor = () -> Cursors.map(appStateCursor.get(), state -> state.appearanceSettings().colors());
            // Hub settings, by contrast, come from this stage's AppSettings slice.
            this.hubSettingsCursor = () -> Cursors.map(settingsCursor.get(), AppSettings.State::settings);
            // AppConfigsProvider is single per stage and is handed to the settings provider, the
            // navigation provider and MenuNavigationEventsPresenter, so all of them share one
            // instance.
            this.appConfigsProvider = DoubleCheck.provider(AppConfigsProvider_Factory.create(stageDispatcher, configsCursor));
            this.appSettingsProvider = DoubleCheck.provider(AppSettingsProvider_Factory.create(stageDispatcher,
                    settingsCursor, appConfigsProvider));
            // Navigation reads the navigation slice and takes both the configs and settings
            // providers, which is why those two fields are assigned above this line.
            this.navigationProvider = DoubleCheck.provider(NavigationProvider_Factory.create(contextProvider, stageDispatcher,
                    () -> Cursors.map(appStageStateCursor.get(), AppStageState::navigation), appConfigsProvider,
                    appSettingsProvider));
            // The user attendee of this stage, dispatching through the stage dispatcher; FlowUtils
            // pairs it with the app-wide user profile.
            this.userAttendeeProvider = DoubleCheck.provider(UserAttendeeProvider_Factory.create(stageDispatcher,
                    () -> Cursors.map(appStageStateCursor.get(), AppStageState::userAttendee)));
            // Not scoped: each consumer gets a new KeenHelper built with the app id.
            Provider<KeenHelper> keenHelper = KeenHelper_Factory.create(MembersInjectors.noOp(), provideAppIdProvider);
            // The store goes in untyped here, next to a cursor of its flavor app state;
            // EventsProvider also gets the stage dispatcher and the stage RpcApi, and is single
            // per stage.
            this.eventsProvider = DoubleCheck.provider(EventsProvider_Factory.create(MembersInjectors.noOp(), rpcApi,
                    stageDispatcher, contextProvider, (Provider) provideMetaStoreProvider, keenHelper,
                    () -> Cursors.map(provideMetaStoreProvider.get(), GlobalAppState::flavorAppState)));
            // isSingle() is read once, on the first get(), and kept in this stage's FlowUtils with
            // the stage attendee provider and the app profile provider.
            this.flowUtils = DoubleCheck.provider(() -> new FlowUtils(appMetadataHelperProvider.get().isSingle(),
                    userAttendeeProvider.get(), userProfileProvider.get()));

            // The presenter factories created with MembersInjectors.noOp() inject nothing after
            // construction, and none of them is scoped, so each fragment injection builds new
            // presenters.
            Provider<MenuNavigationPresenter> menuNavigationPresenter = (Provider) MenuNavigationPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), eventId, eventsProvider, appSettingsProvider, appMetadataHelperProvider,
                    userProfileProvider, navigationProvider);
            // Unlike the others, this presenter gets fields injected after construction: the app
            // id, the app preferences and the events provider.
            Provider<MenuNavigationEventsPresenter> menuNavigationEventsPresenter = (Provider) MenuNavigationEventsPresenterImpl_Factory.create(
                    MenuNavigationEventsPresenterImpl_MembersInjector.create(provideAppIdProvider, provideAppSharedPrefsProvider,
                            eventsProvider),
                    appConfigsProvider);
            Provider<MenuHeaderPresenter> menuHeaderPresenter = (Provider) MenuHeaderPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), eventId, userProfileProvider, userAttendeeProvider, flowUtils,
                    appMetadataHelperProvider);
            // The three menu presenters are built fresh for each NavigationFragment that is
            // injected.
            this.navigationFragmentMembersInjector = NavigationFragment_MembersInjector.create(
                    menuNavigationPresenter, menuNavigationEventsPresenter, menuHeaderPresenter);
            // WebViewFeatureFragment gets the app profile provider and the app colors cursor, and
            // no presenter.
            this.webViewFeatureFragmentMembersInjector = WebViewFeatureFragment_MembersInjector.create(
                    userProfileProvider, colorsCursor);
            // The likes list is built over the stage's attendee and settings providers and the
            // stage RpcApi.
            Provider<LikesListPresenter> likesListPresenter = (Provider) LikesListPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), userAttendeeProvider, appSettingsProvider, rpcApi);
            this.likesListFragmentMembersInjector = LikesListFragment_MembersInjector.create(likesListPresenter);

            // The chat's slices and epics are app-wide (conversations, messages and blocks of every
            // event), so the chat sends its actions through the app dispatcher, as the user profile
            // does; the stage dispatcher reaches only the stage's own slices and epics.
            AppReductorModule appReductorModule = new AppReductorModule();
            // Not wrapped in DoubleCheck: each presenter or handler built from these gets its own
            // ConversationsProvider, MessagesProvider or ConversationsBlocksProvider, all
            // dispatching to the one store and reading its app-wide chat slices.
            this.conversationsProvider = ConversationsProvider_Factory.create(dispatcherProvider,
                    AppReductorModule_ChatPermissionsCursorFactory.create(appReductorModule, appStateCursor),
                    AppReductorModule_ConversationsCursorFactory.create(appReductorModule, appStateCursor),
                    userProfileProvider);
            // Messages also get the stage RpcApi, next to the app dispatcher and the app-wide
            // messages cursor.
            this.messagesProvider = MessagesProvider_Factory.create(rpcApi, dispatcherProvider,
                    AppReductorModule_MessagesCursorFactory.create(appReductorModule, appStateCursor), userProfileProvider);
            this.conversationsBlocksProvider = ConversationsBlocksProvider_Factory.create(dispatcherProvider,
                    AppReductorModule_ChatBlocksCursorFactory.create(appReductorModule, appStateCursor), rpcApi);

            // The conversations list presenter joins the app-wide conversations provider with the
            // stage's event id, the metadata helper and the app profile.
            Provider<ConversationListPresenter> conversationListPresenter = (Provider) ConversationListPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), contextProvider, eventId, appMetadataHelperProvider, userProfileProvider,
                    conversationsProvider);
            this.conversationsFragmentMembersInjector = ConversationsFragment_MembersInjector.create(
                    conversationListPresenter, colorsCursor);
            // The chat screen takes two presenters, one over messages and conversations and one
            // over blocks, plus the colors and hub settings cursors.
            Provider<ChatPresenter> chatPresenter = (Provider) ChatPresenterImpl_Factory.create(MembersInjectors.noOp(),
                    contextProvider, eventId, userProfileProvider, messagesProvider, conversationsProvider);
            Provider<ChatBlocksPresenter> chatBlocksPresenter = (Provider) ChatBlocksPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), conversationsBlocksProvider, conversationsProvider, userProfileProvider);
            this.chatFragmentMembersInjector = ChatFragment_MembersInjector.create(chatPresenter, chatBlocksPresenter,
                    colorsCursor, hubSettingsCursor);
            // Creating a conversation needs the event id and the app profile on top of a new
            // conversations provider.
            Provider<ConversationCreatePresenter> conversationCreatePresenter = (Provider) ConversationCreatePresenterImpl_Factory.create(
                    MembersInjectors.noOp(), eventId, appMetadataHelperProvider, userProfileProvider, conversationsProvider);
            this.createConversationFragmentMembersInjector = CreateConversationFragment_MembersInjector.create(
                    colorsCursor, hubSettingsCursor, conversationCreatePresenter);
            // ColorsPresenter wraps the app-wide colors cursor; ChatParticipantFragment also takes
            // the stage settings cursor.
            Provider<ColorsPresenter> colorsPresenter = (Provider) ColorsPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), colorsCursor);
            Provider<ChatParticipantPresenter> chatParticipantPresenter = (Provider) ChatParticipantPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), rpcApi, userProfileProvider);
            this.chatParticipantFragmentMembersInjector = ChatParticipantFragment_MembersInjector.create(
                    colorsPresenter, chatParticipantPresenter, settingsCursor);

            // Global search is given this stage's configs and hub settings, the app colors and the
            // stage RpcApi.
            Provider<GlobalSearchPresenter> globalSearchPresenter = (Provider) GlobalSearchPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), rpcApi, colorsCursor, hubSettingsCursor,
                    configsCursor);
            this.searchFragmentMembersInjector = SearchFragment_MembersInjector.create(
                    globalSearchPresenter, keenHelper, hubSettingsCursor);
            // Single per stage and shared by the attendee filter and profile editing screens. It
            // works through the app preferences and posts on the shared commit handler, so every
            // stage's badge tags dataset uses one thread.
            Provider<BadgeTagsReactiveDataset> badgeTagsDataset = DoubleCheck.provider(BadgeTagsReactiveDataset_Factory.create(
                    MembersInjectors.noOp(), provideAppSharedPrefsProvider, rpcApi, objectMapperProvider,
                    commitHandlerProvider));
            this.attendeeFilterFragmentMembersInjector = AttendeeFilterFragment_MembersInjector.create(badgeTagsDataset);
            // One provider shared by SelectParticipantsFragment and AttendeeFilteredListFragment;
            // being unscoped, each injection still gets its own presenter.
            Provider<AttendeeSearchPresenter> attendeeSearchPresenter = (Provider) AttendeeSearchPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), rpcApi, userProfileProvider, conversationsBlocksProvider);
            Provider<ParticipantChipsPresenter> participantChipsPresenter = (Provider) ParticipantChipsPresenterImpl_Factory.create(
                    MembersInjectors.noOp());
            Provider<EventBlocksPresenter> eventBlocksPresenter = (Provider) EventBlocksPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), eventId, conversationsBlocksProvider);
            // Gets a KeenHelper, both cursors and three presenters; the chips presenter takes no
            // dependencies.
            this.selectParticipantsFragmentMembersInjector = SelectParticipantsFragment_MembersInjector.create(keenHelper,
                    colorsCursor, hubSettingsCursor, attendeeSearchPresenter, participantChipsPresenter, eventBlocksPresenter);

            // attendee lists; the briefcase's event is the stage's (the briefcase feature is not in this source set)
            Provider<BriefcaseHelper> briefcaseHelper = DoubleCheck.provider(BriefcaseHelper::new);
            // Unscoped: each injection of AttendeeFragment or AttendeeFilteredListFragment gets a
            // new controller, all of them over the stage's single BriefcaseHelper and its event
            // id.
            Provider<FollowBookmarkController> followBookmarkController = FollowBookmarkController_Factory.create(
                    briefcaseHelper, eventId);
            // Reads the attendees slice of this stage and dispatches through the stage dispatcher,
            // so its actions are wrapped for this stage rather than sent bare to the store.
            Provider<AttendeesProvider> attendeesProvider = AttendeesProvider_Factory.create(
                    () -> Cursors.map(appStageStateCursor.get(), AppStageState::attendees), stageDispatcher);
            Provider<AttendeesPresenter> attendeesPresenter = (Provider) AttendeesPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), attendeesProvider, flowUtils, followBookmarkController, appSettingsProvider);
            this.attendeeFragmentMembersInjector = AttendeeFragment_MembersInjector.create(
                    followBookmarkController, attendeesPresenter);
            this.attendeeFilteredListFragmentMembersInjector = AttendeeFilteredListFragment_MembersInjector.create(
                    keenHelper, followBookmarkController, hubSettingsCursor, colorsCursor, attendeeSearchPresenter);
            // Mention search uses the stage settings provider and the stage RpcApi.
            Provider<MentionAttendeesPresenter> mentionAttendeesPresenter = (Provider) MentionAttendeesPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), appSettingsProvider, rpcApi);
            this.mentionsFragmentMembersInjector = MentionsFragment_MembersInjector.create(mentionAttendeesPresenter);

            // Single per stage and shared by NotificationsFragment and two of GcmIntentService's
            // handlers, so the fragment and those handlers work on one dataset.
            Provider<NotificationsReactiveDataset> notificationsDataset = DoubleCheck.provider(
                    NotificationsReactiveDataset_Factory.create(MembersInjectors.noOp(), provideAppSharedPrefsProvider,
                            objectMapperProvider, commitHandlerProvider, rpcApi));
            this.notificationsFragmentMembersInjector = NotificationsFragment_MembersInjector.create(notificationsDataset);
            // each injection of the service builds three new handlers, none of them is scoped
            this.gcmIntentServiceMembersInjector = GcmIntentService_MembersInjector.create(
                    NotificationHandlerImpl_Factory.create(MembersInjectors.noOp(), contextProvider,
                            provideAppSharedPrefsProvider, appMetadataHelperProvider, notificationsDataset),
                    ChatMessageHandlerImpl_Factory.create(MembersInjectors.noOp(), contextProvider,
                            provideAppSharedPrefsProvider, userProfileProvider, conversationsProvider, messagesProvider),
                    AnnouncementHandlerImpl_Factory.create(MembersInjectors.noOp(), contextProvider,
                            provideAppSharedPrefsProvider, appMetadataHelperProvider, notificationsDataset));

            // profile and settings
            this.appSettingsFragmentMembersInjector = AppSettingsFragment_MembersInjector.create(userProfileProvider);
            // Notification settings need the stage RpcApi, the app profile and the app
            // preferences.
            this.notificationSettingsFragmentMembersInjector = NotificationSettingsFragment_MembersInjector.create(
                    rpcApi, userProfileProvider, provideAppSharedPrefsProvider);
            // Unscoped: each get() builds an uploader with new RpcHeaders and the module's current
            // upload URL, over the shared OkHttpClient and ObjectMapper.
            Provider<ImageUploader> imageUploader = () -> new ImageUploader(contextProvider.get(), okHttpClientProvider.get(),
                    rpcHeadersProvider.get(), objectMapperProvider.get(), appModule.provideUploadUrl());
            // Profile editing shares the stage's badge tags dataset with the attendee filter
            // screen, and gets an ImageUploader of its own.
            Provider<ProfileEditingPresenter> profileEditingPresenter = (Provider) ProfileEditingPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), rpcApi, settingsCursor,
                    userProfileProvider, badgeTagsDataset, userAttendeeProvider, imageUploader);
            this.updateProfileFragmentMembersInjector = UpdateProfileFragment_MembersInjector.create(
                    profileEditingPresenter, colorsCursor);
            // Chat details work on the app-wide conversations through a new ConversationsProvider,
            // with an uploader of their own.
            Provider<ChatDetailsPresenter> chatDetailsPresenter = (Provider) ChatDetailsPresenterImpl_Factory.create(
                    MembersInjectors.noOp(), userProfileProvider, conversationsProvider, imageUploader);
            this.chatDetailsFragmentMembersInjector = ChatDetailsFragment_MembersInjector.create(chatDetailsPresenter,
                    colorsCursor);
            // One provider for the three credential screens; each injection still gets a new
            // presenter.
            Provider<CredentialsModificationPresenter> credentialsModificationPresenter = (Provider)
                    CredentialsModificationPresenterImpl_Factory.create(MembersInjectors.noOp(), colorsCursor,
                            userProfileProvider, rpcApi);
            this.changePasswordFragmentMembersInjector = ChangePasswordFragment_MembersInjector.create(
                    credentialsModificationPresenter);
            this.changeEmailFragmentMembersInjector = ChangeEmailFragment_MembersInjector.create(
                    credentialsModificationPresenter);
            this.addEmailFragmentMembersInjector = AddEmailFragment_MembersInjector.create(
                    credentialsModificationPresenter);
            // LogoutHelper gets the app dispatcher and the app persister, not the stage ones, so
            // it acts on app-level state even though it is injected through a stage.
            this.logoutHelperMembersInjector = LogoutHelper_MembersInjector.create(dispatcherProvider,
                    providesPersisterProvider);
        }

        @Override
        public Set<AppStageEpic> appStageEpics() {
            // A new set object on each call, assembled from the eleven factories.
            return setOfAppStageEpicProvider.get();
        }

        @Override
        public Persister getPersister() {
            // The stage persister, over the stage preferences; the app-level epics use a different
            // one.
            return stagePersister.get();
        }

        @Override
        public SharedPreferences getSharedPreferences() {
            // The stage's preferences; getAppSharedPreferences below returns the app-wide ones.
            return stagePreferences.get();
        }

        @Override
        public void inject(NavigationFragment fragment) {
            // Each injection builds new menu presenters, since their providers are unscoped.
            navigationFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(WebViewFeatureFragment fragment) {
            // The fragment receives the app profile provider and the app colors cursor.
            webViewFeatureFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(LikesListFragment fragment) {
            likesListFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(NotificationsFragment fragment) {
            // The fragment receives the stage's single notifications dataset.
            notificationsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ConversationsFragment fragment) {
            conversationsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ChatFragment fragment) {
            // Each injection builds new chat presenters, each over its own new
            // ConversationsProvider, MessagesProvider or ConversationsBlocksProvider.
            chatFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(CreateConversationFragment fragment) {
            createConversationFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ChatParticipantFragment fragment) {
            chatParticipantFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(SelectParticipantsFragment fragment) {
            // Each injection builds new search, chips and event blocks presenters and a new
            // KeenHelper.
            selectParticipantsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ChatDetailsFragment fragment) {
            chatDetailsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(SearchFragment fragment) {
            searchFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(AttendeeFilterFragment fragment) {
            // The fragment receives the stage's single badge tags dataset.
            attendeeFilterFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public SharedPreferences getAppSharedPreferences() {
            // App-wide preferences, the same object the datasets, handlers and presenters given
            // provideAppSharedPrefsProvider receive.
            return provideAppSharedPrefsProvider.get();
        }

        @Override
        public Cursor<AppearanceSettings.Colors> getAppColors() {
            // A new mapped cursor on each call, reading the app-wide appearance colors.
            return colorsCursor.get();
        }

        @Override
        public void inject(AttendeeFragment fragment) {
            // The controller injected here and the one inside the attendees presenter are two
            // instances, as followBookmarkController is unscoped.
            attendeeFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(AttendeeFilteredListFragment fragment) {
            // The fragment receives its own new controller, KeenHelper and attendee search
            // presenter.
            attendeeFilteredListFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(MentionsFragment fragment) {
            // Each injection builds a new mention attendees presenter.
            mentionsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(GcmIntentService service) {
            // The chat message handler gets new conversations and messages providers of its own,
            // while the other two handlers share the stage's notifications dataset.
            gcmIntentServiceMembersInjector.injectMembers(service);
        }

        @Override
        public void inject(AppSettingsFragment fragment) {
            appSettingsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(NotificationSettingsFragment fragment) {
            // The fragment receives the stage RpcApi, the app profile provider and the app
            // preferences.
            notificationSettingsFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(UpdateProfileFragment fragment) {
            // Each injection builds a new profile editing presenter with a new ImageUploader.
            updateProfileFragmentMembersInjector.injectMembers(fragment);
        }

        @Override
        public void inject(ChangePasswordFragment fragment) {
            // The three credential fragments are injected from the same presenter provider, each
            // receiving a new presenter.
            changePasswordFragmentMembersInjector.injectMembers(fragment);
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
        public void inject(LogoutHelper helper) {
            // The helper is filled with app-level objects only, though it is injected through a
            // stage.
            logoutHelperMembersInjector.injectMembers(helper);
        }
    }
}
