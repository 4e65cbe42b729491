/*
 * Creates ConversationListPresenterImpl for Dagger. get() reads one value from each held Provider,
 * including the Android Context the presenter uses to fetch the notification service, builds the
 * presenter and passes it through the MembersInjector before returning it.
 */
package com.brivivel.android.app.mvp.chat;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConversationListPresenterImpl_Factory implements Factory<ConversationListPresenterImpl> {
  /**
   * Injects members after construction, so the returned object is complete only once injectMembers
   * returns.
   */
  private final MembersInjector<ConversationListPresenterImpl> conversationListPresenterImplMembersInjector;

  /**
   * The presenter reads the NOTIFICATION_SERVICE from this context in its constructor, so the
   * context must be usable when get() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<String> eventIdProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ConversationsProvider> conversationsProvider;

  public ConversationListPresenterImpl_Factory(
      MembersInjector<ConversationListPresenterImpl> conversationListPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationsProvider> conversationsProvider) {
    // These checks act only with assertions enabled in the JVM; otherwise a null is stored
    // unchecked.
    assert conversationListPresenterImplMembersInjector != null;
    this.conversationListPresenterImplMembersInjector = conversationListPresenterImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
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
  public ConversationListPresenterImpl get() {
    // A fresh presenter, with its own diff subject, is built on every call; the values go in
    // constructor order: context, event id, metadata helper, user profile provider, conversations
    // provider.
    return MembersInjectors.injectMembers(
        conversationListPresenterImplMembersInjector,
        new ConversationListPresenterImpl(
            contextProvider.get(),
            eventIdProvider.get(),
            appMetadataHelperProvider.get(),
            userProfileProvider.get(),
            conversationsProvider.get()));
  }

  /**
   * Forwards to the constructor and returns the result as the Factory interface.
   */
  public static Factory<ConversationListPresenterImpl> create(
      MembersInjector<ConversationListPresenterImpl> conversationListPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationsProvider> conversationsProvider) {
    return new ConversationListPresenterImpl_Factory(
        conversationListPresenterImplMembersInjector,
        contextProvider,
        eventIdProvider,
        appMetadataHelperProvider,
        userProfileProvider,
        conversationsProvider);
  }
}
