/*
 * Dagger factory that builds a ConversationsProvider from providers of its dispatcher, permissions
 * cursor, conversations cursor and user profile provider. It builds either through get or directly
 * through the static builder.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.ChatPermissions;
import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsProvider_Factory implements Factory<ConversationsProvider> {
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Cursor<ChatPermissions.State>> permissionsCursorProvider;
  private final Provider<Cursor<Conversations.State>> conversationsCursorProvider;
  /**
   * A provider of the UserProfileProvider, not the profile provider itself; get calls it for each
   * new instance.
   */
  private final Provider<UserProfileProvider> userProfileProvider;

  public ConversationsProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatPermissions.State>> permissionsCursorProvider,
      Provider<Cursor<Conversations.State>> conversationsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {  
    // Checked only with assertions enabled; otherwise a null provider surfaces as an exception in
    // get.
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert permissionsCursorProvider != null;
    this.permissionsCursorProvider = permissionsCursorProvider;
    assert conversationsCursorProvider != null;
    this.conversationsCursorProvider = conversationsCursorProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
  }

  @Override
  public ConversationsProvider get() {  
    return new ConversationsProvider(
        dispatcherProvider.get(),
        permissionsCursorProvider.get(),
        conversationsCursorProvider.get(),
        userProfileProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor.
   */
  public static Factory<ConversationsProvider> create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<ChatPermissions.State>> permissionsCursorProvider,
      Provider<Cursor<Conversations.State>> conversationsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {  
    return new ConversationsProvider_Factory(
        dispatcherProvider, permissionsCursorProvider, conversationsCursorProvider, userProfileProvider);
  }

  /**
   * Skips the providers and passes already built dependencies straight to the package-private
   * constructor.
   */
  public static ConversationsProvider newConversationsProvider(
      Dispatcher dispatcher,
      Cursor<ChatPermissions.State> permissionsCursor,
      Cursor<Conversations.State> conversationCursor,
      UserProfileProvider userProfileProvider) {
    return new ConversationsProvider(
        dispatcher, permissionsCursor, conversationCursor, userProfileProvider);
  }
}
