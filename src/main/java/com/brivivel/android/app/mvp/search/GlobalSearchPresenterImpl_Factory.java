/*
 * Every get() builds a new GlobalSearchPresenterImpl from the RpcApi and three cursors (app
 * colors, hub settings, app config state), read from their providers at that moment. It then
 * passes the presenter through the members injector, so injected fields are set only once
 * construction has finished.
 */
package com.brivivel.android.app.mvp.search;

import com.brivivel.android.app.data.reductor.AppConfigs;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for GlobalSearchPresenterImpl: each get() builds a new presenter from the stage's
 * RpcApi and cursors, then injects its fields.
 */
public final class GlobalSearchPresenterImpl_Factory implements Factory<GlobalSearchPresenterImpl> {
  /**
   * The injector is applied after the constructor returns, so code in the constructor sees the
   * injected fields still unset.
   */
  private final MembersInjector<GlobalSearchPresenterImpl> globalSearchPresenterImplMembersInjector;
  private final Provider<RpcApi> rpcApiProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider;
  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;
  private final Provider<Cursor<AppConfigs.State>> configCursorProvider;

  public GlobalSearchPresenterImpl_Factory(
      MembersInjector<GlobalSearchPresenterImpl> globalSearchPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider) {
    // These asserts guard only when assertions are enabled; without them a null provider is kept
    // and fails only when get() dereferences it.
    assert globalSearchPresenterImplMembersInjector != null;
    this.globalSearchPresenterImplMembersInjector = globalSearchPresenterImplMembersInjector;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert appColorsCursorProvider != null;
    this.appColorsCursorProvider = appColorsCursorProvider;
    assert hubSettingsCursorProvider != null;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    assert configCursorProvider != null;
    this.configCursorProvider = configCursorProvider;
  }

  /**
   * Nothing is cached: two calls yield two presenters, each with its own injected fields.
   */
  @Override
  public GlobalSearchPresenterImpl get() {
    // The argument order follows the presenter constructor: api, colors cursor, hub settings
    // cursor, config cursor. MembersInjectors.injectMembers returns the same instance after
    // injecting it.
    return MembersInjectors.injectMembers(
        globalSearchPresenterImplMembersInjector,
        new GlobalSearchPresenterImpl(rpcApiProvider.get(), appColorsCursorProvider.get(),
            hubSettingsCursorProvider.get(), configCursorProvider.get()));
  }

  /**
   * Wraps the providers without calling any of them; nothing is resolved until get().
   */
  public static Factory<GlobalSearchPresenterImpl> create(
      MembersInjector<GlobalSearchPresenterImpl> globalSearchPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appColorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<Cursor<AppConfigs.State>> configCursorProvider) {
    return new GlobalSearchPresenterImpl_Factory(globalSearchPresenterImplMembersInjector, rpcApiProvider,
        appColorsCursorProvider, hubSettingsCursorProvider, configCursorProvider);
  }
}
