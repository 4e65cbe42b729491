/*
 * Writes the one injected field of a WebViewFragment, its user profile provider, from a
 * javax.inject provider. The same provider is queried on every injectMembers call. The static
 * helper does the same with a provider the caller passes in, and does not check the fragment for
 * null.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<UserProfileProvider> userProfileProvider;

  public WebViewFragment_MembersInjector(
      Provider<UserProfileProvider> userProfileProvider) {
    // The assert runs only with assertions enabled. Otherwise a null provider fails at its first
    // get().
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<UserProfileProvider> userProfileProvider) {
    return new WebViewFragment_MembersInjector(userProfileProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // A null fragment is rejected before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userProfileProvider = userProfileProvider.get();
  }

  public static void injectUserProfileProvider(
      WebViewFragment instance, Provider<UserProfileProvider> userProfileProvider) {
    instance.userProfileProvider = userProfileProvider.get();
  }
}
