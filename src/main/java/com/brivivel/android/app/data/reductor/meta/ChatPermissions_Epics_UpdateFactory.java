/*
 * Binds a Dagger factory to the update method of a ChatPermissions.Epics module, which turns an
 * RpcApi into a GlobalAppEpic. Each get call resolves the provider first and then asks the module.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatPermissions_Epics_UpdateFactory implements Factory<GlobalAppEpic> {
  private final ChatPermissions.Epics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChatPermissions_Epics_UpdateFactory(
      ChatPermissions.Epics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override public GlobalAppEpic get() {
    // A null from the module fails here with this message rather than being handed on to the
    // injector.
    return Preconditions.checkNotNull(module.update(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(
      ChatPermissions.Epics module, Provider<RpcApi> rpcApiProvider) {
    return new ChatPermissions_Epics_UpdateFactory(module, rpcApiProvider);
  }

  /**
   * Calls the module directly with a given RpcApi, skipping the provider and the null check.
   */
  public static GlobalAppEpic proxyUpdate(ChatPermissions.Epics instance, RpcApi rpcApi) {
    return instance.update(rpcApi);
  }
}
