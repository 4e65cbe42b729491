/*
 * Dagger member injector that fills NotificationsFragment's dataset field from a provider.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsReactiveDataset> notificationsDatasetProvider;

  public NotificationsFragment_MembersInjector(
      Provider<NotificationsReactiveDataset> notificationsDatasetProvider) {
    // Checked only with assertions on. Otherwise a null provider surfaces later, during injection.
    assert notificationsDatasetProvider != null;
    this.notificationsDatasetProvider = notificationsDatasetProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsReactiveDataset> notificationsDatasetProvider) {
    return new NotificationsFragment_MembersInjector(notificationsDatasetProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // A null fragment gets a NullPointerException with its own message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once. Whether that yields a shared dataset depends on the
    // provider's scope.
    instance.notificationsDataset = notificationsDatasetProvider.get();
  }
}
