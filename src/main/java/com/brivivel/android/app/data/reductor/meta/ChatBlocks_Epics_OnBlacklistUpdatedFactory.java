/*
 * Dagger factory for the epic that saves the blocks map. Each get() pulls a Persister from its
 * provider and passes it to onBlacklistUpdated, rejecting a null result.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatBlocks_Epics_OnBlacklistUpdatedFactory implements Factory<GlobalAppEpic> {
  private final ChatBlocks.Epics module;

  private final Provider<Persister> persisterProvider;

  public ChatBlocks_Epics_OnBlacklistUpdatedFactory(
      ChatBlocks.Epics module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // The Persister is fetched on each call, so each epic keeps whatever instance the provider
    // returns at that moment.
    return Preconditions.checkNotNull(
        module.onBlacklistUpdated(persisterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(
      ChatBlocks.Epics module, Provider<Persister> persisterProvider) {
    return new ChatBlocks_Epics_OnBlacklistUpdatedFactory(module, persisterProvider);
  }

  /** Proxies {@link ChatBlocks.Epics#onBlacklistUpdated(Persister)}. */
  public static GlobalAppEpic proxyOnBlacklistUpdated(
      ChatBlocks.Epics instance, Persister persister) {
    // Calls the module directly, with no provider lookup and no null check.
    return instance.onBlacklistUpdated(persister);
  }
}
