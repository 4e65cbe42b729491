/*
 * Supplies KeenHelper instances to the injection graph. create wraps the members injector and the
 * app-id provider. get asks the provider for the id on every call, so each instance takes the id
 * the graph holds at that moment.
 */
package com.brivivel.android.app.analytics.keen;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new KeenHelper for the app id that the provider returns, then runs member
 * injection on it.
 */
public final class KeenHelper_Factory implements Factory<KeenHelper> {
  private final MembersInjector<KeenHelper> keenHelperMembersInjector;
  private final Provider<String> appIdProvider;

  public KeenHelper_Factory(MembersInjector<KeenHelper> keenHelperMembersInjector, Provider<String> appIdProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument surfaces only when
    // get uses it.
    assert keenHelperMembersInjector != null;
    this.keenHelperMembersInjector = keenHelperMembersInjector;
    assert appIdProvider != null;
    this.appIdProvider = appIdProvider;
  }

  @Override
  public KeenHelper get() {
    // injectMembers fills the injected fields and returns the same instance.
    return MembersInjectors.injectMembers(keenHelperMembersInjector, new KeenHelper(appIdProvider.get()));
  }

  public static Factory<KeenHelper> create(MembersInjector<KeenHelper> keenHelperMembersInjector,
                                           Provider<String> appIdProvider) {
    return new KeenHelper_Factory(keenHelperMembersInjector, appIdProvider);
  }
}
