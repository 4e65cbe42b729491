/*
 * Supplies the Store<GlobalAppState> to the Dagger graph. Each get call takes a set of
 * GlobalAppEpic, a Persister and a FlavorAppStateReducer from their providers and passes all three
 * to module.provideMetaStore. create wraps the module and providers, and proxyProvideMetaStore
 * calls provideMetaStore with the three values already in hand.
 */
package com.brivivel.android.app.data.reductor;

import com.brivivel.android.app.data.reductor.meta.FlavorAppStateReducer;
import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Store;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;

public final class AppReductorModule_ProvideMetaStoreFactory implements Factory<Store<GlobalAppState>> {
  private final AppReductorModule module;

  /**
   * Provides the whole set of GlobalAppEpic in one value, not one epic per call.
   */
  private final Provider<Set<GlobalAppEpic>> epicsSetProvider;

  private final Provider<Persister> persisterProvider;

  private final Provider<FlavorAppStateReducer> flavorReducerProvider;

  public AppReductorModule_ProvideMetaStoreFactory(AppReductorModule module, Provider<Set<GlobalAppEpic>> epicsSetProvider, Provider<Persister> persisterProvider, Provider<FlavorAppStateReducer> flavorReducerProvider) {
    this.module = module;
    this.epicsSetProvider = epicsSetProvider;
    this.persisterProvider = persisterProvider;
    this.flavorReducerProvider = flavorReducerProvider;
  }

  @Override
  public Store<GlobalAppState> get() {
    // The providers are asked in argument order (epics set, then persister, then flavor reducer)
    // on each get. A null store throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMetaStore(epicsSetProvider.get(), persisterProvider.get(), flavorReducerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Store<GlobalAppState>> create(AppReductorModule module, Provider<Set<GlobalAppEpic>> epicsSetProvider, Provider<Persister> persisterProvider, Provider<FlavorAppStateReducer> flavorReducerProvider) {
    return new AppReductorModule_ProvideMetaStoreFactory(module, epicsSetProvider, persisterProvider, flavorReducerProvider);
  }

  /** Proxies {@link AppReductorModule#provideMetaStore}. */
  public static Store<GlobalAppState> proxyProvideMetaStore(AppReductorModule instance, Set<GlobalAppEpic> epicsSet, Persister persister, FlavorAppStateReducer flavorReducer) {
    // Skips the providers and the null check, so the caller supplies all three arguments itself.
    return instance.provideMetaStore(epicsSet, persister, flavorReducer);
  }
}
