/*
 * Dagger factory for the GlobalAppEpic that AppearanceEpics.restoreFromCacheAppearance builds from
 * an Android Context. Each get() reads the Context provider anew and calls the module method, so
 * the module decides whether repeated calls share one epic. proxyRestoreFromCacheAppearance skips
 * both the provider and the null check when a Context is already at hand.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory implements Factory<GlobalAppEpic> {
  private final AppearanceSettings.AppearanceEpics module;

  private final Provider<Context> contextProvider;

  public AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory(AppearanceSettings.AppearanceEpics module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // checkNotNull turns a null epic into a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.restoreFromCacheAppearance(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(AppearanceSettings.AppearanceEpics module, Provider<Context> contextProvider) {
    return new AppearanceSettings_AppearanceEpics_RestoreFromCacheAppearanceFactory(module, contextProvider);
  }

  /** Proxies {@link AppearanceSettings.AppearanceEpics#restoreFromCacheAppearance}. */
  public static GlobalAppEpic proxyRestoreFromCacheAppearance(AppearanceSettings.AppearanceEpics instance, Context context) {
    return instance.restoreFromCacheAppearance(context);
  }
}
