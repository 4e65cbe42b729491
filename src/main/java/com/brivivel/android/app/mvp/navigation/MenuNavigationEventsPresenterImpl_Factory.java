/*
 * Builds a fresh MenuNavigationEventsPresenterImpl on every get(). The constructor takes the
 * AppConfigsProvider, and then the members injector fills the remaining fields, so no instance is
 * cached here.
 */
package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.providers.datasets.AppConfigsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for MenuNavigationEventsPresenterImpl: each get() builds a new presenter from
 * the config provider, then injects its fields.
 */
public final class MenuNavigationEventsPresenterImpl_Factory
    implements Factory<MenuNavigationEventsPresenterImpl> {
  /**
   * The injector runs after construction, so the presenter's constructor cannot rely on the fields
   * it injects.
   */
  private final MembersInjector<MenuNavigationEventsPresenterImpl> menuNavigationEventsPresenterImplMembersInjector;
  private final Provider<AppConfigsProvider> appConfigsProvider;

  public MenuNavigationEventsPresenterImpl_Factory(
      MembersInjector<MenuNavigationEventsPresenterImpl> menuNavigationEventsPresenterImplMembersInjector,
      Provider<AppConfigsProvider> appConfigsProvider) {
    // assert only checks when assertions are enabled; otherwise a null is stored and fails at the
    // first get().
    assert menuNavigationEventsPresenterImplMembersInjector != null;
    this.menuNavigationEventsPresenterImplMembersInjector = menuNavigationEventsPresenterImplMembersInjector;
    assert appConfigsProvider != null;
    this.appConfigsProvider = appConfigsProvider;
  }

  @Override
  public MenuNavigationEventsPresenterImpl get() {
    // MembersInjectors.injectMembers hands the same instance back after injecting it, so get()
    // returns the constructed presenter.
    return MembersInjectors.injectMembers(
        menuNavigationEventsPresenterImplMembersInjector,
        new MenuNavigationEventsPresenterImpl(appConfigsProvider.get()));
  }

  public static Factory<MenuNavigationEventsPresenterImpl> create(
      MembersInjector<MenuNavigationEventsPresenterImpl> menuNavigationEventsPresenterImplMembersInjector,
      Provider<AppConfigsProvider> appConfigsProvider) {
    return new MenuNavigationEventsPresenterImpl_Factory(
        menuNavigationEventsPresenterImplMembersInjector, appConfigsProvider);
  }
}
