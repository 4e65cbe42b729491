/*
 * Dagger factory for the access-granted app epic: each get resolves a Persister and hands it to
 * EpicsModule.accessGranted.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccessSettings_EpicsModule_AccessGrantedFactory implements Factory<GlobalAppEpic> {
  private final AccessSettings.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public AccessSettings_EpicsModule_AccessGrantedFactory(AccessSettings.EpicsModule module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  /**
   * Builds a new epic on every call; Preconditions turns a null result into a NullPointerException
   * with the message below.
   */
  @Override
  public GlobalAppEpic get() {
    return Preconditions.checkNotNull(
        module.accessGranted(persisterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module and provider only; the Persister is not resolved until get is called.
   */
  public static Factory<GlobalAppEpic> create(AccessSettings.EpicsModule module, Provider<Persister> persisterProvider) {
    return new AccessSettings_EpicsModule_AccessGrantedFactory(module, persisterProvider);
  }

  /** Proxies {@link AccessSettings.EpicsModule#accessGranted}. */
  public static GlobalAppEpic proxyAccessGranted(AccessSettings.EpicsModule instance, Persister persister) {
    return instance.accessGranted(persister);
  }
}
