/*
 * Dagger members injector for NotificationSettingsFragment. It holds one Provider per injected
 * field and writes the result of each provider's get() straight into the fragment's
 * package-visible fields. create builds it from the three providers. injectMembers fills all three
 * fields at once, while each static inject method sets a single field. Because fields are assigned
 * directly, they must stay non-private and in this package.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector
    implements MembersInjector<NotificationSettingsFragment> {
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NotificationSettingsFragment_MembersInjector(
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These checks run only when JVM assertions are enabled. With assertions off, a null provider
    // is stored and surfaces as a NullPointerException when injectMembers calls get().
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<NotificationSettingsFragment> create(
      Provider<RpcApi> rpcApiProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationSettingsFragment_MembersInjector(
        rpcApiProvider, userProfileProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(NotificationSettingsFragment instance) {
    // A null target is rejected before any provider is queried, so no provider's get() runs for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called per injection. Whether it returns a new or shared object depends on the
    // binding's scope, not on this class.
    instance.rpcApi = rpcApiProvider.get();
    instance.userProfileProvider = userProfileProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  /**
   * The static single-field helpers take the target and provider as arguments and do no null check
   * on the instance.
   */
  public static void injectRpcApi(
      NotificationSettingsFragment instance, Provider<RpcApi> rpcApiProvider) {
    instance.rpcApi = rpcApiProvider.get();
  }

  public static void injectUserProfileProvider(
      NotificationSettingsFragment instance, Provider<UserProfileProvider> userProfileProvider) {
    instance.userProfileProvider = userProfileProvider.get();
  }

  public static void injectSharedPreferences(
      NotificationSettingsFragment instance,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
