/*
 * Dagger factory that, on each get(), takes an RpcApi from its provider and asks the Epics module
 * for a new unblock epic, which calls the server and reports the outcome as UPDATED; a null result
 * throws NullPointerException.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatBlocks_Epics_UnblockFactory implements Factory<GlobalAppEpic> {
  private final ChatBlocks.Epics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChatBlocks_Epics_UnblockFactory(ChatBlocks.Epics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return Preconditions.checkNotNull(
        module.unblock(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(ChatBlocks.Epics module, Provider<RpcApi> rpcApiProvider) {
    return new ChatBlocks_Epics_UnblockFactory(module, rpcApiProvider);
  }

  /** Proxies {@link ChatBlocks.Epics#unblock(RpcApi)}. */
  public static GlobalAppEpic proxyUnblock(ChatBlocks.Epics instance, RpcApi rpcApi) {
    // Calls the module directly, skipping the provider and the null check.
    return instance.unblock(rpcApi);
  }
}
