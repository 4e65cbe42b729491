/*
 * Fills the presenter's appId, SharedPreferences and EventsProvider fields after it is
 * constructed, taking one value from each provider per injection. The factory calls it from get(),
 * and it can also be applied to an instance created elsewhere.
 */
package com.brivivel.android.app.mvp.navigation;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.EventsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MenuNavigationEventsPresenterImpl's three injected fields on a finished instance.
 */
public final class MenuNavigationEventsPresenterImpl_MembersInjector
    implements MembersInjector<MenuNavigationEventsPresenterImpl> {
  private final Provider<String> appIdProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<EventsProvider> eventsProvider;

  public MenuNavigationEventsPresenterImpl_MembersInjector(
      Provider<String> appIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsProvider> eventsProvider) {
    // Nulls are caught here only with assertions enabled; otherwise they surface in injectMembers.
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert eventsProvider != null;
    this.eventsProvider = eventsProvider;
  }

  public static MembersInjector<MenuNavigationEventsPresenterImpl> create(
      Provider<String> appIdProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EventsProvider> eventsProvider) {
    return new MenuNavigationEventsPresenterImpl_MembersInjector(
        appIdProvider, sharedPreferencesProvider, eventsProvider);
  }

  @Override
  public void injectMembers(MenuNavigationEventsPresenterImpl instance) {
    // Rejects a null target up front with an explicit NullPointerException, before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection, so whether instances share these values depends on
    // how the providers are bound.
    instance.appId = appIdProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.eventsProvider = eventsProvider.get();
  }
}
