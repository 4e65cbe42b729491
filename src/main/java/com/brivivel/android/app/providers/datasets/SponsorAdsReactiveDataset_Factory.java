/*
 * Supplies SponsorAdsReactiveDataset instances to Dagger's graph. It stores a members injector and
 * four providers, one per constructor argument. Each get() builds a new dataset from the
 * providers' current values, then runs member injection and returns that same instance.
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
 * Each get() builds a new SponsorAdsReactiveDataset from what the providers return at that
 * moment, then runs member injection on it.
 */
public final class SponsorAdsReactiveDataset_Factory implements Factory<SponsorAdsReactiveDataset> {
  /**
   * Applied only after the constructor returns, so constructor code cannot see anything it
   * injects.
   */
  private final MembersInjector<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetMembersInjector;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<Handler> writeHandlerProvider;
  /**
   * Provider of the RPC API, passed as the last constructor argument.
   */
  private final Provider<RpcApi> rpcApiProvider;

  public SponsorAdsReactiveDataset_Factory(
      MembersInjector<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    // These asserts act only when assertions are enabled at runtime; otherwise a null provider
    // fails later in get().
    assert sponsorAdsReactiveDatasetMembersInjector != null;
    this.sponsorAdsReactiveDatasetMembersInjector = sponsorAdsReactiveDatasetMembersInjector;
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
  public SponsorAdsReactiveDataset get() {
    // The arguments go in the order preferences, mapper, write handler, RPC API, which matches the
    // Notifications dataset but not the badge tags one. Any change to SponsorAdsReactiveDataset's
    // constructor must be mirrored here.
    return MembersInjectors.injectMembers(
        sponsorAdsReactiveDatasetMembersInjector,
        new SponsorAdsReactiveDataset(
            preferencesProvider.get(),
            mapperProvider.get(),
            writeHandlerProvider.get(),
            rpcApiProvider.get()));
  }

  /**
   * Wraps the five inputs in a new factory, typed as Factory.
   */
  public static Factory<SponsorAdsReactiveDataset> create(
      MembersInjector<SponsorAdsReactiveDataset> sponsorAdsReactiveDatasetMembersInjector,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<Handler> writeHandlerProvider,
      Provider<RpcApi> rpcApiProvider) {
    return new SponsorAdsReactiveDataset_Factory(
        sponsorAdsReactiveDatasetMembersInjector, preferencesProvider, mapperProvider, writeHandlerProvider,
        rpcApiProvider);
  }
}
