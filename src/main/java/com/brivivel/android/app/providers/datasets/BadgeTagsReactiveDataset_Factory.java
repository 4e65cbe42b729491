/*
 * Supplies BadgeTagsReactiveDataset instances to Dagger's graph. The factory keeps a members
 * injector plus a provider for each of the four constructor arguments. get() builds the dataset
 * from fresh provider values and then hands it to the members injector, which returns the same
 * instance.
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
 * Each get() builds a new BadgeTagsReactiveDataset from what the providers return at that
 * moment, then runs member injection on it.
 */
public final class BadgeTagsReactiveDataset_Factory implements Factory<BadgeTagsReactiveDataset> {
  /**
   * Fills the dataset's injectable fields or methods after construction; it may be a no-op
   * injector when there are none.
   */
  private final MembersInjector<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<RpcApi> rpcApiProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> writeHandlerProvider;

  public BadgeTagsReactiveDataset_Factory(
      MembersInjector<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null surfaces later in
    // get().
    assert badgeTagsReactiveDatasetMembersInjector != null;
    this.badgeTagsReactiveDatasetMembersInjector = badgeTagsReactiveDatasetMembersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert writeHandlerProvider != null;
    this.writeHandlerProvider = writeHandlerProvider;
  }

  @Override
  public BadgeTagsReactiveDataset get() {
    // Construction comes first and member injection second, so the dataset's constructor must not
    // rely on anything that injection sets. The arguments follow its order: preferences, RPC API,
    // mapper, write handler.
    return MembersInjectors.injectMembers(
        badgeTagsReactiveDatasetMembersInjector,
        new BadgeTagsReactiveDataset(
            preferencesProvider.get(),
            rpcApiProvider.get(),
            mapperProvider.get(),
            writeHandlerProvider.get()));
  }

  /**
   * Wraps the five inputs in a new factory, typed as Factory so callers only see get().
   */
  public static Factory<BadgeTagsReactiveDataset> create(
      MembersInjector<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<RpcApi> rpcApiProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider) {
    return new BadgeTagsReactiveDataset_Factory(
        badgeTagsReactiveDatasetMembersInjector, preferencesProvider, rpcApiProvider, mapperProvider,
        writeHandlerProvider);
  }
}
