/*
 * Builds AnnouncementHandlerImpl objects for dagger: each get() takes a value from each of the
 * four providers, calls the constructor with them in order, then runs the members injector on the
 * new instance before returning it. The providers are asked on every get(), so whether values are
 * shared across calls depends on how each provider was bound. The asserts reject null arguments
 * only when Java assertions are enabled.
 */
package com.brivivel.android.app.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnnouncementHandlerImpl_Factory implements Factory<AnnouncementHandlerImpl> {
  private final MembersInjector<AnnouncementHandlerImpl> announcementHandlerImplMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> appPreferencesProvider;
  private final Provider<AppMetadataHelper> appMetadataHelperProvider;
  private final Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider;

  public AnnouncementHandlerImpl_Factory(
      MembersInjector<AnnouncementHandlerImpl> announcementHandlerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider) {
    // Each null check is an assert, so with assertions disabled a null argument is stored and
    // fails later when get() is called.
    assert announcementHandlerImplMembersInjector != null;
    this.announcementHandlerImplMembersInjector = announcementHandlerImplMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appPreferencesProvider != null;
    this.appPreferencesProvider = appPreferencesProvider;
    assert appMetadataHelperProvider != null;
    this.appMetadataHelperProvider = appMetadataHelperProvider;
    assert notificationsReactiveDatasetProvider != null;
    this.notificationsReactiveDatasetProvider = notificationsReactiveDatasetProvider;
  }

  @Override
  public AnnouncementHandlerImpl get() {
    // The constructor runs first with the provided values, and field or method injection follows
    // on the built object.
    return MembersInjectors.injectMembers(
        announcementHandlerImplMembersInjector,
        new AnnouncementHandlerImpl(
            contextProvider.get(),
            appPreferencesProvider.get(),
            appMetadataHelperProvider.get(),
            notificationsReactiveDatasetProvider.get()));
  }

  /**
   * Static entry point that simply forwards to the constructor with the same arguments.
   */
  public static Factory<AnnouncementHandlerImpl> create(
      MembersInjector<AnnouncementHandlerImpl> announcementHandlerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider) {
    return new AnnouncementHandlerImpl_Factory(
        announcementHandlerImplMembersInjector,
        contextProvider,
        appPreferencesProvider,
        appMetadataHelperProvider,
        notificationsReactiveDatasetProvider);
  }
}
