/*
 * Receives push messages and turns each one into at most one system notification. onCreate gets
 * the notification manager and injects the three handlers. onMessageReceived offers the bundle to
 * the notification, chat and announcement handlers in that order, stops at the first that reports
 * it processed the message, and posts that handler's notification.
 */
package com.brivivel.android.app.gcm;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.google.android.gms.gcm.GcmListenerService;

import rx.Single;
import timber.log.Timber;

public class GcmIntentService extends GcmListenerService {

    NotificationHandlerImpl notificationHandler;
    ChatMessageHandlerImpl chatMessageHandler;
    AnnouncementHandlerImpl announcementHandler;

    NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Injection fills the three handler fields; it must run before any message arrives, since
        // onMessageReceived uses them without a null check.
        BaseBrivivelApplication.getApp(this)
                .getOrCreateAppStageComponent(getString(R.string.builder_app_id), null)
                .inject(this);
    }

    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        Timber.d("GCM message received from %s", from);
        Timber.d("message = %s", bundle.getString("message"));
        Timber.d("extra = %s", bundle);
        // Errors from any handler become a not-processed result, so a failing handler drops the
        // message instead of crashing. toBlocking().value() holds this callback until the chain
        // finishes, which can include a handler's own timeout.
        PushHandlingResult result = notificationHandler.process(bundle)
                .flatMap(r -> processNextIfFailed(r, chatMessageHandler, bundle))
                .flatMap(r -> processNextIfFailed(r, announcementHandler, bundle))
                .onErrorReturn(throwable -> PushHandlingResult.createNotProcessed())
                .toBlocking()
                .value();

        // A not-processed result carries id 0 and a null tag and notification, so it must never
        // reach notify.
        if (result.processed()) {
            notificationManager.notify(
                    result.notificationTag(),
                    result.notificationId(),
                    result.notification());
        }
    }

    /**
     * An already processed result passes through unchanged, so later handlers never see a bundle
     * an earlier one claimed.
     */
    private Single<PushHandlingResult> processNextIfFailed(PushHandlingResult result,
                                                           PushMessageHandler nextHandler,
                                                           Bundle bundle) {
        return result.processed()
                ? Single.just(result)
                : nextHandler.process(bundle);
    }
}
