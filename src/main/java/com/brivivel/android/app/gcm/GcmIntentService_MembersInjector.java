/*
 * Sets the handler fields of a GcmIntentService from three providers, either all at once through
 * injectMembers or one at a time through the static helpers. Each provider is asked for a value at
 * injection time, so whether instances are shared depends on the providers and not on this class.
 */
package com.brivivel.android.app.gcm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmIntentService_MembersInjector implements MembersInjector<GcmIntentService> {
  private final Provider<NotificationHandlerImpl> notificationHandlerProvider;

  private final Provider<ChatMessageHandlerImpl> chatMessageHandlerProvider;

  private final Provider<AnnouncementHandlerImpl> announcementHandlerProvider;

  public GcmIntentService_MembersInjector(
      Provider<NotificationHandlerImpl> notificationHandlerProvider,
      Provider<ChatMessageHandlerImpl> chatMessageHandlerProvider,
      Provider<AnnouncementHandlerImpl> announcementHandlerProvider) {
    // These asserts only fire when JVM assertions are enabled; otherwise a null provider is kept
    // and fails later at get().
    assert notificationHandlerProvider != null;
    this.notificationHandlerProvider = notificationHandlerProvider;
    assert chatMessageHandlerProvider != null;
    this.chatMessageHandlerProvider = chatMessageHandlerProvider;
    assert announcementHandlerProvider != null;
    this.announcementHandlerProvider = announcementHandlerProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the same arguments in the same
   * order.
   */
  public static MembersInjector<GcmIntentService> create(
      Provider<NotificationHandlerImpl> notificationHandlerProvider,
      Provider<ChatMessageHandlerImpl> chatMessageHandlerProvider,
      Provider<AnnouncementHandlerImpl> announcementHandlerProvider) {
    return new GcmIntentService_MembersInjector(
        notificationHandlerProvider, chatMessageHandlerProvider, announcementHandlerProvider);
  }

  @Override
  public void injectMembers(GcmIntentService instance) {
    // Fails fast with a clear message instead of a bare NullPointerException at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers fetches fresh values from every provider and fills the fields in
    // constructor-parameter order.
    instance.notificationHandler = notificationHandlerProvider.get();
    instance.chatMessageHandler = chatMessageHandlerProvider.get();
    instance.announcementHandler = announcementHandlerProvider.get();
  }

  /**
   * Sets only notificationHandler and leaves the other two fields untouched; the next two helpers
   * do the same for their own fields.
   */
  public static void injectNotificationHandler(
      GcmIntentService instance, Provider<NotificationHandlerImpl> notificationHandlerProvider) {
    instance.notificationHandler = notificationHandlerProvider.get();
  }

  public static void injectChatMessageHandler(
      GcmIntentService instance, Provider<ChatMessageHandlerImpl> chatMessageHandlerProvider) {
    instance.chatMessageHandler = chatMessageHandlerProvider.get();
  }

  public static void injectAnnouncementHandler(
      GcmIntentService instance, Provider<AnnouncementHandlerImpl> announcementHandlerProvider) {
    instance.announcementHandler = announcementHandlerProvider.get();
  }
}
