/*
 * Yields the GlobalAppEpic built by EpicsModule.leave(RpcApi) for Dagger. The module is stored
 * once, and the RpcApi is looked up from rpcApiProvider on every get(), so this class caches
 * neither the dependency nor the epic. create() is a static shortcut to the constructor.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_LeaveFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;
  /**
   * Held as a Provider rather than an RpcApi, so the lookup is deferred until get() runs and
   * repeats each time.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public Conversations_EpicsModule_LeaveFactory(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Fetches the RpcApi, passes it to the module and rejects a null epic with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.leave(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new Conversations_EpicsModule_LeaveFactory(module, rpcApiProvider);
  }

  /** Proxies {@link EpicsModule#leave(RpcApi)}. */
  public static GlobalAppEpic proxyLeave(EpicsModule instance, RpcApi rpcApi) {
    // Takes RpcApi directly and skips Preconditions.checkNotNull, so the provider is never consulted.
    return instance.leave(rpcApi);
  }
}
