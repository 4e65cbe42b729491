/*
 * Supplies NotificationsReactiveDataset instances to Dagger's graph. The factory keeps a members
 * injector and four providers. get() constructs the dataset from fresh provider values and then
 * passes it through the members injector, which returns the same object.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new NotificationsReactiveDataset from what the providers return at that
 * moment, then runs member injection on it.
 */
public final class NotificationsReactiveDataset_Factory implements Factory<NotificationsReactiveDataset> {
  /**
   * Runs after the constructor, so the dataset must not depend on injected members during
   * construction.
   */
  private final MembersInjector<NotificationsReactiveDataset> notificationsReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> writeHandlerProvider;
  private final Provider<RpcApi> rpcApiProvider;

  public NotificationsReactiveDataset_Factory(
      MembersInjector<NotificationsReactiveDataset> notificationsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    // Enforced only with assertions enabled; otherwise a null is stored and fails inside get().
    assert notificationsReactiveDatasetMembersInjector != null;
    this.notificationsReactiveDatasetMembersInjector = notificationsReactiveDatasetMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert writeHandlerProvider != null;
    this.writeHandlerProvider = writeHandlerProvider;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public NotificationsReactiveDataset get() {
    // The arguments follow this dataset's constructor order: preferences, mapper, write handler,
    // RPC API. This differs from BadgeTagsReactiveDataset, which takes the RPC API second, so
    // copying code between the two factories needs care.
    return MembersInjectors.injectMembers(
        notificationsReactiveDatasetMembersInjector,
        new NotificationsReactiveDataset(
            preferencesProvider.get(),
            mapperProvider.get(),
            writeHandlerProvider.get(),
            rpcApiProvider.get()));
  }

  /**
   * Static way to obtain the factory, typed as the Factory interface.
   */
  public static Factory<NotificationsReactiveDataset> create(
      MembersInjector<NotificationsReactiveDataset> notificationsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new NotificationsReactiveDataset_Factory(
        notificationsReactiveDatasetMembersInjector, preferencesProvider, mapperProvider, writeHandlerProvider,
        rpcApiProvider);
  }
}
