/*
 * Dagger factory for the updateIgnoredProfiles epic, which rebuilds the ignore map when
 * conversations change. It needs only the Epics module, and each get() builds a new epic, throwing
 * NullPointerException if the result is null.
 */
package com.brivivel.android.app.data.reductor.meta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBlocks_Epics_UpdateIgnoredProfilesFactory implements Factory<GlobalAppEpic> {
  private final ChatBlocks.Epics module;

  public ChatBlocks_Epics_UpdateIgnoredProfilesFactory(ChatBlocks.Epics module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    return Preconditions.checkNotNull(
        module.updateIgnoredProfiles(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(ChatBlocks.Epics module) {
    return new ChatBlocks_Epics_UpdateIgnoredProfilesFactory(module);
  }

  /** Proxies {@link ChatBlocks.Epics#updateIgnoredProfiles()}. */
  public static GlobalAppEpic proxyUpdateIgnoredProfiles(ChatBlocks.Epics instance) {
    // Calls the module directly, with no null check.
    return instance.updateIgnoredProfiles();
  }
}
