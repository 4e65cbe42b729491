/*
 * Adapts EpicsModule.onGlobalClear() to Dagger's Factory of GlobalAppEpic. It needs only the
 * module given at construction, and create() is a static shortcut to that constructor. get() asks
 * the module on every call.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Conversations_EpicsModule_OnGlobalClearFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;

  public Conversations_EpicsModule_OnGlobalClearFactory(EpicsModule module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    // Rejects a null epic with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.onGlobalClear(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module) {
    return new Conversations_EpicsModule_OnGlobalClearFactory(module);
  }
}
