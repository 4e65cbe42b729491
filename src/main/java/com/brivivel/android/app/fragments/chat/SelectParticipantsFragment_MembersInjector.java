/*
 * Fills the six injected fields of SelectParticipantsFragment from Dagger Providers. The
 * constructor, or the create factory, stores one provider for each field, and injectMembers then
 * calls get() on each and assigns the result to the matching package-private field. The static
 * inject methods do the same for a single field. Since get() runs on every injection, whether
 * fragments share an instance depends on how each provider is bound.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectParticipantsFragment_MembersInjector implements MembersInjector<SelectParticipantsFragment> {
  private final Provider<KeenHelper> keenHelperProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<Cursor<HubSettings>> hubSettingsCursorProvider;

  private final Provider<AttendeeSearchPresenter> participantsPresenterProvider;

  private final Provider<ParticipantChipsPresenter> chipsPresenterProvider;

  private final Provider<EventBlocksPresenter> blocksPresenterProvider;

  public SelectParticipantsFragment_MembersInjector(
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<AttendeeSearchPresenter> participantsPresenterProvider,
      Provider<ParticipantChipsPresenter> chipsPresenterProvider,
      Provider<EventBlocksPresenter> blocksPresenterProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later when get() is called.
    assert keenHelperProvider != null;
    this.keenHelperProvider = keenHelperProvider;
    assert colorsCursorProvider != null;
    this.colorsCursorProvider = colorsCursorProvider;
    assert hubSettingsCursorProvider != null;
    this.hubSettingsCursorProvider = hubSettingsCursorProvider;
    assert participantsPresenterProvider != null;
    this.participantsPresenterProvider = participantsPresenterProvider;
    assert chipsPresenterProvider != null;
    this.chipsPresenterProvider = chipsPresenterProvider;
    assert blocksPresenterProvider != null;
    this.blocksPresenterProvider = blocksPresenterProvider;
  }

  /**
   * Static factory that returns a new injector with the same six providers as the constructor.
   */
  public static MembersInjector<SelectParticipantsFragment> create(
      Provider<KeenHelper> keenHelperProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> hubSettingsCursorProvider,
      Provider<AttendeeSearchPresenter> participantsPresenterProvider,
      Provider<ParticipantChipsPresenter> chipsPresenterProvider,
      Provider<EventBlocksPresenter> blocksPresenterProvider) {  
      return new SelectParticipantsFragment_MembersInjector(
      keenHelperProvider,
      colorsCursorProvider,
      hubSettingsCursorProvider,
      participantsPresenterProvider,
      chipsPresenterProvider,
      blocksPresenterProvider);
  }

  @Override
  public void injectMembers(SelectParticipantsFragment instance) {  
    // A null target is rejected at once with an explicit message rather than failing on the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in declaration order, and each get() may return a new or a shared object
    // depending on the provider.
    instance.keenHelper = keenHelperProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
    instance.hubSettingsCursor = hubSettingsCursorProvider.get();
    instance.participantsPresenter = participantsPresenterProvider.get();
    instance.chipsPresenter = chipsPresenterProvider.get();
    instance.blocksPresenter = blocksPresenterProvider.get();
  }

  /**
   * Each single-field method calls get() on the provider it is given and writes only that one
   * field.
   */
  public static void injectKeenHelper(SelectParticipantsFragment instance, Provider<KeenHelper> keenHelperProvider) {
    instance.keenHelper = keenHelperProvider.get();
  }

  public static void injectColorsCursor(SelectParticipantsFragment instance, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static void injectHubSettingsCursor(SelectParticipantsFragment instance, Provider<Cursor<HubSettings>> hubSettingsCursorProvider) {
    instance.hubSettingsCursor = hubSettingsCursorProvider.get();
  }

  public static void injectParticipantsPresenter(SelectParticipantsFragment instance, Provider<AttendeeSearchPresenter> participantsPresenterProvider) {
    instance.participantsPresenter = participantsPresenterProvider.get();
  }

  public static void injectChipsPresenter(SelectParticipantsFragment instance, Provider<ParticipantChipsPresenter> chipsPresenterProvider) {
    instance.chipsPresenter = chipsPresenterProvider.get();
  }

  public static void injectBlocksPresenter(SelectParticipantsFragment instance, Provider<EventBlocksPresenter> blocksPresenterProvider) {
    instance.blocksPresenter = blocksPresenterProvider.get();
  }
}
