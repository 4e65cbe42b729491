/*
 * Handles push payloads that carry an announcement id: it refreshes the notifications dataset,
 * looks up the matching announcement id and returns a processed result holding a notification that
 * opens the notifications screen. Payloads with no id are returned as not processed without any
 * refresh. Errors and timeouts from the refresh reach the caller through the returned Single.
 */
package com.brivivel.android.app.gcm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.GuideActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import timber.log.Timber;

public class AnnouncementHandlerImpl extends BasePushHandler {
    /**
     * Bundle key under which the push payload carries the announcement id.
     */
    private static final String ARG_ANNOUNCEMENT_ID = "announcement";

    private final Context context;
    private final AppMetadataHelper appMetadataHelper;
    private final NotificationsReactiveDataset notificationsReactiveDataset;

    AnnouncementHandlerImpl(Context context,
                            @ForApplication SharedPreferences sharedPreferences,
                            AppMetadataHelper appMetadataHelper,
                            NotificationsReactiveDataset notificationsReactiveDataset) {
        super(context, sharedPreferences);
        this.context = context;
        this.appMetadataHelper = appMetadataHelper;
        this.notificationsReactiveDataset = notificationsReactiveDataset;
    }

    @Override
    public Single<PushHandlingResult> process(Bundle data) {
        final String messageId = data.getString(messageKey);
        final String announcementId = data.getString(ARG_ANNOUNCEMENT_ID);

        if (TextUtils.isEmpty(announcementId)) {
            return Single.just(PushHandlingResult.createNotProcessed());
        }

        // Each emitted notification list yields the id() of announcements whose getId() starts
        // with the pushed value, so a pushed "ab" matches a stored "abc"; the first match wins,
        // and if the stream completes with none the pushed id itself is used. No result within one
        // minute becomes a timeout error, which is logged and passed on.
        return notificationsReactiveDataset.update()
                .flatMap(notifications -> Observable.from(notifications)
                        .ofType(Announcement.class)
                        .filter(announcement -> announcement.getId().startsWith(announcementId))
                        .map(Announcement::id)
                )
                .timeout(1, TimeUnit.MINUTES)
                .firstOrDefault(announcementId)
                .map(id -> PushHandlingResult.createProcessed(98, id, createNotification(messageId)))
                .doOnError(throwable -> {
                    Timber.w(throwable, "fail to update notifications");
                })
                .toSingle();
    }

    /**
     * The push message text is used both as the collapsed text and as the expanded big-text body.
     */
    private Notification createNotification(String messageContent) {
        return createNotificationBuilder(appMetadataHelper.getApplicationName(), messageContent, "channel_announcement")
                .setSmallIcon(R.drawable.ic_statusbar_notification)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageContent))
                .setContentIntent(createAnnouncementIntent())
                .build();
    }

    private PendingIntent createAnnouncementIntent() {
        String appId = context.getString(R.string.builder_app_id);
        Intent intent = null;

        // Social apps open the notifications list in a modal activity; other apps bring
        // GuideActivity to the front with the app id as its arguments.
        if (appMetadataHelper.isSocial()) {
            intent = ModalEventActivity.intent(context, appId, null, new NotificationsFragment());
        } else {
            intent = new Intent(context, GuideActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            BaseAppActivity.putArgs(intent, appId, null);
        }

        // With FLAG_UPDATE_CURRENT, a later announcement updates the extras of an existing pending
        // intent with the same request code, 98, instead of creating another one.
        return PendingIntent.getActivity(context, 98, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
