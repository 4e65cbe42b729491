package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import rx.Observable;

/**
 * The app stage's config, as the store holds it.
 */
public class AppConfigsProvider {

    private final Dispatcher dispatcher;
    private final Cursor<AppConfigs.State> configCursor;

    public AppConfigsProvider(Dispatcher dispatcher, Cursor<AppConfigs.State> configCursor) {
        this.dispatcher = dispatcher;
        this.configCursor = configCursor;
    }

    /**
     * The config held now, then each new one. Subscribing asks the server for a config newer than
     * the held one's tag, unless a reload is running.
     */
    public Observable<AppStageConfig> appStageConfigUpdates() {
        AppConfigs.State state = configCursor.getState();
        if (!state.viewState().loading()) {
            dispatcher.dispatch(AppConfigs.actions.reload(state.appConfig() == null ? null : state.appConfig().tag()));
        }
        return RxUtils.asObservable(configCursor)
                .map(AppConfigs.State::appConfig)
                .filter(RxUtils.notNull)
                .distinctUntilChanged();
    }
}
