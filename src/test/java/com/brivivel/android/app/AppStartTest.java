package com.brivivel.android.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.stubserver.StubServer;
import com.yheriatovych.reductor.Actions;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(BaseBrivivelApplication.RPC_BASE_URL_PROPERTY, server.rpcUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(BaseBrivivelApplication.RPC_BASE_URL_PROPERTY);
    }

    @Test
    public void launcherRunsItsStageEpicsAgainstTheServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseBrivivelApplication app = BaseBrivivelApplication.getApp(activity);
        String appId = app.getString(R.string.builder_app_id);

        // a reload sent to the launcher's stage is answered by its epics: fetched from the server, saved by the stage
        app.getAppComponent().dispatcher().dispatch(Actions.from(GlobalAppActions.class)
                .dispatchToAppStage(appId, null, AppSettings.actions.reload()));
        HubSettings saved = null;
        for (int i = 0; i < 50 && saved == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            saved = app.getOrCreateAppStageComponent(appId, null).getPersister().load(StorageKeys.HUB_SETTINGS);
        }
        assertNotNull(saved);
        assertTrue(saved.showPoweredBy);
    }
}
