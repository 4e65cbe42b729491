/*
 * Exposes EpicsModule.updateConversation(RpcApi) as a Dagger Factory of GlobalAppEpic. The module
 * is stored once, and rpcApiProvider is asked for an RpcApi each time get() runs, so neither
 * dependency nor result is cached by this class. Only get() checks for null; the static proxy does
 * not.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_UpdateConversationFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;
  /**
   * Holds a Provider instead of an RpcApi, so the lookup is delayed to each get() call.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public Conversations_EpicsModule_UpdateConversationFactory(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Resolves RpcApi, builds the epic and throws NullPointerException with this message if the
    // module returns null.
    return Preconditions.checkNotNull(module.updateConversation(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new Conversations_EpicsModule_UpdateConversationFactory(module, rpcApiProvider);
  }

  /** Proxies {@link EpicsModule#updateConversation(RpcApi)}. */
  public static GlobalAppEpic proxyUpdateConversation(EpicsModule instance, RpcApi rpcApi) {
    // Bypasses the provider and Preconditions.checkNotNull, so the caller supplies RpcApi directly.
    return instance.updateConversation(rpcApi);
  }
}
