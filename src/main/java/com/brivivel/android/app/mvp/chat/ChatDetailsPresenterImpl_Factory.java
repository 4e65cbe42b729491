/*
 * Dagger factory for ChatDetailsPresenterImpl. Each get() call builds a new presenter from
 * whatever the three providers currently return, then runs the members injector over it and
 * returns the injected instance.
 */
package com.brivivel.android.app.mvp.chat;

import com.brivivel.android.app.providers.datasets.ConversationsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.images.ImageUploader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatDetailsPresenterImpl_Factory implements Factory<ChatDetailsPresenterImpl> {
  private final MembersInjector<ChatDetailsPresenterImpl> chatDetailsPresenterImplMembersInjector;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<ConversationsProvider> conversationsProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  public ChatDetailsPresenterImpl_Factory(
      MembersInjector<ChatDetailsPresenterImpl> chatDetailsPresenterImplMembersInjector,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationsProvider> conversationsProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    // These checks run only when Java assertions are enabled. Without them, a null argument is
    // stored and surfaces only when get() dereferences it.
    assert chatDetailsPresenterImplMembersInjector != null;
    this.chatDetailsPresenterImplMembersInjector = chatDetailsPresenterImplMembersInjector;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert conversationsProvider != null;
    this.conversationsProvider = conversationsProvider;
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  @Override
  public ChatDetailsPresenterImpl get() {
    // Constructor arguments are resolved first and member injection follows on the built object.
    // Nothing is cached, so two calls give two separate presenters.
    return MembersInjectors.injectMembers(
        chatDetailsPresenterImplMembersInjector,
        new ChatDetailsPresenterImpl(
            userProfileProvider.get(), conversationsProvider.get(), imageUploaderProvider.get()));
  }

  /**
   * Static entry point that wraps the same four arguments in a new factory. It adds no checks
   * beyond the constructor's assertions.
   */
  public static Factory<ChatDetailsPresenterImpl> create(
      MembersInjector<ChatDetailsPresenterImpl> chatDetailsPresenterImplMembersInjector,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<ConversationsProvider> conversationsProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    return new ChatDetailsPresenterImpl_Factory(
        chatDetailsPresenterImplMembersInjector,
        userProfileProvider,
        conversationsProvider,
        imageUploaderProvider);
  }
}
