/*
 * Writes an AttendeeFilterFragment's badgeTagsDataset field from a single Dagger provider, calling
 * get once per injectMembers call. A null fragment throws NullPointerException before any field is
 * touched.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the attendee filter screen's badge tags dataset, the stage's one.
 */
public final class AttendeeFilterFragment_MembersInjector implements MembersInjector<AttendeeFilterFragment> {
  private final Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider;

  public AttendeeFilterFragment_MembersInjector(Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider) {
    // Checked only when Java assertions are enabled.
    assert badgeTagsDatasetProvider != null;
    this.badgeTagsDatasetProvider = badgeTagsDatasetProvider;
  }

  public static MembersInjector<AttendeeFilterFragment> create(Provider<BadgeTagsReactiveDataset> badgeTagsDatasetProvider) {
    return new AttendeeFilterFragment_MembersInjector(badgeTagsDatasetProvider);
  }

  @Override
  public void injectMembers(AttendeeFilterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.badgeTagsDataset = badgeTagsDatasetProvider.get();
  }
}
