/*
 * Dagger factory that builds a MentionAttendeesPresenterImpl from provided dependencies. Each
 * get() pulls fresh values from both providers, constructs the presenter and then runs the members
 * injector on it. create() is a static wrapper around the constructor.
 */
package com.brivivel.android.app.mvp.attendees;

import com.brivivel.android.app.providers.datasets.AppSettingsProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MentionAttendeesPresenterImpl_Factory implements Factory<MentionAttendeesPresenterImpl> {
  /**
   * Applied to every new instance after construction, in get().
   */
  private final MembersInjector<MentionAttendeesPresenterImpl> mentionAttendeesPresenterImplMembersInjector;

  private final Provider<AppSettingsProvider> appSettingsProvider;

  private final Provider<RpcApi> rpcApiProvider;

  public MentionAttendeesPresenterImpl_Factory(
      MembersInjector<MentionAttendeesPresenterImpl> mentionAttendeesPresenterImplMembersInjector,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {
    // The asserts only run when assertions are enabled, so otherwise null arguments are not caught
    // here.
    assert mentionAttendeesPresenterImplMembersInjector != null;
    this.mentionAttendeesPresenterImplMembersInjector = mentionAttendeesPresenterImplMembersInjector;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public MentionAttendeesPresenterImpl get() {
    return MembersInjectors.injectMembers(
        mentionAttendeesPresenterImplMembersInjector,
        new MentionAttendeesPresenterImpl(appSettingsProvider.get(), rpcApiProvider.get()));
  }

  /**
   * Same as calling the constructor; returned as the Factory interface.
   */
  public static Factory<MentionAttendeesPresenterImpl> create(
      MembersInjector<MentionAttendeesPresenterImpl> mentionAttendeesPresenterImplMembersInjector,
      Provider<AppSettingsProvider> appSettingsProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new MentionAttendeesPresenterImpl_Factory(
        mentionAttendeesPresenterImplMembersInjector, appSettingsProvider, rpcApiProvider);
  }
}
