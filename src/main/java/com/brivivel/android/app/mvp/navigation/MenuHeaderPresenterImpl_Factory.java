/*
 * Builds MenuHeaderPresenterImpl instances for dependency injection by keeping one Provider for
 * each constructor argument. Each get() call pulls a fresh value from every Provider, constructs a
 * new presenter, and then runs the members injector on it before returning it. The static create
 * method is a shorthand for the constructor.
 */
package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MenuHeaderPresenterImpl_Factory implements Factory<MenuHeaderPresenterImpl> {
  private final MembersInjector<MenuHeaderPresenterImpl> menuHeaderPresenterImplMembersInjector;
  private final Provider<String> eventIdProvider;
  private final Provider<UserProfileProvider> userProfileProvider;
  private final Provider<UserAttendeeProvider> userAttendeeProvider;
  private final Provider<FlowUtils> flowUtilsProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  public MenuHeaderPresenterImpl_Factory(
      MembersInjector<MenuHeaderPresenterImpl> menuHeaderPresenterImplMembersInjector,
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as it is.
    assert menuHeaderPresenterImplMembersInjector != null;
    this.menuHeaderPresenterImplMembersInjector = menuHeaderPresenterImplMembersInjector;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert userAttendeeProvider != null;
    this.userAttendeeProvider = userAttendeeProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
  }

  @Override
  public MenuHeaderPresenterImpl get() {
    // Arguments are passed by position in the presenter constructor's order: event id, profile
    // provider, attendee provider, flow utils, metadata helper. The constructor is
    // package-private, and this class can call it because it shares the package. Members injection
    // runs after construction, so nothing it sets is available inside the constructor.
    return MembersInjectors.injectMembers(
        menuHeaderPresenterImplMembersInjector,
        new MenuHeaderPresenterImpl(
            eventIdProvider.get(),
            userProfileProvider.get(),
            userAttendeeProvider.get(),
            flowUtilsProvider.get(),
            appMetadataHelperProvider.get()));
  }

  /**
   * Returns a new factory on every call. Because get() also builds a new presenter each time, this
   * factory never hands out the same presenter twice.
   */
  public static Factory<MenuHeaderPresenterImpl> create(
      MembersInjector<MenuHeaderPresenterImpl> menuHeaderPresenterImplMembersInjector,
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    return new MenuHeaderPresenterImpl_Factory(
        menuHeaderPresenterImplMembersInjector,
        eventIdProvider,
        userProfileProvider,
        userAttendeeProvider,
        flowUtilsProvider,
        appMetadataHelperProvider);
  }
}
