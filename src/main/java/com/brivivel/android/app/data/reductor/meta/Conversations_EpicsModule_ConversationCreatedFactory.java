/*
 * Hands the GlobalAppEpic from EpicsModule.conversationCreated() to Dagger through the Factory
 * interface. The module is fixed at construction, and create() is only a static route to the
 * constructor. Each get() calls the module again, so nothing is cached at this level.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Conversations_EpicsModule_ConversationCreatedFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;

  public Conversations_EpicsModule_ConversationCreatedFactory(EpicsModule module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    // A null from the module stops here with a NullPointerException carrying this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(module.conversationCreated(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module) {
    return new Conversations_EpicsModule_ConversationCreatedFactory(module);
  }

  /** Proxies {@link EpicsModule#conversationCreated()}. */
  public static GlobalAppEpic proxyConversationCreated(EpicsModule instance) {
    // Calls the module directly and skips the Preconditions.checkNotNull step that get() applies.
    return instance.conversationCreated();
  }
}
