/*
 * Supplies the AppSettings reload epic to the Dagger graph. Each get call takes an RpcApi from
 * apiProvider and passes it to module.reload. create wraps the module and provider, and
 * proxyReload calls reload directly with an RpcApi already in hand.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettings_EpicsModule_ReloadFactory implements Factory<AppStageEpic> {
  private final AppSettings.EpicsModule module;

  private final Provider<RpcApi> apiProvider;

  public AppSettings_EpicsModule_ReloadFactory(AppSettings.EpicsModule module, Provider<RpcApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppStageEpic get() {
    // A null epic from module.reload throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.reload(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStageEpic> create(AppSettings.EpicsModule module, Provider<RpcApi> apiProvider) {
    return new AppSettings_EpicsModule_ReloadFactory(module, apiProvider);
  }

  /** Proxies {@link AppSettings.EpicsModule#reload}. */
  public static AppStageEpic proxyReload(AppSettings.EpicsModule instance, RpcApi api) {
    return instance.reload(api);
  }
}
