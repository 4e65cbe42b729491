/*
 * Dagger factory that builds the cache-config AppStageEpic. Every get call fetches a Persister
 * from its provider and passes it to the module's cacheConfig. A null result fails through
 * Preconditions.checkNotNull.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppConfigs_EpicsModule_CacheConfigFactory implements Factory<AppStageEpic> {
  private final AppConfigs.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public AppConfigs_EpicsModule_CacheConfigFactory(AppConfigs.EpicsModule module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public AppStageEpic get() {
    // The persister is fetched anew on each call, so the provider's scoping decides whether
    // instances are shared.
    return Preconditions.checkNotNull(
        module.cacheConfig(persisterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStageEpic> create(AppConfigs.EpicsModule module, Provider<Persister> persisterProvider) {
    return new AppConfigs_EpicsModule_CacheConfigFactory(module, persisterProvider);
  }

  /** Proxies {@link AppConfigs.EpicsModule#cacheConfig}. */
  public static AppStageEpic proxyCacheConfig(AppConfigs.EpicsModule instance, Persister persister) {
    // Unlike get, this calls the module without the null check.
    return instance.cacheConfig(persister);
  }
}
