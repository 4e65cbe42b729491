/*
 * Fills ChatParticipantFragment's three injected fields from providers given at construction.
 * injectMembers takes one value from each provider per call and writes it straight onto the
 * fragment's package-visible fields. The static methods do the same for one field at a time.
 * Whether a provider hands out a new object or a shared one is up to that provider.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatParticipantFragment_MembersInjector
    implements MembersInjector<ChatParticipantFragment> {
  private final Provider<ColorsPresenter> colorsPresenterProvider;

  private final Provider<ChatParticipantPresenter> presenterProvider;

  private final Provider<Cursor<AppSettings.State>> appSettingsCursorProvider;

  public ChatParticipantFragment_MembersInjector(
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<ChatParticipantPresenter> presenterProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later at get().
    assert colorsPresenterProvider != null;
    this.colorsPresenterProvider = colorsPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appSettingsCursorProvider != null;
    this.appSettingsCursorProvider = appSettingsCursorProvider;
  }

  public static MembersInjector<ChatParticipantFragment> create(
      Provider<ColorsPresenter> colorsPresenterProvider,
      Provider<ChatParticipantPresenter> presenterProvider,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
    return new ChatParticipantFragment_MembersInjector(
        colorsPresenterProvider, presenterProvider, appSettingsCursorProvider);
  }

  @Override
  public void injectMembers(ChatParticipantFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so injecting twice can replace the presenters and the
    // cursor already in use.
    instance.colorsPresenter = colorsPresenterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.appSettingsCursor = appSettingsCursorProvider.get();
  }

  public static void injectColorsPresenter(
      ChatParticipantFragment instance, Provider<ColorsPresenter> colorsPresenterProvider) {
    instance.colorsPresenter = colorsPresenterProvider.get();
  }

  public static void injectPresenter(
      ChatParticipantFragment instance, Provider<ChatParticipantPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectAppSettingsCursor(
      ChatParticipantFragment instance,
      Provider<Cursor<AppSettings.State>> appSettingsCursorProvider) {
    instance.appSettingsCursor = appSettingsCursorProvider.get();
  }
}
