/*
 * Builds ColorsPresenterImpl for Dagger. Each get() takes a cursor from its provider, constructs
 * the presenter with it, then runs the members injector on the new instance before returning it.
 */
package com.brivivel.android.app.mvp;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ColorsPresenterImpl_Factory implements Factory<ColorsPresenterImpl> {
  private final MembersInjector<ColorsPresenterImpl> colorsPresenterImplMembersInjector;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ColorsPresenterImpl_Factory(
      MembersInjector<ColorsPresenterImpl> colorsPresenterImplMembersInjector,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    // The asserts check for null only when Java assertions are enabled. Otherwise a null argument
    // is stored and fails with a NullPointerException on the first get().
    assert colorsPresenterImplMembersInjector != null;
    this.colorsPresenterImplMembersInjector = colorsPresenterImplMembersInjector;
    assert colorsCursorProvider != null;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  @Override
  public ColorsPresenterImpl get() {
    return MembersInjectors.injectMembers(colorsPresenterImplMembersInjector,
        new ColorsPresenterImpl(colorsCursorProvider.get()));
  }

  /**
   * Static entry point that passes the same two arguments straight to the constructor.
   */
  public static Factory<ColorsPresenterImpl> create(
      MembersInjector<ColorsPresenterImpl> colorsPresenterImplMembersInjector,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new ColorsPresenterImpl_Factory(colorsPresenterImplMembersInjector, colorsCursorProvider);
  }
}
