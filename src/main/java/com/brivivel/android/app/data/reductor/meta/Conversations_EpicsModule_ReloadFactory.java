/*
 * Supplies the GlobalAppEpic from EpicsModule.reload(RpcApi) to Dagger. The module is set once,
 * and the RpcApi is taken from rpcApiProvider each time get() runs, so nothing is cached here. The
 * static create() builds the factory, and the proxy method offers an unchecked direct call.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_ReloadFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;
  /**
   * A deferred source of RpcApi. It is consulted on each get() instead of once at construction.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public Conversations_EpicsModule_ReloadFactory(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Looks up the RpcApi first, then builds the epic. A null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.reload(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new Conversations_EpicsModule_ReloadFactory(module, rpcApiProvider);
  }

  /** Proxies {@link EpicsModule#reload(RpcApi)}. */
  public static GlobalAppEpic proxyReload(EpicsModule instance, RpcApi rpcApi) {
    // Skips the provider and Preconditions.checkNotNull, so the given RpcApi goes straight to the module.
    return instance.reload(rpcApi);
  }
}
