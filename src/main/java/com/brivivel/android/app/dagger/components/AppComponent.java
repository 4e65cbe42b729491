package com.brivivel.android.app.dagger.components;

import com.brivivel.android.app.dagger.AppStageModule;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Dispatcher;

/**
 * The app-wide objects, the store first among them, and the factory of the stage components.
 */
public interface AppComponent {

    @ForApplication
    Dispatcher dispatcher();

    @ForApplication
    RpcApi rpcApi();

    AppStageComponent createAppStageComponent(AppStageModule module);
}
