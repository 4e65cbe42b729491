/*
 * Feeds GCM-style push intents to GcmIntentService through deliver, then checks the notifications
 * it posts, where they lead when opened and what it stores; a last test checks the registration
 * token the launcher saves. deliver builds and starts the service with the push bundle and waits
 * until the service stops itself, so later assertions see finished handling. Posted notifications
 * are read from Robolectric's notification manager shadow. Objects the app normally gets from its
 * dependency graph, the profile provider and the notifications dataset, are built here through
 * their generated factories, wired to the app's store and preferences.
 */
package com.brivivel.android.app.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.brivivel.android.app.AppServerTest;
import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.data.reductor.AppReductorModule;
import com.brivivel.android.app.data.reductor.AppReductorModule_UserProfileCursorFactory;
import com.brivivel.android.app.data.reductor.meta.GlobalAppState;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.fragments.chat.ChatFragment;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessageContent;
import com.brivivel.android.app.model.notifications.Announcement;
import com.brivivel.android.app.model.notifications.NotificationItem;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset_Factory;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider_Factory;
import com.brivivel.android.app.ui.navigation.params.ConversationParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.JsonUtils;
import com.google.android.gms.iid.InstanceID;
import com.yheriatovych.reductor.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import dagger.internal.MembersInjectors;

/**
 * Pushes as GCM delivers them to the app's service, and the device's registration, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest extends AppServerTest {

    @Test
    public void chatPushOpensItsConversationWhileMessagingIsOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String appId = main.getString(R.string.builder_app_id);
        // A real message is sent under another token so the push refers to a chat message the
        // server knows.
        String conversationId = api(null).fetchConversations().toBlocking().value().items.get(0).id();
        Message sent = api("bea-token").chatSend(conversationId,
                MessageContent.builder().text("Are you near Hall B?").build()).toBlocking().value();
        Bundle push = new Bundle();
        push.putString("chat", sent.id());
        push.putString("message", "Are you near Hall B?");

        // the profile's switch, as the settings screen flips it
        UserProfileProvider profiles = profiles(main.getApplication());
        awaitUntil(() -> profiles.profile() != null);
        profiles.enableMessaging(false);
        awaitUntil(() -> !profiles.isMessagingEnabled());
        // With messaging off, delivering the push must post no notification at all.
        deliver(push);
        assertTrue(notifications().getAllNotifications().isEmpty());

        profiles.enableMessaging(true);
        awaitUntil(() -> profiles.isMessagingEnabled());
        deliver(push);
        // Chat notifications are found by the conversation id as tag and id 99; the text only has
        // to end with the message, so a prefix is allowed.
        Notification notification = notifications().getNotification(conversationId, 99);
        assertTrue(NotificationCompat.getExtras(notification).getCharSequence(NotificationCompat.EXTRA_TEXT)
                .toString().endsWith("Are you near Hall B?"));

        // The notification is opened by building ModalEventActivity from the intent it saved; the
        // chat screen's parameters must name the pushed conversation.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        ActivityController<ModalEventActivity> modal = Robolectric.buildActivity(ModalEventActivity.class, opened).setup();
        ChatFragment chat = (ChatFragment) modal.get().getContentFragment();
        assertEquals(conversationId, ((ConversationParams) chat.parametersFromArguments(chat)).conversationInfo().id());
        modal.pause().stop().destroy();
    }

    @Test
    public void announcementPushIsPostedAndStoredWithTheNotifications() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle push = new Bundle();
        push.putString("announcement", "an-0002");
        push.putString("message", "The keynote moves to Hall B.");

        deliver(push);

        // Announcements are posted under their own id as tag and id 98, with the full message as
        // big text.
        Notification notification = notifications().getNotification("an-0002", 98);
        assertEquals("The keynote moves to Hall B.",
                NotificationCompat.getExtras(notification).getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // Opening it leads to the modal activity with the notifications fragment named in its
        // FRAGMENT extra.
        assertEquals(ModalEventActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(NotificationsFragment.class.getName(), opened.getStringExtra("ModalEventActivity.FRAGMENT"));

        // what the service fetched is what the notifications dataset now reads
        List<NotificationItem> stored = NotificationsReactiveDataset_Factory.create(MembersInjectors.noOp(),
                () -> app.getSharedPreferences(app.getString(R.string.builder_app_id), Context.MODE_PRIVATE),
                JsonUtils::createObjectMapper, () -> new Handler(Looper.getMainLooper()), () -> null)
                .get().getUpdates().toBlocking().first();
        // getUpdates().first() reads what the dataset holds now, built over the same shared
        // preferences file the app uses; the stored announcements must include the delivered one.
        assertTrue(stored.stream().filter(item -> item instanceof Announcement)
                .map(item -> ((Announcement) item).id()).collect(Collectors.toList()).contains("an-0002"));
    }

    @Test
    public void launcherSubscribesThisDevicesTokenAtTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);

        // Registration runs in the background; the saved registration id in the default
        // preferences marks that it finished.
        awaitUntil(() -> preferences.contains(GcmUtils.PROPERTY_REG_ID));

        // the server already holds this token: subscribing it again answers the same subscription
        String token = InstanceID.getInstance(main).getToken(GcmUtils.SENDER_ID, "GCM", null);
        assertEquals(preferences.getString(GcmUtils.PROPERTY_REG_ID, null),
                api(null).deviceSubscribe("gcm", token).toBlocking().value());
    }

    /** The push handed to the app's service as GCM hands it, handled to the end. */
    private static void deliver(Bundle data) throws InterruptedException {
        // The intent carries the push extras plus the sender id as from, as GCM delivers it.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data)
                .putExtra("from", GcmUtils.SENDER_ID);
        // startCommand(0, 1) passes no flags and start id 1; waiting for the service to stop
        // itself means all asynchronous handling is over.
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class, intent).create()
                .startCommand(0, 1).get();
        awaitUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    /**
     * Shadow over the app's notification manager, where posted notifications are looked up by tag
     * and id.
     */
    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @SuppressWarnings("unchecked")
    private static UserProfileProvider profiles(Application app) {
        // The dispatcher is cast to the global-state store, which both the provider and its
        // profile cursor factory take.
        Store<GlobalAppState> store = (Store<GlobalAppState>) BaseBrivivelApplication.getApp(app).getAppComponent().dispatcher();
        return UserProfileProvider_Factory.create(() -> store,
                AppReductorModule_UserProfileCursorFactory.create(new AppReductorModule(), () -> store),
                () -> new AppMetadataHelper(app)).get();
    }

}
