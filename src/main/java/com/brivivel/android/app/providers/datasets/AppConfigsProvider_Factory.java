/*
 * Creates an AppConfigsProvider without a members injector, since both of its dependencies, a
 * Dispatcher and the config-state cursor, go through its constructor.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AppConfigsProvider from what the providers return at that moment.
 */
public final class AppConfigsProvider_Factory implements Factory<AppConfigsProvider> {
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  public AppConfigsProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider) {
    // These null checks run only when assertions are enabled.
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert configCursorProvider != null;
    this.configCursorProvider = configCursorProvider;
  }

  /**
   * Resolves both providers on each call, so every get() yields a separate AppConfigsProvider over
   * whatever dispatcher and cursor are bound at that time.
   */
  @Override
  public AppConfigsProvider get() {
    return new AppConfigsProvider(
        dispatcherProvider.get(),
        configCursorProvider.get());
  }

  public static Factory<AppConfigsProvider> create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider) {
    return new AppConfigsProvider_Factory(dispatcherProvider, configCursorProvider);
  }

  /**
   * Bypasses the providers entirely and builds the same object from values the caller already has.
   */
  public static AppConfigsProvider newAppConfigsProvider(
      Dispatcher dispatcher, Cursor<AppConfigs.State> configCursor) {
    return new AppConfigsProvider(dispatcher, configCursor);
  }
}
