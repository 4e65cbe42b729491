/*
 * Dagger factory for the updated epic, which pushes a participant's blocked flag into every
 * conversation. get() builds a new one from the Epics module and throws NullPointerException on
 * null.
 */
package com.brivivel.android.app.data.reductor.meta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBlocks_Epics_UpdatedFactory implements Factory<GlobalAppEpic> {
  private final ChatBlocks.Epics module;

  public ChatBlocks_Epics_UpdatedFactory(ChatBlocks.Epics module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    return Preconditions.checkNotNull(
        module.updated(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(ChatBlocks.Epics module) {
    return new ChatBlocks_Epics_UpdatedFactory(module);
  }

  /** Proxies {@link ChatBlocks.Epics#updated()}. */
  public static GlobalAppEpic proxyUpdated(ChatBlocks.Epics instance) {
    // This direct path has no null check.
    return instance.updated();
  }
}
