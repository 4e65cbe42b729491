/*
 * Supplies EventsProvider instances to Dagger's graph. It holds a members injector and six
 * providers, one per constructor argument. Each get() builds an EventsProvider from fresh provider
 * values and then runs member injection on it, returning that same instance. Whether two built
 * instances share a dispatcher or cursor depends entirely on how the injected providers are
 * scoped.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.Context;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.FlavorAppState;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.Dispatcher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new EventsProvider from what the providers return at that moment, then runs
 * member injection on it.
 */
public final class EventsProvider_Factory implements Factory<EventsProvider> {
  /**
   * Applied after the constructor, so anything it injects is not yet set while the EventsProvider
   * constructor runs.
   */
  private final MembersInjector<EventsProvider> eventsProviderMembersInjector;
  private final Provider<RpcApi> apiProvider;
  private final Provider<Dispatcher> dispatcherProvider;
  private final Provider<Context> contextProvider;
  /**
   * Provider of the cursor over the app-wide state, passed fourth to the constructor.
   */
  private final Provider<Cursor<GlobalAppState>> appStateCursorProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  /**
   * Provider of the cursor over the flavour state, passed last; keep it distinct from the
   * GlobalAppState cursor, because both are cursors and differ only by type argument.
   */
  private final Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider;

  public EventsProvider_Factory(
      MembersInjector<EventsProvider> eventsProviderMembersInjector,
      Provider<RpcApi> apiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
    // Assertions guard only when enabled at runtime; with them disabled a null provider is stored
    // and the failure moves to get().
    assert eventsProviderMembersInjector != null;
    this.eventsProviderMembersInjector = eventsProviderMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appStateCursorProvider != null;
    this.appStateCursorProvider = appStateCursorProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert flavourAppStateCursorProvider != null;
    this.flavourAppStateCursorProvider = flavourAppStateCursorProvider;
  }

  @Override
  public EventsProvider get() {
    // The values are passed in the constructor's order: API, dispatcher, context, app state
    // cursor, KeenHelper, flavour cursor. Any change to EventsProvider's parameters must be
    // mirrored here and in create().
    return MembersInjectors.injectMembers(
        eventsProviderMembersInjector,
        new EventsProvider(
            apiProvider.get(),
            dispatcherProvider.get(),
            contextProvider.get(),
            appStateCursorProvider.get(),
            keenHelperProvider.get(),
            flavourAppStateCursorProvider.get()));
  }

  /**
   * Static entry point that wraps the seven inputs in a new factory typed as Factory.
   */
  public static Factory<EventsProvider> create(
      MembersInjector<EventsProvider> eventsProviderMembersInjector,
      Provider<RpcApi> apiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<Context> contextProvider,
      Provider<Cursor<GlobalAppState>> appStateCursorProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<FlavorAppState>> flavourAppStateCursorProvider) {
    return new EventsProvider_Factory(
        eventsProviderMembersInjector, apiProvider, dispatcherProvider, contextProvider, appStateCursorProvider,
        keenHelperProvider, flavourAppStateCursorProvider);
  }
}
