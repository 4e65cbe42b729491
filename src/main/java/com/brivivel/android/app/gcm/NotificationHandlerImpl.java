/*
 * Handles pushes that carry a notification id. It tells listeners inside the app that the item
 * changed, refreshes the notifications dataset and, when a story with that id is found, builds a
 * notification that opens the story. It is the first handler GcmIntentService tries, and any
 * bundle without the id comes back as not processed so the next handler gets it. The message text
 * from the bundle becomes both the body and the expanded text.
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.attendee.AbstractStory;
import com.brivivel.android.app.mvp.notifications.NotificationIntentFactory;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import timber.log.Timber;

public class NotificationHandlerImpl extends BasePushHandler {

    /**
     * Extra key under which the local broadcast carries the item id.
     */
    public static final String ITEM_ID = "itemId";

    public static final String ACTION_NOTIFICATION = "COM.BRIVIVEL.LIKE_REPLY_UPDATE";
    /**
     * Bundle key holding the id of the item the push is about.
     */
    private static String ARG_NOTIFICATION_ID = "notify";

    private final Context context;
    private final AppMetadataHelper appMetadataHelper;
    private final NotificationsReactiveDataset notificationsReactiveDataset;
    private final NotificationIntentFactory intentFactory;
    private final LocalBroadcastManager localBroadcastManager;

    NotificationHandlerImpl(Context context,
                            @ForApplication SharedPreferences appPreferences,
                            AppMetadataHelper appMetadataHelper,
                            NotificationsReactiveDataset notificationsReactiveDataset) {
        super(context, appPreferences);
        this.context = context;
        this.appMetadataHelper = appMetadataHelper;
        this.notificationsReactiveDataset = notificationsReactiveDataset;
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // Created once with the builder app id and reused for every story notification.
        this.intentFactory = new NotificationIntentFactory(context,
                context.getString(R.string.builder_app_id));
    }

    @Override
    public Single<PushHandlingResult> process(final Bundle extra) {
        // May be null when the bundle has no message; it is only used as notification text.
        final String message = extra.getString(messageKey);

        final String notifyId = extra.getString(ARG_NOTIFICATION_ID);
        // No id means the push is not for this handler; returning not processed lets the chat and
        // announcement handlers try it.
        if (TextUtils.isEmpty(notifyId)) {
            return Single.just(PushHandlingResult.createNotProcessed());
        }

        // Sent before the lookup, so in-app listeners hear about the item even when no
        // notification is shown.
        sendBroadcast(notifyId);

        // Flattens each dataset update into its stories and keeps those whose id matches.
        // firstOrDefault(null) ends with null if the updates finish without a match, and the map
        // turns that into not processed. If nothing arrives within a minute the timeout fails the
        // chain; the error is logged here and GcmIntentService turns it into not processed.
        return notificationsReactiveDataset
                .update()
                .flatMap((notifications) -> Observable.from(notifications)
                        .ofType(AbstractStory.class)
                        .filter((notification) -> notifyId.equals(notification.id()))
                )
                .firstOrDefault(null)
                .timeout(1L, TimeUnit.MINUTES)
                .map(notification -> {
                    if (notification != null) {
                        // The story id becomes the notification tag with the fixed id 98, so a
                        // later push for the same story replaces its notification, while different
                        // stories each keep their own.
                        return PushHandlingResult.createProcessed(
                                98,
                                notification.id(),
                                createNotification(message, notification)
                        );
                    } else
                        return PushHandlingResult.createNotProcessed();
                })
                .doOnError(e -> Timber.w(e, "error while processing story push (notifications)"))
                .toSingle();
    }

    private void sendBroadcast(String itemId) {
        Intent sendIntent = new Intent(ACTION_NOTIFICATION);
        sendIntent.putExtra(ITEM_ID, itemId);
        localBroadcastManager.sendBroadcast(sendIntent);
    }

    private Notification createNotification(String message, AbstractStory story) {
        // Titled with the application name and posted on the social story channel.
        return createNotificationBuilder(appMetadataHelper.getApplicationName(), message, GcmUtils.SOCIAL_STORY_CHANNEL)
                .setSmallIcon(R.drawable.ic_statusbar_notification)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(createStoryIntent(story))
                .build();
    }

    private PendingIntent createStoryIntent(AbstractStory story) {
        Intent detailsIntent = intentFactory.createStoryIntent(story);
        // When a story intent differs only in extras from an earlier one, the shared request code
        // 98 and FLAG_UPDATE_CURRENT make them the same PendingIntent, with the extras replaced by
        // the newest story's.
        return PendingIntent.getActivity(context, 98,
                detailsIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
