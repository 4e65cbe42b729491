/*
 * Supplies the AppConfigs reload epic to the Dagger graph. Each get call asks apiProvider for an
 * RpcApi and passes it to module.reload. create wraps a module and provider, and proxyReload calls
 * reload directly with an RpcApi already in hand.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigs_EpicsModule_ReloadFactory implements Factory<AppStageEpic> {
  private final AppConfigs.EpicsModule module;

  private final Provider<RpcApi> apiProvider;

  public AppConfigs_EpicsModule_ReloadFactory(AppConfigs.EpicsModule module, Provider<RpcApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppStageEpic get() {
    // A null epic from module.reload makes checkNotNull throw a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.reload(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStageEpic> create(AppConfigs.EpicsModule module, Provider<RpcApi> apiProvider) {
    return new AppConfigs_EpicsModule_ReloadFactory(module, apiProvider);
  }

  /** Proxies {@link AppConfigs.EpicsModule#reload}. */
  public static AppStageEpic proxyReload(AppConfigs.EpicsModule instance, RpcApi api) {
    return instance.reload(api);
  }
}
