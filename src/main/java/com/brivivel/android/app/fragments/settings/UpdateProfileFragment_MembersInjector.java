/*
 * Sets two fields of an UpdateProfileFragment, the profile editing presenter and a cursor over the
 * app colors, from two providers, asking each for a value on every injection. The constructor's
 * asserts check the providers only when assertions are enabled.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateProfileFragment_MembersInjector implements MembersInjector<UpdateProfileFragment> {
  private final Provider<ProfileEditingPresenter> presenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public UpdateProfileFragment_MembersInjector(
      Provider<ProfileEditingPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert colorsCursorProvider != null;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<UpdateProfileFragment> create(
      Provider<ProfileEditingPresenter> presenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new UpdateProfileFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(UpdateProfileFragment instance) {
    // A null fragment throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the colors cursor; if the presenter provider throws, the cursor
    // field stays unset.
    instance.presenter = presenterProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
  }
}
