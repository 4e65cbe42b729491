package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;

import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.analytics.keen.BaseKeenHelper;
import com.brivivel.android.app.analytics.stories.TimberAnalyticsBook;
import com.brivivel.android.app.dagger.AppModule;
import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.dagger.components.AppComponent;
import com.brivivel.android.app.dagger.components.AppComponentImpl;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.AppStageEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Actions;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import timber.log.Timber;

/**
 * Holds the app component, built once, and one stage component per (app id, event id), each
 * created with its epics running in the store.
 */
public class BaseBrivivelApplication extends Application {

    /**
     * When set, this system property is the RPC url instead of the rpc_base_url string: tests and
     * the start command point the app at their server with it.
     */
    public static final String RPC_BASE_URL_PROPERTY = "brivivel.rpc_base_url";

    static {
        // the app's log, and the analytics book that writes to it, are the process's: planted and registered once
        Timber.plant(new Timber.DebugTree());
        Logbook.register(new TimberAnalyticsBook());
    }

    private final Map<String, AppStageComponent> appStageComponents = new HashMap<>();
    private AppComponent appComponent;

    public static BaseBrivivelApplication getApp(Context context) {
        return (BaseBrivivelApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String rpcUrl = System.getProperty(RPC_BASE_URL_PROPERTY, getString(R.string.rpc_base_url));
        appComponent = new AppComponentImpl(new AppModule(this, getString(R.string.builder_app_id), rpcUrl));
        BaseKeenHelper.initializeKeen(this, BaseKeenHelper.SCOPE_APP);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AppStageComponent getOrCreateAppStageComponent(String appId, String eventId) {
        AppStageModule module = new AppStageModule(eventId);
        // a stage is that of the event its module provides: an app of one event has that event's stage alone
        String stageEventId = module.provideEventId(new AppMetadataHelper(this).isSingle(), appId);
        String key = Utils.extractAppEventKey(appId, stageEventId);
        AppStageComponent stage = appStageComponents.get(key);
        if (stage == null) {
            stage = appComponent.createAppStageComponent(module);
            appStageComponents.put(key, stage);
            // one run action per stage: a later one for the same stage replaces the earlier
            Set<AppStageEpic> epics = stage.appStageEpics();
            AppStageEpic stageEpics = (actions, state) -> Observable.from(epics).flatMap(epic -> epic.run(actions, state));
            appComponent.dispatcher().dispatch(Actions.from(GlobalAppActions.class).runAppStageEpics(appId, stageEventId, stageEpics));
            // the stage's slices come back from what an earlier run saved in the stage's storage
            appComponent.dispatcher().dispatch(Actions.from(GlobalAppActions.class).dispatchToAppStage(appId, stageEventId,
                    Actions.from(GlobalAppActions.class).rehydrate(stage.getPersister())));
            // the hub settings that the stage's screens read, loaded as it starts
            appComponent.dispatcher().dispatch(Actions.from(GlobalAppActions.class)
                    .dispatchToAppStage(appId, stageEventId, AppSettings.actions.reload()));
        }
        return stage;
    }
}
