/*
 * Supplies the UserProfile.State cursor to the Dagger graph. Each get call takes the
 * GlobalAppState cursor from metaCursorProvider and passes it to module.userProfileCursor. create
 * wraps the module and provider, and proxyUserProfileCursor calls the module method with a cursor
 * already in hand.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.yheriatovych.reductor.Cursor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppReductorModule_UserProfileCursorFactory implements Factory<Cursor<UserProfile.State>> {
  private final AppReductorModule module;

  private final Provider<Cursor<GlobalAppState>> metaCursorProvider;

  public AppReductorModule_UserProfileCursorFactory(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    this.module = module;
    this.metaCursorProvider = metaCursorProvider;
  }

  @Override
  public Cursor<UserProfile.State> get() {
    // The meta cursor is fetched again on every call. A null result from userProfileCursor throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.userProfileCursor(metaCursorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cursor<UserProfile.State>> create(AppReductorModule module, Provider<Cursor<GlobalAppState>> metaCursorProvider) {
    return new AppReductorModule_UserProfileCursorFactory(module, metaCursorProvider);
  }

  /** Proxies {@link AppReductorModule#userProfileCursor}. */
  public static Cursor<UserProfile.State> proxyUserProfileCursor(AppReductorModule instance, Cursor<GlobalAppState> metaCursor) {
    // Calls userProfileCursor directly, with no provider lookup and no null check.
    return instance.userProfileCursor(metaCursor);
  }
}
