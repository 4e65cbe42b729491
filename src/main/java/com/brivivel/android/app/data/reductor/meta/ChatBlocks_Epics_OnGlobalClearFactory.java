/*
 * Dagger factory whose get() returns a new onGlobalClear epic from the Epics module, throwing
 * NullPointerException with the non-null message if the module returns null.
 */
package com.brivivel.android.app.data.reductor.meta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatBlocks_Epics_OnGlobalClearFactory implements Factory<GlobalAppEpic> {
  private final ChatBlocks.Epics module;

  public ChatBlocks_Epics_OnGlobalClearFactory(ChatBlocks.Epics module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    return Preconditions.checkNotNull(
        module.onGlobalClear(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(ChatBlocks.Epics module) {
    return new ChatBlocks_Epics_OnGlobalClearFactory(module);
  }
}
