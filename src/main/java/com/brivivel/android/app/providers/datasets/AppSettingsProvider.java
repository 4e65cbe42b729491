package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import rx.Observable;

/**
 * The hub settings of the app stage, as the store holds them.
 */
public class AppSettingsProvider {

    private final Dispatcher dispatcher;
    private final Cursor<AppSettings.State> settingsCursor;
    /**
     * The config's provider comes with the stage's wiring; the settings are read on their own.
     */
    public AppSettingsProvider(Dispatcher dispatcher, Cursor<AppSettings.State> settingsCursor,
                               AppConfigsProvider appConfigsProvider) {
        this.dispatcher = dispatcher;
        this.settingsCursor = settingsCursor;
    }

    public void reload() {
        dispatcher.dispatch(AppSettings.actions.reload());
    }

    /**
     * Never null: empty settings until the first ones arrive.
     */
    public HubSettings getHubSettings() {
        return settingsCursor.getState().settings();
    }

    /**
     * The settings held now, then each change; subscribing loads them when none are held yet.
     */
    public Observable<HubSettings> hubSettingsUpdates() {
        AppSettings.State state = settingsCursor.getState();
        if (!state.viewState().hasData() && !state.viewState().loading()) {
            reload();
        }
        return RxUtils.asObservable(settingsCursor)
                .map(AppSettings.State::settings)
                .distinctUntilChanged();
    }
}
