/*
 * Supplies ChatBlocksPresenterImpl instances for Dagger. Each get call builds a new presenter from
 * the three providers' current values, in the order blocks, conversations, user profile, then
 * passes it through the members injector. The static create wraps the same four arguments in a new
 * factory. The constructor asserts that every argument is non-null, which is checked only when
 * Java assertions are enabled.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;
import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for {@link ChatBlocksPresenterImpl} instances.
 */
public final class ChatBlocksPresenterImpl_Factory implements Factory<ChatBlocksPresenterImpl> {
  /**
   * Run over each new presenter after construction, for any members injected outside the
   * constructor.
   */
  private final MembersInjector<ChatBlocksPresenterImpl> chatBlocksPresenterImplMembersInjector;
  private final Provider<ConversationsBlocksProvider> blocksProvider;
  private final Provider<ConversationsProvider> conversationsProvider;
  private final Provider<UserProfileProvider> userProfileProvider;

  public ChatBlocksPresenterImpl_Factory(
      MembersInjector<ChatBlocksPresenterImpl> chatBlocksPresenterImplMembersInjector,
      Provider<ConversationsBlocksProvider> blocksProvider,
      Provider<ConversationsProvider> conversationsProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    assert chatBlocksPresenterImplMembersInjector != null;
    this.chatBlocksPresenterImplMembersInjector = chatBlocksPresenterImplMembersInjector;
    assert blocksProvider != null;
    this.blocksProvider = blocksProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ChatBlocksPresenterImpl get() {
    // The providers are queried on every call, so no presenter instance is shared between calls.
    return MembersInjectors.injectMembers(
        chatBlocksPresenterImplMembersInjector,
        new ChatBlocksPresenterImpl(
            blocksProvider.get(), conversationsProvider.get(), userProfileProvider.get()));
  }

  /**
   * Same as calling the constructor; it returns the factory through the Factory interface.
   */
  public static Factory<ChatBlocksPresenterImpl> create(
      MembersInjector<ChatBlocksPresenterImpl> chatBlocksPresenterImplMembersInjector,
      Provider<ConversationsBlocksProvider> blocksProvider,
      Provider<ConversationsProvider> conversationsProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new ChatBlocksPresenterImpl_Factory(
        chatBlocksPresenterImplMembersInjector, blocksProvider, conversationsProvider, userProfileProvider);
  }
}
