/*
 * Supplies the chat permissions slice cursor to the dependency graph. On each request it takes the
 * global state cursor from its provider and passes it to the module's chatPermissionsCursor.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.ChatPermissions;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the module and the provider of the global cursor; both are fixed at construction.
 */
public final class AppReductorModule_ChatPermissionsCursorFactory implements Factory<Cursor<ChatPermissions.State>> {
  private final AppReductorModule module;

  private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

  public AppReductorModule_ChatPermissionsCursorFactory(
      AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    this.module = module;
    this.metaCursorProvider = metaCursorProvider;
  }

  /**
   * Each call builds a fresh mapped cursor, with nothing cached. If the module returns null, it
   * fails with a NullPointerException.
   */
  @Override
  public Cursor<ChatPermissions.State> get() {
    return Preconditions.checkNotNull(
        module.chatPermissionsCursor(metaCursorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<Cursor<ChatPermissions.State>> create(
      AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    return new AppReductorModule_ChatPermissionsCursorFactory(module, metaCursorProvider);
  }

  /** Proxies {@link AppReductorModule#chatPermissionsCursor(Cursor)}. */
  public static Cursor<ChatPermissions.State> proxyChatPermissionsCursor(
      AppReductorModule instance, Cursor<GlobalAppState> metaCursor) {
    // Direct call to the module, without get's null check.
    return instance.chatPermissionsCursor(metaCursor);
  }
}
