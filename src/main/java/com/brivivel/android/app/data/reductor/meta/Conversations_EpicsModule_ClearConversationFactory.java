/*
 * Dagger factory that supplies the clear-conversation epic by calling
 * EpicsModule.clearConversation with an RpcApi taken from its provider.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_ClearConversationFactory implements Factory<GlobalAppEpic> {
  private final Conversations.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public Conversations_EpicsModule_ClearConversationFactory(Conversations.EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Asks the provider for an RpcApi and builds a new epic on each call; a null result from the
    // module throws with this message.
    return Preconditions.checkNotNull(module.clearConversation(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(Conversations.EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new Conversations_EpicsModule_ClearConversationFactory(module, rpcApiProvider);
  }

  /**
   * Calls the module method directly, bypassing get() and the Preconditions.checkNotNull check it applies.
   */
  public static GlobalAppEpic proxyClearConversation(Conversations.EpicsModule instance, RpcApi rpcApi) {
    return instance.clearConversation(rpcApi);
  }
}
