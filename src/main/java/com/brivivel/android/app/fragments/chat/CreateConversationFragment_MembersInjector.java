/*
 * Fills the three @Inject fields of CreateConversationFragment from providers given when the
 * injector is built. injectMembers takes one object from each provider per call, in the order
 * colours, settings, presenter. The static inject methods set a single field each from a provider
 * passed in directly.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateConversationFragment_MembersInjector implements MembersInjector<CreateConversationFragment> {
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<Cursor<HubSettings>> settingsCursorProvider;

  private final Provider<ConversationCreatePresenter> conversationCreatePresenterProvider;

  public CreateConversationFragment_MembersInjector(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider,
      Provider<ConversationCreatePresenter> conversationCreatePresenterProvider) {
    // Java assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // fails on its first get.
    assert colorsCursorProvider != null;
    this.colorsCursorProvider = colorsCursorProvider;
    assert settingsCursorProvider != null;
    this.settingsCursorProvider = settingsCursorProvider;
    assert conversationCreatePresenterProvider != null;
    this.conversationCreatePresenterProvider = conversationCreatePresenterProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds.
   */
  public static MembersInjector<CreateConversationFragment> create(
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider,
      Provider<ConversationCreatePresenter> conversationCreatePresenterProvider) {
    return new CreateConversationFragment_MembersInjector(
        colorsCursorProvider, settingsCursorProvider, conversationCreatePresenterProvider);
  }

  @Override
  public void injectMembers(CreateConversationFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a fresh or a shared object, depending on how the provider is scoped.
    instance.colorsCursor = colorsCursorProvider.get();
    instance.settingsCursor = settingsCursorProvider.get();
    instance.conversationCreatePresenter = conversationCreatePresenterProvider.get();
  }

  /**
   * Sets only the colour cursor, for callers that inject fields one at a time.
   */
  public static void injectColorsCursor(CreateConversationFragment instance,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static void injectSettingsCursor(CreateConversationFragment instance,
      Provider<Cursor<HubSettings>> settingsCursorProvider) {
    instance.settingsCursor = settingsCursorProvider.get();
  }

  public static void injectConversationCreatePresenter(CreateConversationFragment instance,
      Provider<ConversationCreatePresenter> conversationCreatePresenterProvider) {
    instance.conversationCreatePresenter = conversationCreatePresenterProvider.get();
  }
}
