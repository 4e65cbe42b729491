/*
 * Dagger provider that builds the clear-messages GlobalAppEpic by passing an RpcApi from its
 * provider into Messages.Epics.clearMessages.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Messages_Epics_ClearMessagesFactory implements Factory<GlobalAppEpic> {
  private final Messages.Epics module;

  private final Provider<RpcApi> rpcApiProvider;

  public Messages_Epics_ClearMessagesFactory(Messages.Epics module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Resolves a fresh RpcApi and builds a new epic on every get(); a null epic from the module
    // fails with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.clearMessages(rpcApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(
      Messages.Epics module, Provider<RpcApi> rpcApiProvider) {
    return new Messages_Epics_ClearMessagesFactory(module, rpcApiProvider);
  }

  /** Proxies {@link Messages.Epics#clearMessages(RpcApi)}. */
  public static GlobalAppEpic proxyClearMessages(Messages.Epics instance, RpcApi rpcApi) {
    // Skips both the provider and the null check, using the RpcApi the caller passes.
    return instance.clearMessages(rpcApi);
  }
}
