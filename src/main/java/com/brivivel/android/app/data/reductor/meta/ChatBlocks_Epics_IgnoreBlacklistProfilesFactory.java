/*
 * Dagger factory for the ignoreBlacklistProfiles epic, which needs only the Epics module; each
 * get() builds a new epic and throws NullPointerException if the module returns null.
 */
package com.brivivel.android.app.data.reductor.meta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBlocks_Epics_IgnoreBlacklistProfilesFactory implements Factory<GlobalAppEpic> {
  private final ChatBlocks.Epics module;

  public ChatBlocks_Epics_IgnoreBlacklistProfilesFactory(ChatBlocks.Epics module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    return Preconditions.checkNotNull(
        module.ignoreBlacklistProfiles(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor; it only stores the module.
   */
  public static Factory<GlobalAppEpic> create(ChatBlocks.Epics module) {
    return new ChatBlocks_Epics_IgnoreBlacklistProfilesFactory(module);
  }

  /** Proxies {@link ChatBlocks.Epics#ignoreBlacklistProfiles()}. */
  public static GlobalAppEpic proxyIgnoreBlacklistProfiles(ChatBlocks.Epics instance) {
    return instance.ignoreBlacklistProfiles();
  }
}
