package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.annotations.ActionCreator;

/**
 * Actions about the store itself and its app stages, each of which is keyed by app id and event id.
 */
@ActionCreator
public interface GlobalAppActions {

    String META_ACTION_REHYDRATE = "META_ACTION_REHYDRATE";
    String META_ACTION_DISPATCH_TO_APPSTAGE = "META_ACTION_DISPATCH_TO_APPSTAGE";
    String META_ACTION_RUN_APP_STAGE_EPICS = "META_ACTION_RUN_APP_STAGE_EPICS";
    String META_ACTION_CLEAR = "META_ACTION_CLEAR";

    /**
     * The reducers restore what the epics saved through this persister.
     */
    @ActionCreator.Action(META_ACTION_REHYDRATE)
    Action rehydrate(Persister persister);

    /**
     * The action reaches the state and the epics of the given stage only.
     */
    @ActionCreator.Action(META_ACTION_DISPATCH_TO_APPSTAGE)
    Action dispatchToAppStage(String appId, String appEventId, Action action);

    /**
     * Starts the epic of the given stage; a later one for the same stage replaces it.
     */
    @ActionCreator.Action(META_ACTION_RUN_APP_STAGE_EPICS)
    Action runAppStageEpics(String appId, String appEventId, AppStageEpic epic);

    /**
     * Forgets the user's data, in memory and saved.
     */
    @ActionCreator.Action(META_ACTION_CLEAR)
    Action clear(Persister persister);
}
