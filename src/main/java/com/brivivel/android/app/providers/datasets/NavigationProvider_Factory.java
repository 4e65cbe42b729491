/*
 * Supplies NavigationProvider instances to Dagger's graph. The factory keeps one provider per
 * constructor argument and calls each of them on every get() to build a new instance. Two static
 * methods offer the same construction, either as a factory or directly from values the caller
 * already holds.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.data.reductor.AppNavigation;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new NavigationProvider from what the providers return at that moment.
 */
public final class NavigationProvider_Factory implements Factory<NavigationProvider> {
  /**
   * Provider of the context that the built NavigationProvider uses to create its app-made
   * features.
   */
  private final Provider<Context> contextProvider;
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Cursor<AppNavigation.State>> navigationCursorProvider;
  private final Provider<AppConfigsProvider> appConfigsProviderProvider;
  /**
   * Its value is passed to NavigationProvider, whose constructor does not store it.
   */
  private final Provider<AppSettingsProvider> appSettingsProviderProvider;

  public NavigationProvider_Factory(
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppNavigation.State>> navigationCursorProvider,
      Provider<AppConfigsProvider> appConfigsProviderProvider,
      Provider<AppSettingsProvider> appSettingsProviderProvider) {
    // Only active when assertions are enabled; without them a null provider goes unnoticed until
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert navigationCursorProvider != null;
    this.navigationCursorProvider = navigationCursorProvider;
    assert appConfigsProviderProvider != null;
    this.appConfigsProviderProvider = appConfigsProviderProvider;
    assert appSettingsProviderProvider != null;
    this.appSettingsProviderProvider = appSettingsProviderProvider;
  }

  @Override
  public NavigationProvider get() {
    // All five providers are called on each get(), including the settings provider, so whatever
    // that provider does runs here even though the result is not kept. The arguments follow the
    // constructor's order: context, dispatcher, cursor, configs, settings.
    return new NavigationProvider(
        contextProvider.get(),
        dispatcherProvider.get(),
        navigationCursorProvider.get(),
        appConfigsProviderProvider.get(),
        appSettingsProviderProvider.get());
  }

  public static Factory<NavigationProvider> create(
      Provider<Context> contextProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppNavigation.State>> navigationCursorProvider,
      Provider<AppConfigsProvider> appConfigsProviderProvider,
      Provider<AppSettingsProvider> appSettingsProviderProvider) {
    // Wraps the five providers in a new factory typed as Factory.
    return new NavigationProvider_Factory(
        contextProvider, dispatcherProvider, navigationCursorProvider, appConfigsProviderProvider,
        appSettingsProviderProvider);
  }

  public static NavigationProvider newNavigationProvider(
      Context context, Dispatcher dispatcher, Cursor<AppNavigation.State> navigationCursor,
      AppConfigsProvider appConfigsProvider, AppSettingsProvider appSettingsProvider) {
    // Same construction from ready values, with no providers involved.
    return new NavigationProvider(context, dispatcher, navigationCursor, appConfigsProvider, appSettingsProvider);
  }
}
