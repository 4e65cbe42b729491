/*
 * Fills the four injected fields of ChatFragment from Dagger providers. The constructor asserts
 * that each provider is non-null (checked only when assertions are enabled) and keeps them.
 * injectMembers rejects a null fragment with a NullPointerException, then calls get once on each
 * provider and assigns the presenters and both cursors. The static inject methods set a single
 * field from a given provider. ChatFragment.injectMembers must run before onViewCreated, since
 * setupToolbar reads colorsCursor right away.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  private final Provider<ChatPresenter> chatPresenterProvider;

  private final Provider<ChatBlocksPresenter> chatBlocksPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  private final Provider<Cursor<HubSettings>> settingsCursorProvider;

  public ChatFragment_MembersInjector(
      Provider<ChatPresenter> chatPresenterProvider,
      Provider<ChatBlocksPresenter> chatBlocksPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider) {
    assert chatPresenterProvider != null;
    this.chatPresenterProvider = chatPresenterProvider;
    assert chatBlocksPresenterProvider != null;
    this.chatBlocksPresenterProvider = chatBlocksPresenterProvider;
    assert colorsCursorProvider != null;
    this.colorsCursorProvider = colorsCursorProvider;
    assert settingsCursorProvider != null;
    this.settingsCursorProvider = settingsCursorProvider;
  }

  public static MembersInjector<ChatFragment> create(
      Provider<ChatPresenter> chatPresenterProvider,
      Provider<ChatBlocksPresenter> chatBlocksPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider,
      Provider<Cursor<HubSettings>> settingsCursorProvider) {
    return new ChatFragment_MembersInjector(
        chatPresenterProvider,
        chatBlocksPresenterProvider,
        colorsCursorProvider,
        settingsCursorProvider);
  }

  @Override
  public void injectMembers(ChatFragment instance) {
    // Failing early here gives a clear message; otherwise the first field assignment would throw
    // without one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get anew, so whether two fragments share a presenter depends on how the
    // provider is scoped.
    instance.chatPresenter = chatPresenterProvider.get();
    instance.blocksPresenter = chatBlocksPresenterProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
    instance.settingsCursor = settingsCursorProvider.get();
  }

  /**
   * Sets only chatPresenter, leaving the other three fields untouched.
   */
  public static void injectChatPresenter(
      ChatFragment instance, Provider<ChatPresenter> chatPresenterProvider) {
    instance.chatPresenter = chatPresenterProvider.get();
  }

  public static void injectChatBlocksPresenter(
      ChatFragment instance, Provider<ChatBlocksPresenter> chatBlocksPresenterProvider) {
    instance.blocksPresenter = chatBlocksPresenterProvider.get();
  }

  public static void injectColorsCursor(
      ChatFragment instance, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static void injectSettingsCursor(
      ChatFragment instance, Provider<Cursor<HubSettings>> settingsCursorProvider) {
    instance.settingsCursor = settingsCursorProvider.get();
  }
}
