/*
 * Dagger factory that builds a ConversationsBlocksProvider from providers of its dispatcher,
 * block-state cursor and RPC API. It can reach that class's package-private constructor because
 * both classes share a package.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.ChatBlocks;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsBlocksProvider_Factory implements Factory<ConversationsBlocksProvider> {
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Cursor<ChatBlocks.State>> cursorProvider;
  private final Provider<RpcApi> rpcApiProvider;

  public ConversationsBlocksProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatBlocks.State>> cursorProvider,
      Provider<RpcApi> rpcApiProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert cursorProvider != null;
    this.cursorProvider = cursorProvider;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public ConversationsBlocksProvider get() {  
    return new ConversationsBlocksProvider(
        dispatcherProvider.get(), cursorProvider.get(), rpcApiProvider.get());
  }

  public static Factory<ConversationsBlocksProvider> create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatBlocks.State>> cursorProvider,
      Provider<RpcApi> rpcApiProvider) {  
    return new ConversationsBlocksProvider_Factory(dispatcherProvider, cursorProvider, rpcApiProvider);
  }

  /**
   * Builds straight from ready values, bypassing the providers.
   */
  public static ConversationsBlocksProvider newConversationsBlocksProvider(
      Dispatcher dispatcher, Cursor<ChatBlocks.State> cursor, RpcApi rpcApi) {
    return new ConversationsBlocksProvider(dispatcher, cursor, rpcApi);
  }
}
