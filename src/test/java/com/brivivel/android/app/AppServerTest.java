package com.brivivel.android.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivivel.android.app.analytics.keen.BaseKeenHelper;
import com.brivivel.android.app.providers.retroapi.RequestManager;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;

/**
 * The stand-in server that a test class runs the app against, the server's own answers for checking what the
 * app did there, and a wait for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppServerTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(BaseBrivivelApplication.RPC_BASE_URL_PROPERTY, server.rpcUrl());
        System.setProperty(BaseKeenHelper.KEEN_BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(BaseBrivivelApplication.RPC_BASE_URL_PROPERTY);
        System.clearProperty(BaseKeenHelper.KEEN_BASE_URL_PROPERTY);
    }

    /**
     * ButterKnife turns its debounced clicks back on by a post to the clicked view, which a finished screen never
     * runs: a click that ended a screen leaves them off for the clicks after it.
     */
    @Before
    public void enableDebouncedClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * The server's RPC as the signed-in user (a null token) or as another seeded user.
     */
    protected static RpcApi api(String token) {
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        return new Rpcfit(null, new RequestManager(new RpcHeaders(appId, token),
                new RpcApiClient(new OkHttpClient(), JsonUtils.createObjectMapper()), server.rpcUrl())).create(RpcApi.class);
    }

    /**
     * Lets the background work and the main thread run until the condition holds.
     */
    public static void awaitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
