/*
 * Provides the GlobalAppEpic from EpicsModule.switchConversationMute(RpcApi) to Dagger. The
 * factory holds the module from construction and an RpcApi provider that it queries anew on every
 * get(), so whether the same RpcApi comes back depends on how that provider is scoped. create() is
 * a static route to the constructor.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_SwitchConversationMuteFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;
  /**
   * Deferred RpcApi source. No RpcApi is obtained at construction, only inside get().
   */
  private final Provider<RpcApi> rpcApiProvider;

  public Conversations_EpicsModule_SwitchConversationMuteFactory(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // The RpcApi is fetched, then handed to the module. A null epic is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.switchConversationMute(rpcApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new Conversations_EpicsModule_SwitchConversationMuteFactory(module, rpcApiProvider);
  }

  /** Proxies {@link EpicsModule#switchConversationMute(RpcApi)}. */
  public static GlobalAppEpic proxySwitchConversationMute(EpicsModule instance, RpcApi rpcApi) {
    // Direct call into the module that skips both the provider lookup and Preconditions.checkNotNull.
    return instance.switchConversationMute(rpcApi);
  }
}
