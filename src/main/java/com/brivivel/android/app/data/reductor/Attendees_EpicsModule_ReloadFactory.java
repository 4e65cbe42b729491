/*
 * Supplies the Attendees reload epic to the Dagger graph. Each get call takes an RpcApi from
 * apiProvider and passes it to module.reload. create wraps the module and provider, and
 * proxyReload calls reload directly with an RpcApi already in hand.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Attendees_EpicsModule_ReloadFactory implements Factory<AppStageEpic> {
  private final Attendees.EpicsModule module;

  private final Provider<RpcApi> apiProvider;

  public Attendees_EpicsModule_ReloadFactory(Attendees.EpicsModule module, Provider<RpcApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public AppStageEpic get() {
    // A null epic from module.reload throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.reload(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStageEpic> create(Attendees.EpicsModule module, Provider<RpcApi> apiProvider) {
    return new Attendees_EpicsModule_ReloadFactory(module, apiProvider);
  }

  /** Proxies {@link Attendees.EpicsModule#reload}. */
  public static AppStageEpic proxyReload(Attendees.EpicsModule instance, RpcApi api) {
    return instance.reload(api);
  }
}
