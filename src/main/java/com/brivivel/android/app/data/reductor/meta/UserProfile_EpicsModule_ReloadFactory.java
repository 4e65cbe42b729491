/*
 * Dagger factory that supplies the GlobalAppEpic from UserProfile.EpicsModule.reload, fed with an
 * RpcApi taken from the provider when get() runs.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfile_EpicsModule_ReloadFactory implements Factory<GlobalAppEpic> {
  private final UserProfile.EpicsModule module;

  private final Provider<RpcApi> apiProvider;

  public UserProfile_EpicsModule_ReloadFactory(UserProfile.EpicsModule module, Provider<RpcApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Each call fetches an RpcApi and asks the module again, with no caching. A null epic throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.reload(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module and provider, and nothing is fetched until get().
   */
  public static Factory<GlobalAppEpic> create(UserProfile.EpicsModule module, Provider<RpcApi> apiProvider) {
    return new UserProfile_EpicsModule_ReloadFactory(module, apiProvider);
  }

  /** Proxies {@link UserProfile.EpicsModule#reload}. */
  public static GlobalAppEpic proxyReload(UserProfile.EpicsModule instance, RpcApi api) {
    // Calls the module directly, without the null check that get() makes.
    return instance.reload(api);
  }
}
