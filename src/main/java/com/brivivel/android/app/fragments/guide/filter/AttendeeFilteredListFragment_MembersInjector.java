/*
 * Fills an AttendeeFilteredListFragment's five injected fields from Dagger providers. The
 * constructor, or create, stores the providers, and each injectMembers call pulls one value from
 * every provider and writes it to the fragment. Two Cursor providers supply the hub-settings and
 * appearance-colours cursors. Whether the objects that come back are shared or new is decided by
 * the providers' bindings, not here.
 */
package com.brivivel.android.app.fragments.guide.filter;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the filtered attendee list's analytics helper, bookmark controller, hub settings and colours
 * cursors and its search presenter, a new one for each screen.
 */
public final class AttendeeFilteredListFragment_MembersInjector
    implements MembersInjector<AttendeeFilteredListFragment> {
  /**
   * One provider per injected field; none is called until injectMembers runs.
   */
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<FollowBookmarkController> followBookmarkControllerProvider;
  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> appearanceColorsCursorProvider;
  private final Provider<AttendeeSearchPresenter> presenterProvider;

  public AttendeeFilteredListFragment_MembersInjector(
      Provider<KeenHelper> keenHelperProvider,
      Provider<FollowBookmarkController> followBookmarkControllerProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appearanceColorsCursorProvider,
      Provider<AttendeeSearchPresenter> presenterProvider) {
    // Assertions are checked only when enabled. Otherwise a null provider shows up later as a
    // NullPointerException inside injectMembers.
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert followBookmarkControllerProvider != null;
    this.followBookmarkControllerProvider = followBookmarkControllerProvider;
    assert hubSettingsCursorProvider != null;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    assert appearanceColorsCursorProvider != null;
    this.appearanceColorsCursorProvider = appearanceColorsCursorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AttendeeFilteredListFragment> create(
      Provider<KeenHelper> keenHelperProvider,
      Provider<FollowBookmarkController> followBookmarkControllerProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<Cursor<AppearanceSettings.Colors>> appearanceColorsCursorProvider,
      Provider<AttendeeSearchPresenter> presenterProvider) {
    // The arguments must follow the constructor's order: keen helper, bookmark controller, hub
    // settings cursor, colours cursor, presenter.
    return new AttendeeFilteredListFragment_MembersInjector(keenHelperProvider,
        followBookmarkControllerProvider, hubSettingsCursorProvider, appearanceColorsCursorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AttendeeFilteredListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in a different order from the constructor parameters. Each get is a
    // separate call, so this order only matters if a provider has side effects.
    instance.presenter = presenterProvider.get();
    instance.followBookmarkController = followBookmarkControllerProvider.get();
    instance.hubSettingsCursor = hubSettingsCursorProvider.get();
    instance.appearanceColorsCursor = appearanceColorsCursorProvider.get();
    instance.keenHelper = keenHelperProvider.get();
  }
}
