/*
 * Exposes EpicsModule.conversationUpdated() to Dagger as a Factory of GlobalAppEpic. The module is
 * captured once in the constructor, which create() calls. get() asks the module on every call and
 * keeps no copy, so each call sees whatever the module currently returns.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Conversations_EpicsModule_ConversationUpdatedFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;

  public Conversations_EpicsModule_ConversationUpdatedFactory(EpicsModule module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    // A null result is rejected here with a NullPointerException rather than being injected.
    return Preconditions.checkNotNull(module.conversationUpdated(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module) {
    return new Conversations_EpicsModule_ConversationUpdatedFactory(module);
  }

  /** Proxies {@link EpicsModule#conversationUpdated()}. */
  public static GlobalAppEpic proxyConversationUpdated(EpicsModule instance) {
    // Goes straight to the module, bypassing the Preconditions.checkNotNull call made in get().
    return instance.conversationUpdated();
  }
}
