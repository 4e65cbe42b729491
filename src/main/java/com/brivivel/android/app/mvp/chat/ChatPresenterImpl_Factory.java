/*
 * Builds ChatPresenterImpl instances for Dagger: each get() pulls a fresh value from every held
 * Provider, passes them to the presenter's constructor and then hands the new object to the
 * MembersInjector so injected fields and methods are filled in before it is returned. The
 * providers are held rather than their values, so each call reads the dependencies anew.
 */
package com.brivivel.android.app.mvp.chat;

import android.content.Context;

import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.MessagesProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenterImpl_Factory implements Factory<ChatPresenterImpl> {
  private final MembersInjector<ChatPresenterImpl> chatPresenterImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> eventIdProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<MessagesProvider> messagesProvider;

  private final Provider<ConversationsProvider> conversationsProvider;

  public ChatPresenterImpl_Factory(
      MembersInjector<ChatPresenterImpl> chatPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<MessagesProvider> messagesProvider,
      Provider<ConversationsProvider> conversationsProvider) {
    // The asserts reject a null argument only when the JVM runs with assertions enabled; otherwise
    // a null is stored as is.
    assert chatPresenterImplMembersInjector != null;
    this.chatPresenterImplMembersInjector = chatPresenterImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert eventIdProvider != null;
    this.eventIdProvider = eventIdProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
  }

  @Override
  public ChatPresenterImpl get() {
    // A new presenter is made on every call; the arguments must stay in the constructor's order of
    // context, event id, user profile, messages, conversations.
    return MembersInjectors.injectMembers(
        chatPresenterImplMembersInjector,
        new ChatPresenterImpl(
            contextProvider.get(),
            eventIdProvider.get(),
            userProfileProvider.get(),
            messagesProvider.get(),
            conversationsProvider.get()));
  }

  /**
   * Static shortcut that only forwards to the constructor, so a caller can hold the result as the
   * Factory interface.
   */
  public static Factory<ChatPresenterImpl> create(
      MembersInjector<ChatPresenterImpl> chatPresenterImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<String> eventIdProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<MessagesProvider> messagesProvider,
      Provider<ConversationsProvider> conversationsProvider) {
    return new ChatPresenterImpl_Factory(
        chatPresenterImplMembersInjector,
        contextProvider,
        eventIdProvider,
        userProfileProvider,
        messagesProvider,
        conversationsProvider);
  }
}
