/*
 * Dagger factory for the events-loading epic: each get resolves an RpcApi from its provider and
 * passes it to EventsEpics.loadEvents.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuilderEvents_EventsEpics_LoadEventsFactory implements Factory<GlobalAppEpic> {
  private final BuilderEvents.EventsEpics module;

  private final Provider<RpcApi> apiProvider;

  public BuilderEvents_EventsEpics_LoadEventsFactory(BuilderEvents.EventsEpics module, Provider<RpcApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  /**
   * Builds a new epic on every call; Preconditions turns a null result into a NullPointerException
   * with the message below.
   */
  @Override
  public GlobalAppEpic get() {
    return Preconditions.checkNotNull(
        module.loadEvents(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module and provider without resolving the provider; resolution waits for get.
   */
  public static Factory<GlobalAppEpic> create(BuilderEvents.EventsEpics module, Provider<RpcApi> apiProvider) {
    return new BuilderEvents_EventsEpics_LoadEventsFactory(module, apiProvider);
  }

  /** Proxies {@link BuilderEvents.EventsEpics#loadEvents}. */
  public static GlobalAppEpic proxyLoadEvents(BuilderEvents.EventsEpics instance, RpcApi api) {
    return instance.loadEvents(api);
  }
}
