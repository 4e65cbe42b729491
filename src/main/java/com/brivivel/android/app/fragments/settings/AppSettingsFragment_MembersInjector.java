/*
 * Sets the profile provider field of an AppSettingsFragment from a Provider, calling get() on each
 * injectMembers call; create only wraps the constructor.
 */
package com.brivivel.android.app.fragments.settings;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsFragment_MembersInjector implements MembersInjector<AppSettingsFragment> {
  private final Provider<UserProfileProvider> profileProvider;

  public AppSettingsFragment_MembersInjector(Provider<UserProfileProvider> profileProvider) {
    // The assert runs only when Java assertions are enabled.
    assert profileProvider != null;
    this.profileProvider = profileProvider;
  }

  public static MembersInjector<AppSettingsFragment> create(Provider<UserProfileProvider> profileProvider) {
    return new AppSettingsFragment_MembersInjector(profileProvider);
  }

  @Override
  public void injectMembers(AppSettingsFragment instance) {
    // A null fragment gets an explicit NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profileProvider = profileProvider.get();
  }
}
