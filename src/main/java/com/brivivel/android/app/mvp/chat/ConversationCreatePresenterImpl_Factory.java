/*
 * Supplies ConversationCreatePresenterImpl to Dagger: get() reads one value from each stored
 * Provider, constructs the presenter with them and runs the MembersInjector over it before
 * returning it.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationCreatePresenterImpl_Factory implements Factory<ConversationCreatePresenterImpl> {
  /**
   * Applied after construction, to members the constructor does not receive.
   */
  private final MembersInjector<ConversationCreatePresenterImpl> conversationCreatePresenterImplMembersInjector;

  /**
   * Provider of the event id string; the string is read anew on each get().
   */
  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ConversationsProvider> conversationsProvider;

  public ConversationCreatePresenterImpl_Factory(
      MembersInjector<ConversationCreatePresenterImpl> conversationCreatePresenterImplMembersInjector,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationsProvider> conversationsProvider) {
    // Null checks run only with JVM assertions on; without them a null argument is kept and only
    // shows up when get() uses it.
    assert conversationCreatePresenterImplMembersInjector != null;
    this.conversationCreatePresenterImplMembersInjector = conversationCreatePresenterImplMembersInjector;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
  }

  @Override
  public ConversationCreatePresenterImpl get() {
    // Every call returns a distinct presenter; argument order follows the constructor: event id,
    // metadata helper, user profile provider, conversations provider.
    return MembersInjectors.injectMembers(
        conversationCreatePresenterImplMembersInjector,
        new ConversationCreatePresenterImpl(
            eventIdProvider.get(),
            appMetadataHelperProvider.get(),
            userProfileProvider.get(),
            conversationsProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, typed as the Factory interface.
   */
  public static Factory<ConversationCreatePresenterImpl> create(
      MembersInjector<ConversationCreatePresenterImpl> conversationCreatePresenterImplMembersInjector,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationsProvider> conversationsProvider) {
    return new ConversationCreatePresenterImpl_Factory(
        conversationCreatePresenterImplMembersInjector,
        eventIdProvider,
        appMetadataHelperProvider,
        userProfileProvider,
        conversationsProvider);
  }
}
