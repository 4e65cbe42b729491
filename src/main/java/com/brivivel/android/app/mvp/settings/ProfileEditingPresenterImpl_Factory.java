/*
 * Wires ProfileEditingPresenterImpl from six providers. get() reads each provider once and passes
 * the results to the constructor in this order: api, app settings cursor, user profile, badge tags
 * dataset, user attendee, image uploader. It then runs the members injector on the new presenter.
 * Because injection follows construction, anything the injector sets is still unset while the
 * constructor runs.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.providers.datasets.BadgeTagsReactiveDataset;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.images.ImageUploader;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new ProfileEditingPresenterImpl on each get(). No instance is kept.
 */
public final class ProfileEditingPresenterImpl_Factory implements Factory<ProfileEditingPresenterImpl> {
  /**
   * The injector sets the presenter's injected fields after the constructor, so the constructor
   * must not depend on them.
   */
  private final MembersInjector<ProfileEditingPresenterImpl> profileEditingPresenterImplMembersInjector;

  /**
   * Each provider is resolved per get(), so repeated calls pick up whatever the bindings yield at
   * that time, shared or new.
   */
  private final Provider<RpcApi> rpcApiProvider;

  private final Provider<Cursor<AppSettings.State>> appSettingsCursorProvider;

  private final Provider<UserProfileProvider> userProfileProvider;

  private final Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider;

  private final Provider<UserAttendeeProvider> userAttendeeProvider;

  private final Provider<ImageUploader> imageUploaderProvider;

  public ProfileEditingPresenterImpl_Factory(
      MembersInjector<ProfileEditingPresenterImpl> profileEditingPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    // With assertions disabled, these checks vanish and a null provider only fails at get().
    assert profileEditingPresenterImplMembersInjector != null;
    this.profileEditingPresenterImplMembersInjector = profileEditingPresenterImplMembersInjector;
    assert rpcApiProvider != null;
    this.rpcApiProvider = rpcApiProvider;
    assert appSettingsCursorProvider != null;
    this.appSettingsCursorProvider = appSettingsCursorProvider;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert badgeTagsReactiveDatasetProvider != null;
    this.badgeTagsReactiveDatasetProvider = badgeTagsReactiveDatasetProvider;
    assert userAttendeeProvider != null;
    this.userAttendeeProvider = userAttendeeProvider;
    assert imageUploaderProvider != null;
    this.imageUploaderProvider = imageUploaderProvider;
  }

  /**
   * Two calls produce two independent presenters, each with its own injected fields.
   */
  @Override
  public ProfileEditingPresenterImpl get() {
    // MembersInjectors.injectMembers returns its argument, so the injected instance is the one
    // returned.
    return MembersInjectors.injectMembers(
        profileEditingPresenterImplMembersInjector,
        new ProfileEditingPresenterImpl(
            rpcApiProvider.get(),
            appSettingsCursorProvider.get(),
            userProfileProvider.get(),
            badgeTagsReactiveDatasetProvider.get(),
            userAttendeeProvider.get(),
            imageUploaderProvider.get()));
  }

  /**
   * Only stores the providers; no dependency is created until get() is called, and the argument
   * order must match the constructor's.
   */
  public static Factory<ProfileEditingPresenterImpl> create(
      MembersInjector<ProfileEditingPresenterImpl> profileEditingPresenterImplMembersInjector,
      Provider<RpcApi> rpcApiProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider,
      Provider<UserProfileProvider> userProfileProvider,
      Provider<BadgeTagsReactiveDataset> badgeTagsReactiveDatasetProvider,
      Provider<UserAttendeeProvider> userAttendeeProvider,
      Provider<ImageUploader> imageUploaderProvider) {
    // Delegates to the constructor, so the same assertion behavior applies.
    return new ProfileEditingPresenterImpl_Factory(
        profileEditingPresenterImplMembersInjector,
        rpcApiProvider,
        appSettingsCursorProvider,
        userProfileProvider,
        badgeTagsReactiveDatasetProvider,
        userAttendeeProvider,
        imageUploaderProvider);
  }
}
