/*
 * Dagger factory for the attendee-saving stage epic: each get resolves a Persister and hands it to
 * EpicsModule.saveAttendee.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.persistance.Persister;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAttendee_EpicsModule_SaveAttendeeFactory implements Factory<AppStageEpic> {
  private final UserAttendee.EpicsModule module;

  private final Provider<Persister> persisterProvider;

  public UserAttendee_EpicsModule_SaveAttendeeFactory(UserAttendee.EpicsModule module, Provider<Persister> persisterProvider) {
    this.module = module;
    this.persisterProvider = persisterProvider;
  }

  /**
   * Builds a new epic on every call; Preconditions turns a null result into a NullPointerException
   * with the message below.
   */
  @Override
  public AppStageEpic get() {
    return Preconditions.checkNotNull(
        module.saveAttendee(persisterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module and provider only; nothing is resolved until get is called.
   */
  public static Factory<AppStageEpic> create(UserAttendee.EpicsModule module, Provider<Persister> persisterProvider) {
    return new UserAttendee_EpicsModule_SaveAttendeeFactory(module, persisterProvider);
  }

  /** Proxies {@link UserAttendee.EpicsModule#saveAttendee}. */
  public static AppStageEpic proxySaveAttendee(UserAttendee.EpicsModule instance, Persister persister) {
    return instance.saveAttendee(persister);
  }
}
