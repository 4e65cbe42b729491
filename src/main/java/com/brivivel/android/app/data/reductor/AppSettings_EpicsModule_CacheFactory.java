/*
 * Supplies the AppSettings cache epic to the Dagger graph. Each get call takes a Persister from
 * storageProvider and passes it to module.cache. create wraps the module and provider, and
 * proxyCache calls cache directly with a Persister already in hand.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettings_EpicsModule_CacheFactory implements Factory<AppStageEpic> {
  private final AppSettings.EpicsModule module;

  private final Provider<Persister> storageProvider;

  public AppSettings_EpicsModule_CacheFactory(AppSettings.EpicsModule module, Provider<Persister> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public AppStageEpic get() {
    // The Persister is requested anew on each call, and a null epic from cache throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.cache(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStageEpic> create(AppSettings.EpicsModule module, Provider<Persister> storageProvider) {
    return new AppSettings_EpicsModule_CacheFactory(module, storageProvider);
  }

  /** Proxies {@link AppSettings.EpicsModule#cache}. */
  public static AppStageEpic proxyCache(AppSettings.EpicsModule instance, Persister storage) {
    return instance.cache(storage);
  }
}
