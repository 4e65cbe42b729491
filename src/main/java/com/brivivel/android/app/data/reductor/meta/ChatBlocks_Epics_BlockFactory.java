/*
 * Dagger factory that, on each get(), takes an RpcApi from its provider and asks the Epics module
 * for a new block epic; a null result throws NullPointerException with the non-null message.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatBlocks_Epics_BlockFactory implements Factory<GlobalAppEpic> {
  private final ChatBlocks.Epics module;

  private final Provider<RpcApi> rpcApiProvider;

  public ChatBlocks_Epics_BlockFactory(ChatBlocks.Epics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    return Preconditions.checkNotNull(
        module.block(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor: it only stores the module and the provider.
   */
  public static Factory<GlobalAppEpic> create(ChatBlocks.Epics module, Provider<RpcApi> rpcApiProvider) {
    return new ChatBlocks_Epics_BlockFactory(module, rpcApiProvider);
  }

  /** Proxies {@link ChatBlocks.Epics#block(RpcApi)}. */
  public static GlobalAppEpic proxyBlock(ChatBlocks.Epics instance, RpcApi rpcApi) {
    return instance.block(rpcApi);
  }
}
