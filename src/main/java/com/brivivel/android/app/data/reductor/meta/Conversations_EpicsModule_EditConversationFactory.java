/*
 * Provides the GlobalAppEpic from EpicsModule.editConversation(RpcApi) as a Dagger Factory. The
 * module is fixed at construction, while the RpcApi is fetched from rpcApiProvider each time get()
 * runs. The static create() and the proxy give two other entry points, and only get() enforces a
 * non-null result.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_EditConversationFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;
  private final Provider<RpcApi> rpcApiProvider;

  public Conversations_EpicsModule_EditConversationFactory(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // The order is provider first, then module, then null check. A null epic throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.editConversation(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new Conversations_EpicsModule_EditConversationFactory(module, rpcApiProvider);
  }

  /** Proxies {@link EpicsModule#editConversation(RpcApi)}. */
  public static GlobalAppEpic proxyEditConversation(EpicsModule instance, RpcApi rpcApi) {
    // Skips both the provider and Preconditions.checkNotNull. The caller's RpcApi goes straight to
    // the module, and a null return passes through unchanged.
    return instance.editConversation(rpcApi);
  }
}
