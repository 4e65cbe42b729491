/*
 * Dagger factory that builds a FollowBookmarkController from two providers: a briefcase helper and
 * the briefcase event id. The providers are held, not resolved, when the factory is built. Each
 * get() asks both providers for values and returns a fresh controller, so nothing is cached
 * between calls.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.persistance.BriefcaseHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() builds a new controller over the stage's briefcase helper.
 */
public final class FollowBookmarkController_Factory implements Factory<FollowBookmarkController> {
  private final Provider<BriefcaseHelper> briefcaseHelperProvider;
  private final Provider<String> briefcaseEventIdProvider;

  public FollowBookmarkController_Factory(
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> briefcaseEventIdProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails at
    // the first get().
    assert briefcaseHelperProvider != null;
    this.briefcaseHelperProvider = briefcaseHelperProvider;
    assert briefcaseEventIdProvider != null;
    this.briefcaseEventIdProvider = briefcaseEventIdProvider;
  }

  @Override
  public FollowBookmarkController get() {
    // Providers are read in constructor parameter order, the helper first and then the event id.
    return new FollowBookmarkController(
        briefcaseHelperProvider.get(),
        briefcaseEventIdProvider.get());
  }

  public static Factory<FollowBookmarkController> create(
      Provider<BriefcaseHelper> briefcaseHelperProvider,
      Provider<String> briefcaseEventIdProvider) {
    // Static entry point; it gives the same result as calling the constructor.
    return new FollowBookmarkController_Factory(briefcaseHelperProvider, briefcaseEventIdProvider);
  }
}
