/*
 * Sets ConversationsFragment's presenter and colorsCursor fields from two providers. injectMembers
 * asks each provider for a value on every call and assigns both fields. The static inject methods
 * set one field each, and create is a factory over the constructor.
 */
package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.chat.ConversationListPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {
  private final Provider<ConversationListPresenter> conversationsPresenterProvider;

  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ConversationsFragment_MembersInjector(
      Provider<ConversationListPresenter> conversationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at
    // injectMembers.
    assert conversationsPresenterProvider != null;
    this.conversationsPresenterProvider = conversationsPresenterProvider;
    assert colorsCursorProvider != null;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  @Override
  public void injectMembers(ConversationsFragment instance) {
    // A null fragment fails at once with a clear message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = conversationsPresenterProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static MembersInjector<ConversationsFragment> create(
      Provider<ConversationListPresenter> conversationsPresenterProvider,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    return new ConversationsFragment_MembersInjector(conversationsPresenterProvider, colorsCursorProvider);
  }

  /**
   * Sets only the presenter, for callers that inject the fields one at a time.
   */
  public static void injectConversationsPresenter(ConversationsFragment instance,
      Provider<ConversationListPresenter> conversationsPresenterProvider) {
    instance.presenter = conversationsPresenterProvider.get();
  }

  public static void injectColorsCursor(ConversationsFragment instance,
      Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    instance.colorsCursor = colorsCursorProvider.get();
  }
}
