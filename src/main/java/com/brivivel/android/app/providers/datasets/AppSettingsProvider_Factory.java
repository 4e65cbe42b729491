/*
 * Supplies AppSettingsProvider instances to Dagger's graph. The constructor stores one
 * javax.inject.Provider per constructor argument, and get() pulls a value from each and passes
 * them to the constructor. The two static methods do the same construction, either through a new
 * factory or from values the caller already holds.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AppSettingsProvider from what the providers return at that moment.
 */
public final class AppSettingsProvider_Factory implements Factory<AppSettingsProvider> {
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Cursor<AppSettings.State>> settingsCursorProvider;
  private final Provider<AppConfigsProvider> appConfigsProviderProvider;

  public AppSettingsProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppSettings.State>> settingsCursorProvider,
      Provider<AppConfigsProvider> appConfigsProviderProvider) {
    // Asserts run only when the JVM has assertions enabled; with them off, a null provider is
    // stored and fails only when get() calls it.
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert settingsCursorProvider != null;
    this.settingsCursorProvider = settingsCursorProvider;
    assert appConfigsProviderProvider != null;
    this.appConfigsProviderProvider = appConfigsProviderProvider;
  }

  @Override
  public AppSettingsProvider get() {
    // The values are fetched at call time and passed in the constructor's order.
    // AppSettingsProvider does not keep the third one, but appConfigsProviderProvider.get() still
    // runs on every call.
    return new AppSettingsProvider(
        dispatcherProvider.get(),
        settingsCursorProvider.get(),
        appConfigsProviderProvider.get());
  }

  public static Factory<AppSettingsProvider> create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<AppSettings.State>> settingsCursorProvider,
      Provider<AppConfigsProvider> appConfigsProviderProvider) {
    // Returns the new factory as the Factory interface, so callers see only get().
    return new AppSettingsProvider_Factory(dispatcherProvider, settingsCursorProvider, appConfigsProviderProvider);
  }

  public static AppSettingsProvider newAppSettingsProvider(
      Dispatcher dispatcher, Cursor<AppSettings.State> settingsCursor, AppConfigsProvider appConfigsProvider) {
    // Builds straight from ready values and touches no providers.
    return new AppSettingsProvider(dispatcher, settingsCursor, appConfigsProvider);
  }
}
