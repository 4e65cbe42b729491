/*
 * Returns a new ParticipantChipsPresenterImpl from its no-argument constructor on every get()
 * call, after running the members injector on it.
 */
package com.brivivel.android.app.mvp.chat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ParticipantChipsPresenterImpl_Factory
    implements Factory<ParticipantChipsPresenterImpl> {
  private final MembersInjector<ParticipantChipsPresenterImpl>
      participantChipsPresenterImplMembersInjector;

  public ParticipantChipsPresenterImpl_Factory(
      MembersInjector<ParticipantChipsPresenterImpl> participantChipsPresenterImplMembersInjector) {
    // Checked only when the JVM has assertions enabled.
    assert participantChipsPresenterImplMembersInjector != null;
    this.participantChipsPresenterImplMembersInjector =
        participantChipsPresenterImplMembersInjector;
  }

  @Override
  public ParticipantChipsPresenterImpl get() {
    return MembersInjectors.injectMembers(
        participantChipsPresenterImplMembersInjector, new ParticipantChipsPresenterImpl());
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<ParticipantChipsPresenterImpl> create(
      MembersInjector<ParticipantChipsPresenterImpl> participantChipsPresenterImplMembersInjector) {
    return new ParticipantChipsPresenterImpl_Factory(participantChipsPresenterImplMembersInjector);
  }
}
