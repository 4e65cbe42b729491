/*
 * Fills a WebViewFeatureFragment's two injected fields from two providers: the user profile
 * provider field it inherits from WebViewFragment and its own colors cursor. injectMembers calls
 * get() on both providers for every fragment passed in, while the static helper sets only the
 * cursor field.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFeatureFragment_MembersInjector implements MembersInjector<WebViewFeatureFragment> {
  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;

  public WebViewFeatureFragment_MembersInjector(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored and
    // fails at its first get().
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
  }

  public static MembersInjector<WebViewFeatureFragment> create(
      Provider<UserProfileProvider> userProfileProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    return new WebViewFeatureFragment_MembersInjector(
        userProfileProvider, appColorsCursorProvider);
  }

  @Override
  public void injectMembers(WebViewFeatureFragment instance) {
    // A null fragment is rejected before either provider is queried, so no field is half-written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This writes the inherited field that WebViewFragment reads when a URL contains feature
    // placeholders.
    instance.userProfileProvider = userProfileProvider.get();
    instance.appColorsCursor = appColorsCursorProvider.get();
  }

  public static void injectAppColorsCursor(
      WebViewFeatureFragment instance, Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider) {
    instance.appColorsCursor = appColorsCursorProvider.get();
  }
}
