/*
 * Dagger member injector that sets LikesListFragment's presenter from its provider.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.mvp.post.LikesListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesListFragment_MembersInjector implements MembersInjector<LikesListFragment> {
  private final Provider<LikesListPresenter> presenterProvider;

  public LikesListFragment_MembersInjector(Provider<LikesListPresenter> presenterProvider) {
    // The assert runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LikesListFragment> create(Provider<LikesListPresenter> presenterProvider) {
    return new LikesListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LikesListFragment instance) {
    // A null fragment fails at once, with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a new get() from the provider, whatever scope that gives.
    instance.presenter = presenterProvider.get();
  }
}
