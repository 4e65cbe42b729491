/*
 * Dagger provider of the enable-setting GlobalAppEpic, obtained by handing
 * UserProfile.EpicsModule.enableSetting an RpcApi from the injected provider.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfile_EpicsModule_EnableSettingFactory implements Factory<GlobalAppEpic> {
  private final UserProfile.EpicsModule module;

  private final Provider<RpcApi> rpcApiProvider;

  public UserProfile_EpicsModule_EnableSettingFactory(UserProfile.EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    this.module = module;
    this.rpcApiProvider = rpcApiProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Each get() resolves the RpcApi anew and builds a new epic; a null result fails with
    // NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.enableSetting(rpcApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores both arguments without resolving the provider.
   */
  public static Factory<GlobalAppEpic> create(
      UserProfile.EpicsModule module, Provider<RpcApi> rpcApiProvider) {
    return new UserProfile_EpicsModule_EnableSettingFactory(module, rpcApiProvider);
  }
}
