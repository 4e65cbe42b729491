/*
 * Dagger member injector that fills MentionsFragment's presenter field.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the mention picker's presenter, a new one for each screen.
 */
public final class MentionsFragment_MembersInjector implements MembersInjector<MentionsFragment> {
  private final Provider<MentionAttendeesPresenter> presenterProvider;

  public MentionsFragment_MembersInjector(Provider<MentionAttendeesPresenter> presenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails later, inside
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MentionsFragment> create(
      Provider<MentionAttendeesPresenter> presenterProvider) {
    return new MentionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MentionsFragment instance) {
    // Rejects a null fragment with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class in the same package can write it.
    instance.presenter = presenterProvider.get();
  }
}
