/*
 * Supplies the AccessSettings.State cursor to the Dagger graph. Each get call takes the
 * GlobalAppState cursor from metaCursorProvider and passes it to module.accessCursor. create wraps
 * the module and provider, and proxyAccessCursor calls the module method with a cursor already in
 * hand.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.AccessSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.yheriatovych.reductor.Cursor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppReductorModule_AccessCursorFactory implements Factory<Cursor<AccessSettings.State>> {
  private final AppReductorModule module;

  private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

  public AppReductorModule_AccessCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    this.module = module;
    this.metaCursorProvider = metaCursorProvider;
  }

  @Override
  public Cursor<AccessSettings.State> get() {
    // A fresh GlobalAppState cursor is requested on each call. A null return from accessCursor
    // throws NullPointerException with the message below rather than reaching callers.
    return Preconditions.checkNotNull(
        module.accessCursor(metaCursorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cursor<AccessSettings.State>> create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    return new AppReductorModule_AccessCursorFactory(module, metaCursorProvider);
  }

  /** Proxies {@link AppReductorModule#accessCursor}. */
  public static Cursor<AccessSettings.State> proxyAccessCursor(AppReductorModule instance, Cursor<GlobalAppState> metaCursor) {
    // Calls accessCursor directly, with no provider lookup and no null check.
    return instance.accessCursor(metaCursor);
  }
}
