/*
 * Builds the GlobalAppEpic from EpicsModule.create(RpcApi) for Dagger. The RpcApi is not held
 * directly but pulled from rpcApiProvider on each get(), so that provider's scoping decides
 * whether the same RpcApi is reused. The module method itself runs once per get().
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_CreateFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;
  private final Provider<RpcApi> rpcApiProvider;

  public Conversations_EpicsModule_CreateFactory(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // The provider is resolved before the module runs. A null epic then fails with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.create(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new Conversations_EpicsModule_CreateFactory(module, rpcApiProvider);
  }

  /** Proxies {@link EpicsModule#create(RpcApi)}. */
  public static GlobalAppEpic proxyCreate(EpicsModule instance, RpcApi rpcApi) {
    // Unlike get(), this uses the caller's RpcApi and returns the module's result without the null
    // check.
    return instance.create(rpcApi);
  }
}
