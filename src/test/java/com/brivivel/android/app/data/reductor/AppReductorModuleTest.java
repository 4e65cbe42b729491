/*
 * These tests build the root store through the provideMetaStore factory of AppReductorModule, with
 * a set of global epics and an AppPersisterImpl over the "app" shared preferences, against a
 * StubServer started fresh for each test. RxJava io and computation scheduling is routed to one
 * TestScheduler, so background work only runs when settle() advances that clock and idles the main
 * looper. Each test dispatches actions or calls a provider, settles, then reads store state or
 * server results. A later run of the app is simulated by calling newStore() again over the same
 * preferences and reading its initial state. Stage-level epics are started with runAppStageEpics
 * and reached with dispatchToAppStage, keyed by app id and event id.
 */
package com.brivivel.android.app.data.reductor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.brivivel.android.app.data.reductor.meta.*;
import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.analytics.keen.KeenHelper_Factory;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationConfig;
import com.brivivel.android.app.model.chat.ConversationParty;
import com.brivivel.android.app.model.chat.ConversationType;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessageContent;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.model.notifications.NotificationItem;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider_Factory;
import com.brivivel.android.app.providers.datasets.AppSettingsProvider_Factory;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider_Factory;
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
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider_Factory;
import com.brivivel.android.app.persistance.AppPersisterImpl;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.retroapi.RequestManager;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.stubserver.StubServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Cursors;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import okhttp3.OkHttpClient;
import rx.Observable;
import rx.Single;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * The store as provideMetaStore builds it, with every global epic, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppReductorModuleTest {

    /**
     * App id sent in every RpcHeaders built by api() and used as the first half of each app-stage
     * key.
     */
    private static final String APP = "app-1";
    /**
     * Event id of the seeded data; paired with APP to key a stage and passed to conversation
     * creation and blocked-profile lookups.
     */
    private static final String EVENT = "brivivel-demo";

    /**
     * One mapper is shared by the RPC client, every persister and the notifications dataset, so
     * stored and fetched JSON go through the same configuration.
     */
    private final ObjectMapper mapper = JsonUtils.createObjectMapper();
    /**
     * Actions.from gives a Reductor action creator: each method call returns an Action for the
     * store to dispatch.
     */
    private final GlobalAppActions globalActions = Actions.from(GlobalAppActions.class);
    // io and computation work runs when settle() moves this clock
    private final TestScheduler background = new TestScheduler();
    /**
     * Each of these fields is reassigned in setUp, so no server, api, store or provider carries
     * over from one test to the next.
     */
    private StubServer server;
    /**
     * Lambdas handed to factories read this field when they run, so reassigning it changes what
     * later-built objects talk to.
     */
    private RpcApi api;
    private Store<GlobalAppState> store;
    private UserProfileProvider profiles;
    private ConversationsProvider conversationsProvider;
    private MessagesProvider messagesProvider;
    private ConversationsBlocksProvider blocksProvider;

    @Before
    public void setUp() throws Exception {
        // The hooks are installed before the store and providers exist, so io and computation
        // scheduling requested after this point goes onto the test clock.
        RxJavaHooks.setOnIOScheduler(scheduler -> background);
        RxJavaHooks.setOnComputationScheduler(scheduler -> background);
        // Port 0 lets the system pick a free port; rpcUrl() then reports the real address for
        // api().
        server = StubServer.start(0);
        // A null token is the accepted case; tests that need refusals build their own api with
        // "unknown-token".
        api = api(null);
        // The providers below read the store through suppliers over this field, so it must be set
        // before they are built.
        store = newStore();
        AppReductorModule module = new AppReductorModule();
        // The generated factories are wired by hand instead of through a component; each get()
        // returns one provider whose cursor is narrowed to its slice of this same store.
        profiles = UserProfileProvider_Factory.create(() -> store,
                AppReductorModule_UserProfileCursorFactory.create(module, () -> store),
                () -> new AppMetadataHelper(RuntimeEnvironment.getApplication())).get();
        // The conversations provider reads the profile provider built just above, which carries
        // the messaging setting that conversationsReloadOnlyWhileMessagingIsOn toggles.
        conversationsProvider = ConversationsProvider_Factory.create(() -> store,
                AppReductorModule_ChatPermissionsCursorFactory.create(module, () -> store),
                AppReductorModule_ConversationsCursorFactory.create(module, () -> store), () -> profiles).get();
        // The messages provider also gets the api directly, alongside the store, its messages
        // cursor and the profiles.
        messagesProvider = MessagesProvider_Factory.create(() -> api, () -> store,
                AppReductorModule_MessagesCursorFactory.create(module, () -> store), () -> profiles).get();
        blocksProvider = ConversationsBlocksProvider_Factory.create(() -> store,
                AppReductorModule_ChatBlocksCursorFactory.create(module, () -> store), () -> api).get();
    }

    @After
    public void tearDown() {
        // Stopping the server before resetting the hooks leaves the next test starting with
        // default schedulers and a new server.
        server.stop();
        RxJavaHooks.reset();
    }

    @Test
    public void savedStateIsBackInTheStoreOfTheNextRun() {
        // Loading goes through the Conversations epics; the list-updated epic writes the result
        // through the persister.
        store.dispatch(Conversations.actions.load());
        settle();
        assertEquals(1, conversations().size());

        // A second store over the same preferences stands for the next run; its first conversation
        // must match the one loaded here, messages included.
        Conversation restored = newStore().getState().conversationsState().conversationsList().get(0);
        assertEquals(conversations().get(0).id(), restored.id());
        assertEquals(conversations().get(0).messages(), restored.messages());
    }

    @Test
    public void signingOutRightAfterTheProfileCameLeavesNoProfileForTheNextRun() {
        // The profile is fetched synchronously and the clear is dispatched before any settle, so
        // the save and the clear are pending together when the clock moves; the next run must
        // still find no profile.
        store.dispatch(UserProfile.actionsCreator.update(await(api.myProfile())));
        store.dispatch(globalActions.clear(new AppPersisterImpl(RuntimeEnvironment.getApplication()
                .getSharedPreferences("app", Context.MODE_PRIVATE), mapper)));
        settle();

        assertNull(newStore().getState().userProfile().profile());
    }

    @Test
    public void stageActionReachesOnlyItsStage() {
        // Two stages of the same app, differing only by event, each run their own settings reload
        // epic.
        store.dispatch(globalActions.runAppStageEpics(APP, EVENT, new AppSettings.EpicsModule().reload(api)));
        store.dispatch(globalActions.runAppStageEpics(APP, "ev-other", new AppSettings.EpicsModule().reload(api)));
        // The reload is wrapped for the EVENT stage alone, so the "ev-other" stage must stay
        // without data.
        store.dispatch(globalActions.dispatchToAppStage(APP, EVENT, AppSettings.actions.reload()));
        settle();

        assertTrue(store.getState().getAppStageState(APP, EVENT).settings().viewState().hasData());
        assertFalse(store.getState().getAppStageState(APP, "ev-other").settings().viewState().hasData());
    }

    @Test
    public void refusedSettingsRequestEndsTheLoading() {
        // The unknown token makes the server refuse the settings request; the loading flag must
        // drop back to false rather than stay set.
        store.dispatch(globalActions.runAppStageEpics(APP, EVENT, new AppSettings.EpicsModule().reload(api("unknown-token"))));
        store.dispatch(globalActions.dispatchToAppStage(APP, EVENT, AppSettings.actions.reload()));
        settle();

        assertFalse(store.getState().getAppStageState(APP, EVENT).settings().viewState().loading());
    }

    @Test
    public void refusedStageConfigDeniesAccessForGood() {
        // A refused config request must turn access off both in this store and in what the next
        // run reads from the preferences.
        store.dispatch(globalActions.runAppStageEpics(APP, EVENT, new AppConfigs.EpicsModule().reload(api("unknown-token"))));
        store.dispatch(globalActions.dispatchToAppStage(APP, EVENT, AppConfigs.actions.reload(null)));
        settle();

        assertFalse(store.getState().accessSettings().access());
        assertFalse(newStore().getState().accessSettings().access());
    }

    @Test
    public void clearingMessagesEmptiesTheConversationHere() {
        // loadMessages leaves one loaded conversation whose messages are then cleared through the
        // clear epic.
        String conversationId = loadMessages().conversationId();
        store.dispatch(Messages.actions.clear(conversationId));
        settle();

        assertTrue(store.getState().messagesState().getConversation(conversationId).unmodifiableMessages().isEmpty());
    }

    @Test
    public void epicsOutliveRefusedRemoveAndEdit() {
        Message othersMessage = loadMessages();
        // The message belongs to the other participant, so the server refuses both requests; a
        // failure that ended an epic's stream would stop it from handling later actions.
        store.dispatch(Messages.actions.removeMessage(othersMessage));
        store.dispatch(Messages.actions.editMessage(othersMessage));
        settle();

        // The later clear still empties the conversation, which shows the epics kept running after
        // the refusals.
        store.dispatch(Messages.actions.clear(othersMessage.conversationId()));
        settle();
        assertTrue(store.getState().messagesState().getConversation(othersMessage.conversationId()).unmodifiableMessages().isEmpty());
    }

    @Test
    public void leftConversationLeavesTheList() {
        store.dispatch(Conversations.actions.load());
        settle();
        // Leaving goes through the leave epic and then the removal epic, which drops the
        // conversation from the list.
        store.dispatch(Conversations.actions.leave(conversations().get(0)));
        settle();

        assertTrue(conversations().isEmpty());
    }

    @Test
    public void conversationsReloadOnlyWhileMessagingIsOn() {
        // Turning messaging off goes through the enable-setting epic before the reload, so the
        // reload sees the setting already off.
        profiles.enableMessaging(false);
        settle();
        conversationsProvider.reload();
        settle();
        assertTrue(conversationsProvider.conversations().isEmpty());

        // With messaging on again, the same reload brings back the one seeded conversation.
        profiles.enableMessaging(true);
        settle();
        conversationsProvider.reload();
        settle();
        assertEquals(1, conversationsProvider.conversations().size());
    }

    @Test
    public void sentMessageIsEditedThenRemoved() {
        // The own profile is loaded into the store before anything is sent.
        profiles.reload();
        String conversationId = loadMessages().conversationId();
        messagesProvider.sendMessageTo(conversationId, MessageContent.builder().text("On my way").build());
        settle();
        // Index 0 of the message list is the newest message.
        Message sent = newestMessage(conversationId);
        assertEquals(Message.Status.SENT, sent.status());

        messagesProvider.editMessage(sent, "On my way, two minutes");
        settle();
        Message edited = newestMessage(conversationId);
        // Editing keeps the message id and replaces only its text.
        assertEquals(sent.id(), edited.id());
        assertEquals("On my way, two minutes", edited.content().text());

        messagesProvider.removeMessage(edited);
        settle();
        // The removal shows in the store, on the server and in what the next run restores from the
        // message cache.
        assertTrue(newestMessage(conversationId).deleted());
        assertTrue(await(api.getMessageContent(sent.id())).deleted());
        assertTrue(newStore().getState().messagesState().getConversation(conversationId).unmodifiableMessages().get(0).deleted());
    }

    @Test
    public void blockedPersonIsMarkedInTheirConversations() {
        // Conversations are loaded first so that blocking can mark the participant inside an
        // existing conversation.
        conversationsProvider.reload();
        settle();
        blocksProvider.block("p-bea");
        settle();

        ChatParticipant bea = conversationsProvider.conversations().get(0).participants().stream()
                .filter(participant -> participant.id().equals("p-bea")).findFirst().get();
        assertTrue(bea.blocked());
        // The server reports the blocked profile for the event as well.
        assertEquals(Arrays.asList("p-bea"), await(blocksProvider.blockedAttendeesProfiles(EVENT)));
    }

    @Test
    public void ignoredBlockedPeopleOfAGroupAreBackInTheNextRun() {
        // The person is blocked before the group exists, so the group is created with a blocked
        // participant.
        blocksProvider.block("p-bea");
        settle();
        conversationsProvider.create(EVENT, ConversationConfig.privateGroup(
                ConversationParty.builder().include(Arrays.asList("p-bea", "p-dana")).build()));
        settle();
        // The seeded conversation is direct, so the first non-direct conversation is the group
        // just created.
        String groupId = conversations().asList().stream()
                .filter(conversation -> conversation.type() != ConversationType.DIRECT).findFirst().get().id();

        // Ignoring the group's blocked profiles records p-bea as ignored for that group, and the
        // next run reads that record back.
        blocksProvider.ignoreBlockedProfiles(groupId);
        settle();
        assertEquals(Arrays.asList("p-bea"),
                newStore().getState().chatBlocksState().conversationBlocks().get(groupId).ignoredProfiles());
    }

    @Test
    public void configFeaturesFillTheMenuAndColourTheApp() {
        // The cast is there because each action reaches this dispatcher untyped; every action is
        // wrapped for the app-level stage whose event id is null.
        Dispatcher stage = action -> store.dispatch(globalActions.dispatchToAppStage(APP, null, (Action) action));
        store.dispatch(globalActions.runAppStageEpics(APP, null, new AppConfigs.EpicsModule().reload(api)));
        // The one configs factory serves both the navigation provider and the settings provider,
        // so both read the same stage slice.
        Factory<AppConfigsProvider> configs = AppConfigsProvider_Factory.create(() -> stage,
                () -> Cursors.map(store, state -> state.getAppStageState(APP, null).configs()));
        // Each cursor is the store mapped down to one part of the null-event stage, so providers
        // see only their own slice.
        NavigationProvider menu = NavigationProvider_Factory.create(RuntimeEnvironment::getApplication, () -> stage,
                () -> Cursors.map(store, state -> state.getAppStageState(APP, null).navigation()), configs,
                AppSettingsProvider_Factory.create(() -> stage,
                        () -> Cursors.map(store, state -> state.getAppStageState(APP, null).settings()), configs)).get();
        List<List<Feature>> basic = new ArrayList<>();
        List<List<Feature>> custom = new ArrayList<>();
        // Each subscriber appends every emitted list; the checks read the first emission of each
        // stream.
        menu.getBasicNavigationUpdates().subscribe(basic::add);
        menu.getCustomFeaturesUpdates().subscribe(custom::add);
        settle();

        assertEquals(Arrays.asList("f-people", "f-chat"), basic.get(0).stream().map(Feature::id).collect(Collectors.toList()));
        assertEquals("https://brivivel.test/venue", ((WebViewFeature) custom.get(0).get(0)).webview().url());
        // The foreground colour from the config reaches the global appearance state through the
        // appearance epics.
        assertEquals(Color.parseColor("#1E5AA8"), store.getState().appearanceSettings().colors().foreground());
    }

    @Test
    public void checkedOutEventIsBackOnceJoinedWithItsRedeemCode() {
        Dispatcher stage = action -> store.dispatch(globalActions.dispatchToAppStage(APP, EVENT, (Action) action));
        // MembersInjectors.noOp() skips field injection, and the Keen helper gets APP as its app
        // id.
        EventsProvider events = EventsProvider_Factory.create(MembersInjectors.noOp(), () -> api, () -> stage,
                RuntimeEnvironment::getApplication, () -> store, KeenHelper_Factory.create(MembersInjectors.noOp(), () -> APP),
                () -> Cursors.map(store, GlobalAppState::flavorAppState)).get();
        // Subscribing starts the events stream; getEvents() then reads the latest list once
        // settled.
        events.getEventsUpdates().subscribe();
        settle();
        Event summit = events.getEvents().get(0);
        // toSingleDefault turns the checkout Completable into a Single so that await can run it to
        // completion.
        await(events.checkoutEvent(summit).toSingleDefault(summit));
        assertTrue(events.getEvents().isEmpty());

        try {
            // A redeem code that does not match the accepted one must fail with an RPC error
            // instead of joining.
            await(events.join(summit, "SUMIT"));
            fail();
        } catch (JsonRpcException expected) {
        }
        // The accepted code returns the joined attendee, and after a reload the event is listed
        // again, now checked in.
        assertEquals("a-alex", await(events.join(summit, "SUMMIT")).id());
        events.reload();
        settle();
        assertEquals("Brivivel Summit", events.getEvents().get(0).card().name());
        assertTrue(events.getEvents().get(0).attendee().checkedIn());
    }

    @Test
    public void attendeesComeAPageAtATimeInTheirOrderWithTheirFilters() {
        Attendees.EpicsModule module = new Attendees.EpicsModule();
        // Only the three attendee epics are built; the lambda below merges their outputs into one
        // stage epic with flatMap.
        List<AppStageEpic> epics = Arrays.asList(Attendees_EpicsModule_ReloadFactory.create(module, () -> api).get(),
                Attendees_EpicsModule_ReloadAvailableFiltersFactory.create(module, () -> api).get(),
                Attendees_EpicsModule_LoadMoreFactory.create(module, () -> api).get());
        store.dispatch(globalActions.runAppStageEpics(APP, EVENT,
                (actions, state) -> Observable.from(epics).flatMap(epic -> epic.run(actions, state))));
        Dispatcher stage = action -> store.dispatch(globalActions.dispatchToAppStage(APP, EVENT, (Action) action));
        AttendeesProvider attendees = AttendeesProvider_Factory.create(
                () -> Cursors.map(store, state -> state.getAppStageState(APP, EVENT).attendees()), () -> stage).get();
        // Sorting is set before the first subscription so that the first page is already requested
        // in company order.
        attendees.setSorting(AttendeeSorting.COMPANY);
        attendees.attendeesStateUpdates().subscribe();
        settle();
        // The first page holds 20 attendees; one loadMore brings the total to 22 in the assertion
        // below.
        assertEquals(20, store.getState().getAppStageState(APP, EVENT).attendees().attendees().size());

        attendees.loadMore();
        settle();
        List<String> companies = store.getState().getAppStageState(APP, EVENT).attendees().attendees().asList().stream()
                .map(attendee -> attendee.badge().attrs().company()).collect(Collectors.toList());
        assertEquals(22, companies.size());
        // The list must equal its own sorted copy, so both pages together stay in company order.
        assertEquals(companies.stream().sorted().collect(Collectors.toList()), companies);
        assertTrue(attendees.availableFilters().tags().contains("Android"));
    }

    @Test
    public void storedNotificationsKeepTheirKindsForTheNextRun() {
        // Each get() on this factory builds a new dataset and reads the api field at that moment.
        Factory<NotificationsReactiveDataset> notifications =
                NotificationsReactiveDataset_Factory.create(MembersInjectors.noOp(),
                        () -> RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE),
                        () -> mapper, () -> new Handler(Looper.getMainLooper()), () -> api);
        // update() fetches the notifications and stores them in the "app" preferences.
        notifications.get().update().subscribe();
        settle();

        // the next run reads them back even while the server refuses it
        api = api("unknown-token");
        List<List<NotificationItem>> stored = new ArrayList<>();
        notifications.get().getUpdates().subscribe(stored::add);
        settle();
        // The kinds must come back in the order they were stored, with the story keeping its id.
        assertEquals(Arrays.asList(Announcement.class, AbstractStory.class, Announcement.class),
                stored.get(0).stream().map(Object::getClass).collect(Collectors.toList()));
        assertEquals("st-0001", ((AbstractStory) stored.get(0).get(1)).id());
    }

    @Test
    public void rpcClientReadsResultsAndRaisesErrors() {
        // A successful call yields the decoded result.
        assertEquals("p-alex", await(api.myProfile()).id());
        try {
            // A JSON-RPC error reply surfaces as JsonRpcException carrying the server's message.
            await(api.findConversation("no-such-conversation"));
            fail();
        } catch (JsonRpcException e) {
            assertEquals("Not found", e.mRpcError.message);
        }
        try {
            // A refused token surfaces as SecurityApiException rather than as a JSON-RPC error.
            await(api("unknown-token").hubSettings());
            fail();
        } catch (SecurityApiException expected) {
        }
    }

    /** The newest message of the seeded conversation, which the other participant wrote. */
    private Message loadMessages() {
        store.dispatch(Conversations.actions.load());
        settle();
        String conversationId = conversations().get(0).id();
        // The 0 is passed through to the reload action as given; the newest message then sits at
        // index 0.
        store.dispatch(Messages.actions.reload(conversationId, 0));
        settle();
        return store.getState().messagesState().getConversation(conversationId).unmodifiableMessages().get(0);
    }

    /** The single's value, or its error thrown, once the background work has run. */
    @SuppressWarnings("unchecked")
    private <T> T await(Single<T> single) {
        // One list takes either the value or the error, whichever the single delivers first.
        List<Object> outcome = new ArrayList<>();
        single.subscribe(outcome::add, outcome::add);
        settle();
        // If nothing was delivered within settle(), get(0) throws IndexOutOfBoundsException.
        if (outcome.get(0) instanceof RuntimeException) {
            throw (RuntimeException) outcome.get(0);
        }
        // Anything that is not a RuntimeException is returned as the value.
        return (T) outcome.get(0);
    }

    private Message newestMessage(String conversationId) {
        return store.getState().messagesState().getConversation(conversationId).unmodifiableMessages().get(0);
    }

    private com.github.andrewoma.dexx.collection.List<Conversation> conversations() {
        return store.getState().conversationsState().conversationsList();
    }

    /**
     * Four rounds of 6 seconds on the test clock, each followed by 300 ms of main-looper idling,
     * let work that hops between background and main thread several times finish (24 virtual
     * seconds in all); work needing more rounds or longer delays stays pending.
     */
    private void settle() {
        for (int i = 0; i < 4; i++) {
            background.advanceTimeBy(6, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    /**
     * Rpcfit turns RpcApi calls into requests sent by the RequestManager with this app id and
     * token, through an OkHttp client and the shared mapper, to the server's url.
     */
    private RpcApi api(String token) {
        return new Rpcfit(null, new RequestManager(new RpcHeaders(APP, token),
                new RpcApiClient(new OkHttpClient(), mapper), server.rpcUrl())).create(RpcApi.class);
    }

    /** A store as a new run of the app builds it, on the preferences that the runs share. */
    private Store<GlobalAppState> newStore() {
        // Every call builds a fresh store whose initial state comes from the shared preferences,
        // which is how a later run is simulated.
        Context context = RuntimeEnvironment.getApplication();
        Persister persister = new AppPersisterImpl(context.getSharedPreferences("app", Context.MODE_PRIVATE), mapper);
        AppReductorModule module = new AppReductorModule();
        Conversations.EpicsModule conversations = new Conversations.EpicsModule();
        Messages.Epics messages = new Messages.Epics();
        MessageManagement.Epics management = new MessageManagement.Epics();
        MessageCaching.Epics caching = new MessageCaching.Epics();
        ChatBlocks.Epics blocks = new ChatBlocks.Epics();
        BuilderEvents.EventsEpics events = new BuilderEvents.EventsEpics();
        UserProfile.EpicsModule profile = new UserProfile.EpicsModule();
        AccessSettings.EpicsModule access = new AccessSettings.EpicsModule();
        AppearanceSettings.AppearanceEpics appearance = new AppearanceSettings.AppearanceEpics();
        // The epics go into a HashSet, so no start order among them is defined; those that call
        // the server read the api field when they are built.
        Set<GlobalAppEpic> epics = new HashSet<>(Arrays.asList(
                AppReductorModule_MetaEpicFactory.create(module).get(),
                UserProfile_EpicsModule_ReloadFactory.create(profile, () -> api).get(),
                UserProfile_EpicsModule_SaveProfileFactory.create(profile, () -> persister).get(),
                UserProfile_EpicsModule_EnableSettingFactory.create(profile, () -> api).get(),
                UserProfile_EpicsModule_ErrorProfileFactory.create(profile, () -> persister).get(),
                UserProfile_EpicsModule_ClearProfileFactory.create(profile, () -> persister).get(),
                AccessSettings_EpicsModule_AccessGrantedFactory.create(access, () -> persister).get(),
                AccessSettings_EpicsModule_AccessDeniedFactory.create(access, () -> persister).get(),
                AppearanceSettings_AppearanceEpics_UpdateAppearanceFactory.create(appearance, () -> context).get(),
                AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory.create(appearance, () -> context).get(),
                AppearanceSettings_AppearanceEpics_CacheAppearanceFactory.create(appearance, () -> persister).get(),
                ChatPermissions_Epics_UpdateFactory.create(new ChatPermissions.Epics(), () -> api).get(),
                Conversations_EpicsModule_ReloadFactory.create(conversations, () -> api).get(),
                Conversations_EpicsModule_CreateFactory.create(conversations, () -> api).get(),
                Conversations_EpicsModule_ConversationCreatedFactory.create(conversations).get(),
                Conversations_EpicsModule_UpdateConversationFactory.create(conversations, () -> api).get(),
                Conversations_EpicsModule_EditConversationFactory.create(conversations, () -> api).get(),
                Conversations_EpicsModule_ConversationUpdatedFactory.create(conversations).get(),
                Conversations_EpicsModule_RemoveFactory.create(conversations, () -> api).get(),
                Conversations_EpicsModule_LeaveFactory.create(conversations, () -> api).get(),
                Conversations_EpicsModule_ConversationRemovedFactory.create(conversations).get(),
                Conversations_EpicsModule_SwitchConversationMuteFactory.create(conversations, () -> api).get(),
                Conversations_EpicsModule_ClearConversationFactory.create(conversations, () -> api).get(),
                Conversations_EpicsModule_OnErrorFactory.create(conversations).get(),
                Conversations_EpicsModule_OnConversationsListUpdatedFactory.create(conversations, () -> persister).get(),
                Conversations_EpicsModule_OnGlobalClearFactory.create(conversations).get(),
                Messages_Epics_ReloadFactory.create(messages, () -> api).get(),
                Messages_Epics_LoadPreviousMessagesFactory.create(messages, () -> api).get(),
                Messages_Epics_LoadNewMessagesFactory.create(messages, () -> api).get(),
                Messages_Epics_ClearMessagesFactory.create(messages, () -> api).get(),
                Messages_Epics_MarkReadFactory.create(messages, () -> api).get(),
                Messages_Epics_MarkActiveFactory.create(messages).get(),
                MessageManagement_Epics_SendFactory.create(management, () -> api).get(),
                MessageManagement_Epics_RemoveFactory.create(management, () -> api).get(),
                MessageManagement_Epics_EditFactory.create(management, () -> api).get(),
                MessageCaching_Epics_OnMessagesUpdatedFactory.create(caching, () -> persister).get(),
                MessageCaching_Epics_OnGlobalClearFactory.create(caching, () -> persister).get(),
                ChatBlocks_Epics_BlockFactory.create(blocks, () -> api).get(),
                ChatBlocks_Epics_UnblockFactory.create(blocks, () -> api).get(),
                ChatBlocks_Epics_UpdatedFactory.create(blocks).get(),
                ChatBlocks_Epics_UpdateIgnoredProfilesFactory.create(blocks).get(),
                ChatBlocks_Epics_IgnoreBlacklistProfilesFactory.create(blocks).get(),
                ChatBlocks_Epics_OnBlacklistUpdatedFactory.create(blocks, () -> persister).get(),
                ChatBlocks_Epics_OnGlobalClearFactory.create(blocks).get(),
                BuilderEvents_EventsEpics_LoadEventsFactory.create(events, () -> api).get()));
        // provideMetaStore takes the epic set, the persister and a supplier of new
        // FlavorAppStateReducer instances.
        return AppReductorModule_ProvideMetaStoreFactory.create(module, () -> epics, () -> persister,
                FlavorAppStateReducer::new).get();
    }
}
