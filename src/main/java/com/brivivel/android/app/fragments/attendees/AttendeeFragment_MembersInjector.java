/*
 * Fills an AttendeeFragment's injected fields from two Dagger providers. The constructor, or the
 * static create factory, stores the providers. Each injectMembers call then pulls one value from
 * each provider and writes it into the fragment. Nothing is cached here, so whether a call gets a
 * shared or a new object depends only on how each provider was bound.
 */
package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the attendee list's bookmark controller and its presenter, a new one for each screen.
 */
public final class AttendeeFragment_MembersInjector implements MembersInjector<AttendeeFragment> {
  private final Provider<FollowBookmarkController> followBookmarkControllerProvider;
  private final Provider<AttendeesPresenter> presenterProvider;

  public AttendeeFragment_MembersInjector(
      Provider<FollowBookmarkController> followBookmarkControllerProvider,
      Provider<AttendeesPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as it is and fails later, when injectMembers calls get on it.
    assert followBookmarkControllerProvider != null;
    this.followBookmarkControllerProvider = followBookmarkControllerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendeeFragment> create(
      Provider<FollowBookmarkController> followBookmarkControllerProvider,
      Provider<AttendeesPresenter> presenterProvider) {
    return new AttendeeFragment_MembersInjector(followBookmarkControllerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AttendeeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.followBookmarkController = followBookmarkControllerProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
