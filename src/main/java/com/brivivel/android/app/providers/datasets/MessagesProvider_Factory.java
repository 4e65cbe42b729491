/*
 * Builds MessagesProvider instances from four injected Provider objects, one for each constructor
 * argument. Every get() calls get() on each of them, so each new MessagesProvider receives
 * whatever those providers return at that moment. The asserts reject null providers only when
 * assertions are enabled. create wraps the constructor, and newMessagesProvider constructs
 * directly from ready values without any Provider.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.Messages;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesProvider_Factory implements Factory<MessagesProvider> {
  private final Provider<RpcApi> rpcApiProvider;
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Cursor<Messages.State>> messagesCursorProvider;
  private final Provider<UserProfileProvider> userProfileProvider;

  public MessagesProvider_Factory(
      Provider<RpcApi> rpcApiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<Messages.State>> messagesCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails later, inside get().
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert messagesCursorProvider != null;
    this.messagesCursorProvider = messagesCursorProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
  }

  /**
   * A new MessagesProvider on every call; this factory does no caching.
   */
  @Override public MessagesProvider get() {
    return new MessagesProvider(
        rpcApiProvider.get(), dispatcherProvider.get(), messagesCursorProvider.get(), userProfileProvider.get());
  }

  public static Factory<MessagesProvider> create(
      Provider<RpcApi> rpcApiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<Messages.State>> messagesCursorProvider,
      Provider<UserProfileProvider> userProfileProvider) {
    return new MessagesProvider_Factory(rpcApiProvider, dispatcherProvider, messagesCursorProvider, userProfileProvider);
  }

  /** Proxies {@link MessagesProvider#MessagesProvider(RpcApi, Dispatcher, Cursor, UserProfileProvider)}. */
  public static MessagesProvider newMessagesProvider(
      RpcApi rpcApi,
      Dispatcher dispatcher, Cursor<Messages.State> messagesCursor,
      UserProfileProvider userProfileProvider) {
    // Takes plain instances, so no Provider lookups happen.
    return new MessagesProvider(rpcApi, dispatcher, messagesCursor, userProfileProvider);
  }
}
