/*
 * Supplies AttendeeSearchPresenterImpl instances for Dagger. Each get call builds a new presenter
 * from the current values of the three providers, then passes it through the members injector
 * before returning it. The static create wraps the same four arguments in a new factory. The
 * constructor asserts that every argument is non-null, which is checked only when Java assertions
 * are enabled.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for {@link AttendeeSearchPresenterImpl} instances.
 */
public final class AttendeeSearchPresenterImpl_Factory implements Factory<AttendeeSearchPresenterImpl> {
  /**
   * Run over each new presenter after construction, for any members injected outside the
   * constructor.
   */
  private final MembersInjector<AttendeeSearchPresenterImpl> attendeeSearchPresenterImplMembersInjector;
  private final Provider<RpcApi> rpcApiProvider;
  private final Provider<UserProfileProvider> profileProvider;
  private final Provider<ConversationsBlocksProvider> blocksProvider;

  public AttendeeSearchPresenterImpl_Factory(
      MembersInjector<AttendeeSearchPresenterImpl> attendeeSearchPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> profileProvider,
      Provider<ConversationsBlocksProvider> blocksProvider) {
    assert attendeeSearchPresenterImplMembersInjector != null;
    this.attendeeSearchPresenterImplMembersInjector = attendeeSearchPresenterImplMembersInjector;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert profileProvider != null;
    this.profileProvider = profileProvider;
    assert blocksProvider != null;
    this.blocksProvider = blocksProvider;
  }

  @Override
  public AttendeeSearchPresenterImpl get() {
    // The providers are queried on every call, so each presenter gets whatever instances they
    // supply at that moment.
    return MembersInjectors.injectMembers(
        attendeeSearchPresenterImplMembersInjector,
        new AttendeeSearchPresenterImpl(
            rpcApiProvider.get(), profileProvider.get(), blocksProvider.get()));
  }

  /**
   * Same as calling the constructor; it returns the factory through the Factory interface.
   */
  public static Factory<AttendeeSearchPresenterImpl> create(
      MembersInjector<AttendeeSearchPresenterImpl> attendeeSearchPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> profileProvider,
      Provider<ConversationsBlocksProvider> blocksProvider) {
    return new AttendeeSearchPresenterImpl_Factory(
        attendeeSearchPresenterImplMembersInjector, rpcApiProvider, profileProvider, blocksProvider);
  }
}
