/*
 * Supplies Dagger with the GlobalAppEpic that EpicsModule.conversationRemoved() returns. The
 * factory keeps one module reference from construction, and create() just wraps the constructor.
 * Every get() re-invokes the module method, so any reuse of the epic depends on the module or
 * scoping, not on this class.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.meta.Conversations.EpicsModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Conversations_EpicsModule_ConversationRemovedFactory implements Factory<GlobalAppEpic> {
  private final EpicsModule module;

  public Conversations_EpicsModule_ConversationRemovedFactory(EpicsModule module) {
    this.module = module;
  }

  @Override
  public GlobalAppEpic get() {
    // Preconditions.checkNotNull turns a null epic into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.conversationRemoved(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GlobalAppEpic> create(EpicsModule module) {
    return new Conversations_EpicsModule_ConversationRemovedFactory(module);
  }

  /** Proxies {@link EpicsModule#conversationRemoved()}. */
  public static GlobalAppEpic proxyConversationRemoved(EpicsModule instance) {
    // Returns the module's result as is, without passing through Preconditions.checkNotNull as get() does.
    return instance.conversationRemoved();
  }
}
