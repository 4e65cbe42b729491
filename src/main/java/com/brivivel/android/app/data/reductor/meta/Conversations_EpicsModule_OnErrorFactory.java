/*
 * Wraps EpicsModule.onError() as a Dagger Factory of GlobalAppEpic with no further dependencies.
 * The module is captured in the constructor, which create() calls. Each get() re-invokes the
 * module method and keeps no result.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Conversations_EpicsModule_OnErrorFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;

  public Conversations_EpicsModule_OnErrorFactory(EpicsModule module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    // Any null from the module becomes a NullPointerException with this message here.
    return Preconditions.checkNotNull(module.onError(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module) {
    return new Conversations_EpicsModule_OnErrorFactory(module);
  }

  /** Proxies {@link EpicsModule#onError()}. */
  public static GlobalAppEpic proxyOnError(EpicsModule instance) {
    // Calls the module directly, without the Preconditions.checkNotNull step used in get().
    return instance.onError();
  }
}
