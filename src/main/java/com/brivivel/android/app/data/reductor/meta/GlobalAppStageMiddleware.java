package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Middleware;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands META_ACTION_CLEAR on to every app stage whose epics run, so that the stage's reducers and
 * epics clear its data too.
 */
public final class GlobalAppStageMiddleware {

    private GlobalAppStageMiddleware() {
    }

    public static Middleware<GlobalAppState> create() {
        GlobalAppActions globalAppActions = Actions.from(GlobalAppActions.class);
        return (store, nextDispatcher) -> {
            // app id and event id of each stage
            Set<List<String>> stages = new CopyOnWriteArraySet<>();
            return object -> {
                nextDispatcher.dispatch(object);
                Action action = (Action) object;
                if (GlobalAppActions.META_ACTION_RUN_APP_STAGE_EPICS.equals(action.a)) {
                    stages.add(Arrays.asList(action.a(0), action.a(1)));
                } else if (GlobalAppActions.META_ACTION_CLEAR.equals(action.a)) {
                    for (List<String> stage : stages) {
                        store.dispatch(globalAppActions.dispatchToAppStage(stage.get(0), stage.get(1), action));
                    }
                }
            };
        };
    }
}
