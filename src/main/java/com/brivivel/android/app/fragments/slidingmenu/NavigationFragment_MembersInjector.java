/*
 * Fills the side-menu fragment's three presenter fields from Dagger providers. create wraps one
 * provider per field, and injectMembers is then called with each fragment. Every injectMembers
 * call asks each provider for a value, so whether two fragments share a presenter depends on the
 * provider, not on this class.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the side menu's three presenters; each get() of an unscoped provider is a new presenter.
 */
public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  private final Provider<MenuNavigationPresenter> navigationPresenterProvider;
  private final Provider<MenuNavigationEventsPresenter> eventsPresenterProvider;
  private final Provider<MenuHeaderPresenter> headerPresenterProvider;

  public NavigationFragment_MembersInjector(
      Provider<MenuNavigationPresenter> navigationPresenterProvider,
      Provider<MenuNavigationEventsPresenter> eventsPresenterProvider,
      Provider<MenuHeaderPresenter> headerPresenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails with NullPointerException on the first injectMembers.
    assert navigationPresenterProvider != null;
    this.navigationPresenterProvider = navigationPresenterProvider;
    assert eventsPresenterProvider != null;
    this.eventsPresenterProvider = eventsPresenterProvider;
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
  }

  public static MembersInjector<NavigationFragment> create(
      Provider<MenuNavigationPresenter> navigationPresenterProvider,
      Provider<MenuNavigationEventsPresenter> eventsPresenterProvider,
      Provider<MenuHeaderPresenter> headerPresenterProvider) {
    return new NavigationFragment_MembersInjector(
        navigationPresenterProvider, eventsPresenterProvider, headerPresenterProvider);
  }

  @Override
  public void injectMembers(NavigationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so they must be visible from this package rather than private.
    // The three presenters are obtained in this order.
    instance.navigationPresenter = navigationPresenterProvider.get();
    instance.eventsPresenter = eventsPresenterProvider.get();
    instance.headerPresenter = headerPresenterProvider.get();
  }
}
