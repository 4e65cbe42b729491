/*
 * Supplies the messages slice cursor to the dependency graph. On each request it takes the global
 * state cursor from its provider and passes it to the module's messagesCursor.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.data.reductor.meta.Messages;
import com.yheriatovych.reductor.Cursor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the module and the provider of the global cursor.
 */
public final class AppReductorModule_MessagesCursorFactory implements Factory<Cursor<Messages.State>> {
  private final AppReductorModule module;

  private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

  public AppReductorModule_MessagesCursorFactory(
      AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    this.module = module;
    this.metaCursorProvider = metaCursorProvider;
  }

  /**
   * Builds a new mapped cursor per call, with no caching. A null result throws a
   * NullPointerException with the message.
   */
  @Override
  public Cursor<Messages.State> get() {
    return Preconditions.checkNotNull(
        module.messagesCursor(metaCursorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<Cursor<Messages.State>> create(
      AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    return new AppReductorModule_MessagesCursorFactory(module, metaCursorProvider);
  }

  /** Proxies {@link AppReductorModule#messagesCursor(Cursor)}. */
  public static Cursor<Messages.State> proxyMessagesCursor(
      AppReductorModule instance, Cursor<GlobalAppState> metaCursor) {
    // Calls the module directly, skipping the null check in get.
    return instance.messagesCursor(metaCursor);
  }
}
