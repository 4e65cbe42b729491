/*
 * Supplies UserProfileProvider instances to Dagger's graph. The factory keeps providers for the
 * dispatcher, the user profile cursor and the metadata helper, and calls all three on each get()
 * to build a new instance. Static methods give the same construction as a factory or from values
 * the caller already holds.
 */
package com.brivivel.android.app.providers.datasets;

import com.brivivel.android.app.data.reductor.meta.UserProfile;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new UserProfileProvider from what the providers return at that moment.
 */
public final class UserProfileProvider_Factory implements Factory<UserProfileProvider> {
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Cursor<UserProfile.State>> userProfileCursorProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  public UserProfileProvider_Factory(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserProfile.State>> userProfileCursorProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    // Assertions check for null only when enabled; otherwise the failure moves to get().
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert userProfileCursorProvider != null;
    this.userProfileCursorProvider = userProfileCursorProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
  }

  @Override
  public UserProfileProvider get() {
    // The values are passed in the order dispatcher, cursor, AppMetadataHelper, which must match
    // UserProfileProvider's constructor.
    return new UserProfileProvider(
        dispatcherProvider.get(),
        userProfileCursorProvider.get(),
        appMetadataHelperProvider.get());
  }

  public static Factory<UserProfileProvider> create(
      Provider<Dispatcher> dispatcherProvider,
      Provider<Cursor<UserProfile.State>> userProfileCursorProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider) {
    // Returns the new factory as the Factory interface.
    return new UserProfileProvider_Factory(dispatcherProvider, userProfileCursorProvider, appMetadataHelperProvider);
  }

  public static UserProfileProvider newUserProfileProvider(
      Dispatcher dispatcher, Cursor<UserProfile.State> userProfileCursor, AppMetadataHelper appMetadataHelper) {
    // Builds directly from the three values without any providers.
    return new UserProfileProvider(dispatcher, userProfileCursor, appMetadataHelper);
  }
}
