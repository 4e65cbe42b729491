/*
 * Builds AttendeesPresenterImpl for Dagger. get() asks each of the four providers for a value, in
 * the order the constructor takes them, and builds the presenter. It then hands the presenter to
 * the members injector before returning it. The constructor and create take the same five
 * arguments in the same order.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.AttendeesProvider;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new presenter from fresh provider values.
 */
public final class AttendeesPresenterImpl_Factory implements Factory<AttendeesPresenterImpl> {
  private final MembersInjector<AttendeesPresenterImpl> attendeesPresenterImplMembersInjector;

  private final Provider<AttendeesProvider> attendeesProvider;

  private final Provider<FlowUtils> flowUtilsProvider;

  private final Provider<FollowBookmarkController> bookmarkControllerProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  public AttendeesPresenterImpl_Factory(
      MembersInjector<AttendeesPresenterImpl> attendeesPresenterImplMembersInjector,
      Provider<AttendeesProvider> attendeesProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    // Each assert checks for null only when Java assertions are enabled, so in a normal run a null
    // provider is stored and fails at the first get().
    assert attendeesPresenterImplMembersInjector != null;
    this.attendeesPresenterImplMembersInjector = attendeesPresenterImplMembersInjector;
    assert attendeesProvider != null;
    this.attendeesProvider = attendeesProvider;
    assert flowUtilsProvider != null;
    this.flowUtilsProvider = flowUtilsProvider;
    assert bookmarkControllerProvider != null;
    this.bookmarkControllerProvider = bookmarkControllerProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public AttendeesPresenterImpl get() {
    // The arguments are positional: the order attendees, flow utils, bookmark controller, app
    // settings must match the AttendeesPresenterImpl constructor.
    return MembersInjectors.injectMembers(
        attendeesPresenterImplMembersInjector,
        new AttendeesPresenterImpl(
            attendeesProvider.get(),
            flowUtilsProvider.get(),
            bookmarkControllerProvider.get(),
            appSettingsProvider.get()));
  }

  /**
   * Static shortcut that passes all five arguments straight to the constructor.
   */
  public static Factory<AttendeesPresenterImpl> create(
      MembersInjector<AttendeesPresenterImpl> attendeesPresenterImplMembersInjector,
      Provider<AttendeesProvider> attendeesProvider,
      Provider<FlowUtils> flowUtilsProvider,
      Provider<FollowBookmarkController> bookmarkControllerProvider,
      Provider<AppSettingsProvider> appSettingsProvider) {
    return new AttendeesPresenterImpl_Factory(
        attendeesPresenterImplMembersInjector,
        attendeesProvider,
        flowUtilsProvider,
        bookmarkControllerProvider,
        appSettingsProvider);
  }
}
