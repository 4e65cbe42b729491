/*
 * Dagger factory for ChatParticipantPresenterImpl. get() creates a fresh presenter from the RpcApi
 * and UserProfileProvider instances the providers return at that moment, then passes it through
 * the members injector.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatParticipantPresenterImpl_Factory
    implements Factory<ChatParticipantPresenterImpl> {
  private final MembersInjector<ChatParticipantPresenterImpl>
      chatParticipantPresenterImplMembersInjector;

  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  public ChatParticipantPresenterImpl_Factory(
      MembersInjector<ChatParticipantPresenterImpl> chatParticipantPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and fails only
    // when get() dereferences it.
    assert chatParticipantPresenterImplMembersInjector != null;
    this.chatParticipantPresenterImplMembersInjector = chatParticipantPresenterImplMembersInjector;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ChatParticipantPresenterImpl get() {
    // No instance is kept, so each call yields a new presenter with freshly requested
    // dependencies.
    return MembersInjectors.injectMembers(chatParticipantPresenterImplMembersInjector,
        new ChatParticipantPresenterImpl(
            rpcApiProvider.get(), userProfileProvider.get()));
  }

  public static Factory<ChatParticipantPresenterImpl> create(
      MembersInjector<ChatParticipantPresenterImpl> chatParticipantPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    // Wraps the constructor and returns the result typed as the Factory interface.
    return new ChatParticipantPresenterImpl_Factory(
        chatParticipantPresenterImplMembersInjector, rpcApiProvider, userProfileProvider);
  }
}
