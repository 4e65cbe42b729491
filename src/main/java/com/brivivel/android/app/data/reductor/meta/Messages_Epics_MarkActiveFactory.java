/*
 * Dagger provider of the mark-active GlobalAppEpic; unlike its sibling factories it needs no
 * RpcApi, since Messages.Epics.markActive takes no arguments.
 */
package com.brivivel.android.app.data.reductor.meta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Messages_Epics_MarkActiveFactory implements Factory<GlobalAppEpic> {
  private final Messages.Epics module;

  public Messages_Epics_MarkActiveFactory(Messages.Epics module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    // Calls the module on every get() and rejects a null result with NullPointerException.
    return Preconditions.checkNotNull(
        module.markActive(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(Messages.Epics module) {
    return new Messages_Epics_MarkActiveFactory(module);
  }

  /** Proxies {@link Messages.Epics#markActive()}. */
  public static GlobalAppEpic proxyMarkActive(Messages.Epics instance) {
    return instance.markActive();
  }
}
