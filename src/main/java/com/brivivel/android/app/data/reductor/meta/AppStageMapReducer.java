package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.data.reductor.AppStageStateReducer;
import com.brivivel.android.app.utils.Utils;
import com.github.andrewoma.dexx.collection.HashMap;
import com.github.andrewoma.dexx.collection.Map;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

/**
 * Reduces the states of the app stages, keyed by Utils.extractAppEventKey(appId, eventId).
 */
public final class AppStageMapReducer {

    private AppStageMapReducer() {
    }

    /**
     * A stage's state starts when its epics are run (so that they read a state) and then changes
     * only by the actions dispatched to that stage.
     */
    public static Reducer<Map<String, AppStageState>> create(AppStageStateReducer stageReducer) {
        return (states, action) -> {
            if (states == null) {
                states = HashMap.empty();
            }
            boolean run = GlobalAppActions.META_ACTION_RUN_APP_STAGE_EPICS.equals(action.a);
            if (!run && !GlobalAppActions.META_ACTION_DISPATCH_TO_APPSTAGE.equals(action.a)) {
                return states;
            }
            String key = Utils.extractAppEventKey(action.a(0), action.a(1));
            AppStageState stage = states.get(key);
            AppStageState reduced = stageReducer.reduce(stage, run ? action : action.<Action>a(2));
            return reduced == stage ? states : states.put(key, reduced);
        };
    }
}
