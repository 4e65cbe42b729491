/*
 * Builds the app's single global state store and the pieces that read and feed it.
 * provideMetaStore assembles one GlobalAppStateReducer from per-area reducers and merges every
 * injected epic into one epic. It wires that epic and the middlewares into the store, then
 * restores persisted state before handing the store out. The cursor methods narrow the global
 * cursor to one slice each, for injection elsewhere. metaEpic routes per-app-stage epic runs so
 * that each stage epic sees only its own stage's actions and state, and its output is sent back to
 * that stage.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.dagger.AppScope;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.AppStageMapReducer;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.data.reductor.meta.Briefcases;
import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.data.reductor.meta.ChatPermissions;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.data.reductor.meta.FlavorAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppStageMiddleware;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.MessageCaching;
import com.brivivel.android.app.data.reductor.meta.MessageManagement;
import com.brivivel.android.app.data.reductor.meta.Messages;
import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.utils.Utils;
import com.github.andrewoma.dexx.collection.Map;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;
import com.yheriatovych.reductor.Middleware;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Store;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.observable.EpicMiddleware;
import static com.yheriatovych.reductor.observable.Epics.ofType;
import com.yheriatovych.reductor.Cursors;

import java.util.Set;

import rx.Observable;
import timber.log.Timber;

/**
 * Brivivel app state module.
 * State management is implemented with redux pattern
 * with help of Reductor library
 * and rx Epics.
 */
public class AppReductorModule {

    /**
     * The messages slice is the only one fed by several reducers, combined into one. App stages
     * live in a map, each entry reduced by the per-stage reducer from createMetaReducer.
     */
    @AppScope
    public Store<GlobalAppState> provideMetaStore(
            Set<GlobalAppEpic> epicsSet,
            @ForApplication Persister persister,
            FlavorAppStateReducer flavorReducer) {

        GlobalAppStateReducer reducer =
                GlobalAppStateReducer.builder()
                        .accessSettingsReducer(AccessSettings.AccessSettingsReducer.create(persister))
                        .appStatesReducer(createMetaReducer())
                        .briefcasesReducer(Briefcases.BriefcasesReducer.create())
                        .appearanceSettingsReducer(AppearanceSettings.AppearanceReducer.create())
                        .userEventsReducer(Events.UserEventsReducer.create())
                        .userProfileReducer(UserProfile.StateReducer.create())
                        .chatPermissionsStateReducer(ChatPermissions.ChatPermissionsReducer.create())
                        .conversationsStateReducer(Conversations.ConversationsReducer.create())
                        .messagesStateReducer(ReduxUtils.combine(
                                Messages.MessagesReducer.create(),
                                MessageManagement.MessageSendingReducer.create(),
                                MessageCaching.MessageCachingReducer.create()))
                        .chatBlocksStateReducer(ChatBlocks.ChatBlocksReducer.create())
                        .flavorAppStateReducer(flavorReducer)
                        .build();

        // All epics become one, and its input stream buffers on backpressure, so a slow consumer
        // queues actions instead of failing the stream.
        EpicMiddleware epicMiddleware = EpicMiddleware.create(bufferOnBackpressure(combine(epicsSet)));

        Store<GlobalAppState> store = Store.a(
                reducer,
                createLogMiddleware(),
                MainThreadMiddleware.create(),
                GlobalAppStageMiddleware.create(),
                epicMiddleware);

        // Rehydration is dispatched once, before the store is returned, so every injected consumer
        // sees restored state from its first read. The persister travels inside the action, so
        // reducers that receive it can load their cached data.
        store.dispatch(Actions.from(GlobalAppActions.class)
                .rehydrate(persister));

        return store;
    }

    /**
     * Only the actions stream is wrapped; the store cursor is passed through unchanged.
     */
    private static GlobalAppEpic bufferOnBackpressure(GlobalAppEpic epic) {
        return (actions, store) -> epic.run(actions.onBackpressureBuffer(), store);
    }

    /**
     * Builds the reducer for a single app stage from six slice reducers. AppStageMapReducer then
     * applies it over the String-keyed map, so every stage has the same state shape.
     */
    private Reducer<Map<String, AppStageState>> createMetaReducer() {

        AppStageStateReducer appStageStateReducer =
                AppStageStateReducer.builder()
                        .attendeesReducer(Attendees.AtendeesReducer.create())
                        .settingsReducer(AppSettings.AppSettingsReducer.create())
                        .configsReducer(AppConfigs.ConfigReducer.create())
                        .leaderboardReducer(Leaderboard.LeaderboardReducer.create())
                        .navigationReducer(AppNavigation.NavigationReducer.create())
                        .userAttendeeReducer(UserAttendee.StateReducer.create())
                        .build();

        return AppStageMapReducer.create(appStageStateReducer);
    }

    private Middleware<GlobalAppState> createLogMiddleware() {
        return (store, nextDispatcher) -> (nextDispatcher);
    }

    private static void logAndDispatch(Dispatcher nextDispatcher, Object action) {
        Timber.d("Action dispatch %s", action);
        nextDispatcher.dispatch(action);
    }

    /**
     * Each epic subscribes to the same action stream and cursor, and flatMap merges their outputs
     * as they arrive, interleaved. An empty set yields an epic that emits nothing and completes.
     */
    private GlobalAppEpic combine(Set<GlobalAppEpic> epics) {
        return (actions, cursor) ->
                Observable.from(epics)
                        .flatMap(epic -> epic.run(actions, cursor));
    }

    /**
     * The store itself is bound as both the global cursor and the application dispatcher, so every
     * state reader and action sender shares the one instance.
     */
    public abstract static class Bindings {

        abstract Cursor<GlobalAppState> appStateCursor(Store<GlobalAppState> store);

        @ForApplication
        abstract Dispatcher dispatcher(Store<GlobalAppState> metaStore);
    }

    /**
     * Each slice cursor maps the global cursor through an accessor, so a read goes to the current
     * global state rather than to a snapshot taken here.
     */
    Cursor<AccessSettings.State> accessCursor(Cursor<GlobalAppState> metaCursor) {
        return Cursors.map(metaCursor, GlobalAppState::accessSettings);
    }

    Cursor<UserProfile.State> userProfileCursor(Cursor<GlobalAppState> metaCursor) {
        return Cursors.map(metaCursor, GlobalAppState::userProfile);
    }

    Cursor<ChatPermissions.State> chatPermissionsCursor(Cursor<GlobalAppState> metaCursor) {
        return Cursors.map(metaCursor, GlobalAppState::chatPermissionsState);
    }

    Cursor<Conversations.State> conversationsCursor(Cursor<GlobalAppState> metaCursor) {
        return Cursors.map(metaCursor, GlobalAppState::conversationsState);
    }

    Cursor<Messages.State> messagesCursor(Cursor<GlobalAppState> metaCursor) {
        return Cursors.map(metaCursor, GlobalAppState::messagesState);
    }

    Cursor<ChatBlocks.State> chatBlocksCursor(Cursor<GlobalAppState> metaCursor) {
        return Cursors.map(metaCursor, GlobalAppState::chatBlocksState);
    }

    @SuppressWarnings("RedundantIfStatement")
    private static boolean equals(Object a, Object b) {
        if (a == b) return true;
        if (a == null) return false;
        if (a.equals(b)) return true;
        return false;
    }

    /**
     * Runs each app stage epic on the actions dispatched to its app stage,
     * wrapping the actions it emits so they are dispatched back to that stage.
     */
    GlobalAppEpic metaEpic() {
        // Only run actions start stage epics. They are grouped by app event key, and switchMap
        // within a group means a second run for the same app and event, say app "a" with event
        // "e1", unsubscribes the first run's epic before starting the new one. Runs for other keys
        // keep going.
        return (actions, metaStore) ->
                actions.filter(ofType("META_ACTION_RUN_APP_STAGE_EPICS"))
                        .groupBy(runAction -> Utils.extractAppEventKey((String) runAction.a(0),
                                                                 (String) runAction.a(1)))
                        .flatMap(group -> group.switchMap(runAction -> {

                            // appId and appEventId are read once per run and captured by the
                            // filter, the cursor and the result mapping below, so all three agree
                            // on the stage.
                            String appId = (String) runAction.a(0);
                            String appEventId = (String) runAction.a(1);

                            String appEventKey =
                                    Utils.extractAppEventKey(appId, appEventId);

                            // Filters the full action stream, not the group, for
                            // META_ACTION_DISPATCH_TO_APPSTAGE entries whose app and event resolve
                            // to this run's key. Actions meant for other stages never reach this
                            // epic.
                            Observable<Action> filteredActions =
                                    actions.filter(action1 -> action1.a.equals("META_ACTION_DISPATCH_TO_APPSTAGE") &&
                                            appEventKey.equals(Utils.extractAppEventKey((String) action1.a(0),
                                                                                        (String) action1.a(1))));

                            // The stage epic gets the wrapped actions unwrapped, plus a cursor
                            // that resolves only this stage's state through getAppStageState, so
                            // it works as if it had its own store.
                            return ((AppStageEpic) runAction.a(2)).run(
                                            filteredActions
                                                    .map(action -> (Action) action.a(2)),

                                            Cursors.map(metaStore,
                                                         state -> state.getAppStageState(appId,
                                                                                          appEventId)))

                                            .map(res -> {

                                                // Emitted actions are wrapped back into
                                                // dispatchToAppStage for the same app and event, so
                                                // they reach this stage's reducer and this epic's
                                                // own filtered stream.
                                                if (res instanceof Action) {
                                                    return Actions.from(GlobalAppActions.class)
                                                            .dispatchToAppStage(appId,
                                                                                appEventId,
                                                                                (Action) res);
                                                } else {
                                                    // Anything that is not an Action passes through
                                                    // unwrapped.
                                                    return res;
                                                }

                                            });
                        }));
    }
}
