/*
 * Dagger factory for the attendee-reload stage epic, which needs both an RpcApi and an event id
 * String from its providers.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.providers.retroapi.RpcApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAttendee_EpicsModule_ReloadAttendeeFactory implements Factory<AppStageEpic> {
  private final UserAttendee.EpicsModule module;

  private final Provider<RpcApi> apiProvider;

  private final Provider<String> eventIdProvider;

  public UserAttendee_EpicsModule_ReloadAttendeeFactory(UserAttendee.EpicsModule module, Provider<RpcApi> apiProvider, Provider<String> eventIdProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.eventIdProvider = eventIdProvider;
  }

  /**
   * Resolves both providers on each call, api first, and builds a new epic from them;
   * Preconditions turns a null result into a NullPointerException with the message below.
   */
  @Override
  public AppStageEpic get() {
    return Preconditions.checkNotNull(
        module.reloadAttendee(apiProvider.get(), eventIdProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps the module and both providers; neither provider is resolved until get.
   */
  public static Factory<AppStageEpic> create(UserAttendee.EpicsModule module, Provider<RpcApi> apiProvider, Provider<String> eventIdProvider) {
    return new UserAttendee_EpicsModule_ReloadAttendeeFactory(module, apiProvider, eventIdProvider);
  }

  /** Proxies {@link UserAttendee.EpicsModule#reloadAttendee}. */
  public static AppStageEpic proxyReloadAttendee(UserAttendee.EpicsModule instance, RpcApi api, String eventId) {
    return instance.reloadAttendee(api, eventId);
  }
}
