/*
 * Dagger factory for CredentialsModificationPresenterImpl. Each get call takes the colors cursor,
 * the profile provider and the RPC API from their providers, in the constructor's order. It builds
 * a new presenter and then runs the members injector on it. create is a static shortcut that takes
 * the same arguments as the constructor and returns a new factory.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CredentialsModificationPresenterImpl_Factory implements Factory<CredentialsModificationPresenterImpl> {
  /**
   * Runs on every presenter after it is constructed, through MembersInjectors.injectMembers.
   */
  private final MembersInjector<CredentialsModificationPresenterImpl> credentialsModificationPresenterImplMembersInjector;

  /**
   * A Provider of a Cursor, so get pulls a cursor each time a presenter is built.
   */
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public CredentialsModificationPresenterImpl_Factory(
      MembersInjector<CredentialsModificationPresenterImpl>
          credentialsModificationPresenterImplMembersInjector,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<RpcApi> rpcApiProvider) {
    // These asserts check only when JVM assertions are enabled. With them off, a null provider
    // surfaces as a NullPointerException in get.
    assert credentialsModificationPresenterImplMembersInjector != null;
    this.credentialsModificationPresenterImplMembersInjector =
        credentialsModificationPresenterImplMembersInjector;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public CredentialsModificationPresenterImpl get() {
    // No instance is cached, so every call returns a new presenter. injectMembers returns the same
    // object it was given.
    return MembersInjectors.injectMembers(credentialsModificationPresenterImplMembersInjector,
        new CredentialsModificationPresenterImpl(
            appColorsCursorProvider.get(), userProfileProvider.get(), rpcApiProvider.get()));
  }

  /**
   * Takes the same four arguments, in the same order, as the constructor.
   */
  public static Factory<CredentialsModificationPresenterImpl> create(
      MembersInjector<CredentialsModificationPresenterImpl>
          credentialsModificationPresenterImplMembersInjector,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new CredentialsModificationPresenterImpl_Factory(
        credentialsModificationPresenterImplMembersInjector,
        appColorsCursorProvider,
        userProfileProvider,
        rpcApiProvider);
  }
}
