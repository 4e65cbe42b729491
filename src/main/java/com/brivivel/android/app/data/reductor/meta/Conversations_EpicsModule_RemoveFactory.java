/*
 * Turns EpicsModule.remove(RpcApi) into a Dagger Factory of GlobalAppEpic. The module comes in
 * through the constructor or create(), while the RpcApi is drawn from rpcApiProvider at each
 * get(). Each call re-runs the module method, and get() alone guarantees a non-null epic.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_RemoveFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;
  /**
   * Kept as a Provider so resolving RpcApi waits until get() is called and is repeated per call.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public Conversations_EpicsModule_RemoveFactory(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Provider lookup, then module call, then null check. A null epic yields a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.remove(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new Conversations_EpicsModule_RemoveFactory(module, rpcApiProvider);
  }

  /** Proxies {@link EpicsModule#remove(RpcApi)}. */
  public static GlobalAppEpic proxyRemove(EpicsModule instance, RpcApi rpcApi) {
    // The caller passes RpcApi itself, and the result is returned without the Preconditions.checkNotNull call.
    return instance.remove(rpcApi);
  }
}
