/*
 * Fills the search fragment's presenter, analytics helper and hub-settings cursor from Dagger
 * providers. create wraps the three providers, and injectMembers pulls one value from each and
 * writes it straight into the fragment's fields, which must therefore be visible within the
 * package.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the search screen's presenter, analytics helper and hub settings cursor; the presenter is
 * unscoped, so each screen gets its own.
 */
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<GlobalSearchPresenter> presenterProvider;
  private final Provider<KeenHelper> keenHelperProvider;
  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;

  public SearchFragment_MembersInjector(
      Provider<GlobalSearchPresenter> presenterProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider) {
    // Checked only when assertions are enabled; without them a null provider is kept and first
    // fails inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert hubSettingsCursorProvider != null;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<GlobalSearchPresenter> presenterProvider,
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider) {
    return new SearchFragment_MembersInjector(presenterProvider, keenHelperProvider, hubSettingsCursorProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // A null fragment fails here before any provider is asked, so no value is made and then thrown
    // away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.keenHelper = keenHelperProvider.get();
    instance.hubSettingsCursor = hubSettingsCursorProvider.get();
  }
}
