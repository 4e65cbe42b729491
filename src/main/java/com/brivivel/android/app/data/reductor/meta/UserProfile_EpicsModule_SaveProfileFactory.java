/*
 * Dagger factory that supplies the GlobalAppEpic from UserProfile.EpicsModule.saveProfile, fed
 * with a Persister taken from the provider when get() runs.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.persistance.Persister;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfile_EpicsModule_SaveProfileFactory implements Factory<GlobalAppEpic> {
  private final UserProfile.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public UserProfile_EpicsModule_SaveProfileFactory(UserProfile.EpicsModule module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  @Override
  public GlobalAppEpic get() {
    // Each call fetches a Persister and asks the module again, and nothing is cached here. A null
    // epic throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.saveProfile(persisterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the given module and provider, and nothing is fetched until get().
   */
  public static Factory<GlobalAppEpic> create(UserProfile.EpicsModule module, Provider<Persister> persisterProvider) {
    return new UserProfile_EpicsModule_SaveProfileFactory(module, persisterProvider);
  }

  /** Proxies {@link UserProfile.EpicsModule#saveProfile}. */
  public static GlobalAppEpic proxySaveProfile(UserProfile.EpicsModule instance, Persister persister) {
    // Calls the module directly, without the null check that get() makes.
    return instance.saveProfile(persister);
  }
}
