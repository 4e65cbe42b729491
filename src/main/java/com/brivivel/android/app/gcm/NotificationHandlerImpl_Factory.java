/*
 * Builds NotificationHandlerImpl instances for Dagger. Each get() pulls fresh values from the four
 * providers, passes them to the constructor in order and then runs the members injector on the new
 * object. It keeps no instance, so any sharing of handlers comes from how the component wraps this
 * factory.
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

public final class NotificationHandlerImpl_Factory implements Factory<NotificationHandlerImpl> {
  private final MembersInjector<NotificationHandlerImpl> notificationHandlerImplMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<AppMetadataHelper> appMetadataHelperProvider;

  private final Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider;

  public NotificationHandlerImpl_Factory(
      MembersInjector<NotificationHandlerImpl> notificationHandlerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider) {
    // Like the injector's asserts, these checks only run when JVM assertions are on, so a null
    // provider otherwise fails at the first get().
    assert notificationHandlerImplMembersInjector != null;
    this.notificationHandlerImplMembersInjector = notificationHandlerImplMembersInjector;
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
  public NotificationHandlerImpl get() {
    // A new handler is built on every call, which also creates its broadcast manager handle and
    // intent factory; the members injector is applied before the handler is returned.
    return MembersInjectors.injectMembers(
        notificationHandlerImplMembersInjector,
        new NotificationHandlerImpl(
            contextProvider.get(),
            appPreferencesProvider.get(),
            appMetadataHelperProvider.get(),
            notificationsReactiveDatasetProvider.get()));
  }

  /**
   * Static entry that does the same as the constructor, taking the same five arguments in the same
   * order.
   */
  public static Factory<NotificationHandlerImpl> create(
      MembersInjector<NotificationHandlerImpl> notificationHandlerImplMembersInjector,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<AppMetadataHelper> appMetadataHelperProvider,
      Provider<NotificationsReactiveDataset> notificationsReactiveDatasetProvider) {
    return new NotificationHandlerImpl_Factory(
        notificationHandlerImplMembersInjector,
        contextProvider,
        appPreferencesProvider,
        appMetadataHelperProvider,
        notificationsReactiveDatasetProvider);
  }
}
