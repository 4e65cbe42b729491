/*
 * Builds a new EventBlocksPresenterImpl on every get() call: it takes the event id and blocks
 * provider from their Providers, passes them to the constructor, and then runs the members
 * injector on the new instance.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationsBlocksProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventBlocksPresenterImpl_Factory implements Factory<EventBlocksPresenterImpl> {
  private final MembersInjector<EventBlocksPresenterImpl> eventBlocksPresenterImplMembersInjector;
  private final Provider<String> eventIdProvider;
  private final Provider<ConversationsBlocksProvider> blocksProvider;

  public EventBlocksPresenterImpl_Factory(
      MembersInjector<EventBlocksPresenterImpl> eventBlocksPresenterImplMembersInjector,
      Provider<String> eventIdProvider,
      Provider<ConversationsBlocksProvider> blocksProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails only when get() uses it.
    assert eventBlocksPresenterImplMembersInjector != null;
    this.eventBlocksPresenterImplMembersInjector = eventBlocksPresenterImplMembersInjector;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert blocksProvider != null;
    this.blocksProvider = blocksProvider;
  }

  @Override
  public EventBlocksPresenterImpl get() {
    return MembersInjectors.injectMembers(
        eventBlocksPresenterImplMembersInjector,
        new EventBlocksPresenterImpl(eventIdProvider.get(), blocksProvider.get()));
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<EventBlocksPresenterImpl> create(
      MembersInjector<EventBlocksPresenterImpl> eventBlocksPresenterImplMembersInjector,
      Provider<String> eventIdProvider,
      Provider<ConversationsBlocksProvider> blocksProvider) {
    return new EventBlocksPresenterImpl_Factory(
        eventBlocksPresenterImplMembersInjector, eventIdProvider, blocksProvider);
  }
}
