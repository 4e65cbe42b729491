/*
 * Builds MenuNavigationPresenterImpl instances for dependency injection by holding one Provider
 * for each constructor argument. Every get() call reads each Provider once, constructs a new
 * presenter through its package-private constructor (reachable because both share the package),
 * and applies the members injector before returning it. The static create method only wraps the
 * constructor.
 */
package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.EventsProvider;
import com.brivivel.android.app.providers.datasets.NavigationProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuNavigationPresenterImpl_Factory implements Factory<MenuNavigationPresenterImpl> {
  private final MembersInjector<MenuNavigationPresenterImpl> menuNavigationPresenterImplMembersInjector;
  /**
   * These Providers follow the presenter constructor's parameter order, which differs from the
   * order of the presenter's own fields.
   */
  private final Provider<String> eventIdProvider;
  private final Provider<EventsProvider> eventsProvider;
  private final Provider<AppSettingsProvider> appSettingsProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<UserProfileProvider> userProfileProvider;
  private final Provider<NavigationProvider> navigationProvider;

  public MenuNavigationPresenterImpl_Factory(
      MembersInjector<MenuNavigationPresenterImpl> menuNavigationPresenterImplMembersInjector,
      Provider<String> eventIdProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<NavigationProvider> navigationProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // argument is stored unchecked.
    assert menuNavigationPresenterImplMembersInjector != null;
    this.menuNavigationPresenterImplMembersInjector = menuNavigationPresenterImplMembersInjector;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert eventsProvider != null;
    this.eventsProvider = eventsProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public MenuNavigationPresenterImpl get() {
    // Arguments are passed by position: event id, events, app settings, metadata helper, user
    // profile, navigation. Changing the presenter constructor's parameter order requires the same
    // change here. Each call reads every Provider again, so a Provider that returns new objects
    // gives each presenter its own dependencies.
    return MembersInjectors.injectMembers(
        menuNavigationPresenterImplMembersInjector,
        new MenuNavigationPresenterImpl(
            eventIdProvider.get(),
            eventsProvider.get(),
            appSettingsProvider.get(),
            appMetadataHelperProvider.get(),
            userProfileProvider.get(),
            navigationProvider.get()));
  }

  /**
   * Returns a new factory on every call; it keeps no instances, so each of its get() calls still
   * yields a separate presenter.
   */
  public static Factory<MenuNavigationPresenterImpl> create(
      MembersInjector<MenuNavigationPresenterImpl> menuNavigationPresenterImplMembersInjector,
      Provider<String> eventIdProvider,
      Provider<EventsProvider> eventsProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<NavigationProvider> navigationProvider) {
    return new MenuNavigationPresenterImpl_Factory(
        menuNavigationPresenterImplMembersInjector,
        eventIdProvider,
        eventsProvider,
        appSettingsProvider,
        appMetadataHelperProvider,
        userProfileProvider,
        navigationProvider);
  }
}
