/*
 * Dagger factory that supplies the GlobalAppEpic built by AppearanceEpics.cacheAppearance, giving
 * it a Persister taken from its provider. get() asks the provider again on each call and checks
 * the result for null. create() and the static proxy offer the same construction, the first
 * without a Persister at hand and the second with one ready.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppearanceSettings_AppearanceEpics_CacheAppearanceFactory implements Factory<GlobalAppEpic> {
  private final AppearanceSettings.AppearanceEpics module;

  private final Provider<Persister> persisterProvider;

  public AppearanceSettings_AppearanceEpics_CacheAppearanceFactory(AppearanceSettings.AppearanceEpics module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // A null return from cacheAppearance becomes a NullPointerException carrying this message, so
    // it never reaches the caller.
    return Preconditions.checkNotNull(
        module.cacheAppearance(persisterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(AppearanceSettings.AppearanceEpics module, Provider<Persister> persisterProvider) {
    return new AppearanceSettings_AppearanceEpics_CacheAppearanceFactory(module, persisterProvider);
  }

  /** Proxies {@link AppearanceSettings.AppearanceEpics#cacheAppearance}. */
  public static GlobalAppEpic proxyCacheAppearance(AppearanceSettings.AppearanceEpics instance, Persister persister) {
    return instance.cacheAppearance(persister);
  }
}
