/*
 * Dagger factory for LikesListPresenterImpl. Each get call takes one instance from each of the
 * three providers, passes them to the package-private constructor and then runs the members
 * injector on the new presenter. create only wraps the constructor, so callers can get a factory
 * without naming this class.
 */
package com.brivivel.android.app.mvp.post;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LikesListPresenterImpl_Factory implements Factory<LikesListPresenterImpl> {
  private final MembersInjector<LikesListPresenterImpl> likesListPresenterImplMembersInjector;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public LikesListPresenterImpl_Factory(
      MembersInjector<LikesListPresenterImpl> likesListPresenterImplMembersInjector,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider fails
    // later, inside get, with a NullPointerException.
    assert likesListPresenterImplMembersInjector != null;
    this.likesListPresenterImplMembersInjector = likesListPresenterImplMembersInjector;
    assert userAttendeeProvider != null;
    this.userAttendeeProvider = userAttendeeProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public LikesListPresenterImpl get() {
    // Every call builds a new presenter. Members are injected only after the constructor has run,
    // and injectMembers returns that same instance.
    return MembersInjectors.injectMembers(likesListPresenterImplMembersInjector,
        new LikesListPresenterImpl(
            userAttendeeProvider.get(), appSettingsProvider.get(), rpcApiProvider.get()));
  }

  /**
   * Takes the same four arguments, in the same order, as the constructor.
   */
  public static Factory<LikesListPresenterImpl> create(
      MembersInjector<LikesListPresenterImpl> likesListPresenterImplMembersInjector,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new LikesListPresenterImpl_Factory(likesListPresenterImplMembersInjector,
        userAttendeeProvider,
        appSettingsProvider,
        rpcApiProvider);
  }
}
