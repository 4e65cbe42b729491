/*
 * Builds ChatMessageHandlerImpl objects for dagger: each get() takes a value from each of the five
 * providers, passes them to the constructor in order, then runs the members injector on the new
 * instance before returning it. Because the providers are called on every get(), sharing of the
 * context, preferences and data providers across handlers is decided by their own bindings. The
 * asserts reject null arguments only when Java assertions are enabled.
 */
package com.brivivel.android.app.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.MessagesProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatMessageHandlerImpl_Factory implements Factory<ChatMessageHandlerImpl> {
  private final MembersInjector<ChatMessageHandlerImpl> chatMessageHandlerImplMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> appPreferencesProvider;
  private final Provider<UserProfileProvider> userProfileProvider;
  private final Provider<ConversationsProvider> conversationsProvider;
  private final Provider<MessagesProvider> messagesProvider;

  public ChatMessageHandlerImpl_Factory(
      MembersInjector<ChatMessageHandlerImpl> chatMessageHandlerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationsProvider> conversationsProvider,
      Provider<MessagesProvider> messagesProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null is kept and
    // surfaces as an error inside get().
    assert chatMessageHandlerImplMembersInjector != null;
    this.chatMessageHandlerImplMembersInjector = chatMessageHandlerImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
    assert messagesProvider != null;
    this.messagesProvider = messagesProvider;
  }

  @Override
  public ChatMessageHandlerImpl get() {
    // Argument order must match the ChatMessageHandlerImpl constructor: context, preferences, user
    // profile, conversations, then messages.
    return MembersInjectors.injectMembers(
        chatMessageHandlerImplMembersInjector,
        new ChatMessageHandlerImpl(
            contextProvider.get(),
            appPreferencesProvider.get(),
            userProfileProvider.get(),
            conversationsProvider.get(),
            messagesProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor with the same five arguments.
   */
  public static Factory<ChatMessageHandlerImpl> create(
      MembersInjector<ChatMessageHandlerImpl> chatMessageHandlerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationsProvider> conversationsProvider,
      Provider<MessagesProvider> messagesProvider) {
    return new ChatMessageHandlerImpl_Factory(
        chatMessageHandlerImplMembersInjector,
        contextProvider,
        appPreferencesProvider,
        userProfileProvider,
        conversationsProvider,
        messagesProvider);
  }
}
