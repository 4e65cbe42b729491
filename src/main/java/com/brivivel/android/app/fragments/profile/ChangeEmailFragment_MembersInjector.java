/*
 * Sets the presenter field of a ChangeEmailFragment from a provider, calling get() on each
 * injectMembers call; create and the constructor only wrap that provider.
 */
package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<CredentialsModificationPresenter> presenterProvider;

  public ChangeEmailFragment_MembersInjector(Provider<CredentialsModificationPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<CredentialsModificationPresenter> presenterProvider) {
    return new ChangeEmailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // A null fragment is refused with an explicit NullPointerException before the provider is
    // asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
