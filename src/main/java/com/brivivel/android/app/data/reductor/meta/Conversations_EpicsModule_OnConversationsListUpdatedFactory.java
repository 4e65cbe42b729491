/*
 * Gives Dagger the GlobalAppEpic from EpicsModule.onConversationsListUpdated(Persister). Unlike
 * the RpcApi-based factories, its one dependency is a Persister, drawn from persisterProvider on
 * each get(). The module reference is set once at construction. get() calls the module afresh each
 * time, and only get() adds a null check.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;
import com.brivivel.android.app.persistance.Persister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Conversations_EpicsModule_OnConversationsListUpdatedFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;
  /**
   * A Provider is stored instead of a Persister, so no Persister is obtained until get() runs.
   * Each get() asks the provider again.
   */
  private final Provider<Persister> persisterProvider;

  public Conversations_EpicsModule_OnConversationsListUpdatedFactory(EpicsModule module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Resolves the Persister, builds the epic and throws NullPointerException with this message if
    // the module returns null.
    return Preconditions.checkNotNull(module.onConversationsListUpdated(persisterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module, Provider<Persister> persisterProvider) {
    return new Conversations_EpicsModule_OnConversationsListUpdatedFactory(module, persisterProvider);
  }

  /** Proxies {@link EpicsModule#onConversationsListUpdated(Persister)}. */
  public static GlobalAppEpic proxyOnConversationsListUpdated(EpicsModule instance, Persister persister) {
    // Bypasses both the provider and Preconditions.checkNotNull, so the caller must supply the Persister.
    return instance.onConversationsListUpdated(persister);
  }
}
