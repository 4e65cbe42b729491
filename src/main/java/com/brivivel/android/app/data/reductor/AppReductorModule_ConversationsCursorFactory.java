/*
 * Supplies the conversations slice cursor to the dependency graph. On each request it takes the
 * global state cursor from its provider and hands it to the module's conversationsCursor.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.Conversations;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the module and the provider of the global cursor, both set at construction.
 */
public final class AppReductorModule_ConversationsCursorFactory implements Factory<Cursor<Conversations.State>> {
  private final AppReductorModule module;

  private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

  public AppReductorModule_ConversationsCursorFactory(
      AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    this.module = module;
    this.metaCursorProvider = metaCursorProvider;
  }

  /**
   * Each call yields a new mapped cursor, with no caching. A null from the module throws a
   * NullPointerException with the message.
   */
  @Override
  public Cursor<Conversations.State> get() {
    return Preconditions.checkNotNull(
        module.conversationsCursor(metaCursorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<Cursor<Conversations.State>> create(
      AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    return new AppReductorModule_ConversationsCursorFactory(module, metaCursorProvider);
  }

  /** Proxies {@link AppReductorModule#conversationsCursor(Cursor)}. */
  public static Cursor<Conversations.State> proxyConversationsCursor(
      AppReductorModule instance, Cursor<GlobalAppState> metaCursor) {
    // Calls the module directly, without get's null check.
    return instance.conversationsCursor(metaCursor);
  }
}
