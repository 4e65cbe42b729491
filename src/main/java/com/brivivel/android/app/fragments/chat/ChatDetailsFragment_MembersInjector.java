package com.brivivel.android.app.fragments.chat;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenter;
import com.yheriatovych.reductor.Cursor;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ChatDetailsFragment's injected fields for Dagger. It holds one provider for the presenter
 * and one for the colors cursor. On injectMembers it pulls a value from each provider into the
 * fragment. The static inject methods set one field each and skip the null check on the instance.
 */
public final class ChatDetailsFragment_MembersInjector implements MembersInjector<ChatDetailsFragment> {
  private final Provider<ChatDetailsPresenter> presenterProvider;
  private final Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider;

  public ChatDetailsFragment_MembersInjector(Provider<ChatDetailsPresenter> presenterProvider, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {  
    // assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails later at injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert colorsCursorProvider != null;
    this.colorsCursorProvider = colorsCursorProvider;
  }

  public static MembersInjector<ChatDetailsFragment> create(Provider<ChatDetailsPresenter> presenterProvider, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {  
      return new ChatDetailsFragment_MembersInjector(presenterProvider, colorsCursorProvider);
  }

  @Override
  public void injectMembers(ChatDetailsFragment instance) {  
    // Throws a NullPointerException with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again, so the provider's scope decides whether fragments
    // share one presenter or get their own.
    instance.presenter = presenterProvider.get();
    instance.colorsCursor = colorsCursorProvider.get();
  }

  public static void injectPresenter(ChatDetailsFragment instance, Provider<ChatDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectColorsCursor(ChatDetailsFragment instance, Provider<Cursor<AppearanceSettings.Colors>> colorsCursorProvider) {
    instance.colorsCursor = colorsCursorProvider.get();
  }
}
