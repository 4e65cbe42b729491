/*
 * Supplies the AppNavigation cacheSelection epic to the Dagger graph. Each get call takes a
 * Persister from persisterProvider and hands it to module.cacheSelection. create wraps a module
 * and provider, and proxyCacheSelection calls the module method directly.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppNavigation_EpicsModule_CacheSelectionFactory implements Factory<AppStageEpic> {
  private final AppNavigation.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public AppNavigation_EpicsModule_CacheSelectionFactory(AppNavigation.EpicsModule module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public AppStageEpic get() {
    // The provider is asked again on every get, and a null result from cacheSelection is turned
    // into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.cacheSelection(persisterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStageEpic> create(AppNavigation.EpicsModule module, Provider<Persister> persisterProvider) {
    return new AppNavigation_EpicsModule_CacheSelectionFactory(module, persisterProvider);
  }

  /** Proxies {@link AppNavigation.EpicsModule#cacheSelection}. */
  public static AppStageEpic proxyCacheSelection(AppNavigation.EpicsModule instance, Persister persister) {
    // Unlike get, this neither involves a provider nor checks the result for null.
    return instance.cacheSelection(persister);
  }
}
