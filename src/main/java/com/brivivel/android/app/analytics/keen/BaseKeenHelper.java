/*
 * Sends analytics events to Keen. The static initializeKeen builds and registers one global
 * client, sets its project keys from string resources, global properties and base URL, and records
 * the active report scope. Each subclass instance owns a background HandlerThread. sendReport
 * drops the event unless the client is initialized and the subclass's getScope equals the recorded
 * scope. Otherwise it builds the event body on that thread from extraParams plus name/value pairs
 * and adds it to the instance's collection. initializeKeen must run first, or every report is
 * dropped.
 */
package com.brivivel.android.app.analytics.keen;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.brivivel.android.app.R;

import io.keen.client.android.AndroidKeenClientBuilder;
import io.keen.client.java.KeenClient;
import io.keen.client.java.KeenProject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public abstract class BaseKeenHelper {

    public final static String SCOPE_APP = "builderAppScope";
    /**
     * When set, this system property is Keen's base URL instead of the keen_base_url string.
     */
    public static final String KEEN_BASE_URL_PROPERTY = "brivivel.keen_base_url";

    /**
     * Shared by all helpers and set only by initializeKeen. If initialization throws before the
     * scope is stored, it stays null and sendReport drops every event.
     */
    private static String keenReportScope;

    private final String collectionName;
    private final Handler reportHandler;

    public static void initializeKeen(Context context, String scope) {
        try {
            final AndroidKeenClientBuilder builder = new AndroidKeenClientBuilder(context);
            final KeenClient keen = builder.build();
            KeenClient.initialize(keen);
            keen.setDefaultProject(new KeenProject(
                    context.getString(R.string.keen_project_id),
                    context.getString(R.string.keen_write_key),
                    context.getString(R.string.keen_read_key)
            ));
            KeenClient.client().setGlobalProperties(new HashMap<String, Object>() {
                {
                    put("platform", "Android");
                    put("build", "v2.8.0.1");
                }
            });

            keenReportScope = scope;
            // A value in the system property wins over the keen_base_url resource.
            KeenClient.client().setBaseUrl(System.getProperty(KEEN_BASE_URL_PROPERTY, context.getString(R.string.keen_base_url)));
        } catch (Exception e) {
            // Failures are only logged. Whatever steps already ran, such as registering the client
            // or storing the scope, stay in effect.
            Timber.w(e, "Keen initialization error");
        }
    }

    public BaseKeenHelper(String collectionName) {
        // Each helper has its own thread, so its events are added in the order they were posted.
        HandlerThread handlerThread = new HandlerThread("KeenReportHandlerThread");
        handlerThread.start();
        reportHandler = new Handler(handlerThread.getLooper());

        this.collectionName = collectionName;
    }

    /**
     * Runs on the report thread, not the caller's. sendReport puts pairs into the returned map, so
     * overrides must return a fresh mutable map. A pair with the same key replaces an extra value.
     */
    protected Map<String, Object> extraParams() {
        return new HashMap<>();
    }

    /**
     * Arguments alternate name and value, so callers must pass an even count. For example,
     * sendReport("action", "install") yields the extras plus action=install. A pair whose name or
     * value is null is skipped.
     */
    protected void sendReport(final String... eventsValuesPairs) {
        // The event is dropped in any of three cases: the client is not initialized, no scope was
        // recorded, or this helper's scope differs from it.
        if (!KeenClient.isInitialized() || TextUtils.isEmpty(keenReportScope) || !keenReportScope.equals(getScope())) {
            return;
        }
        Timber.d("Keen send report: %s", Arrays.asList(eventsValuesPairs));
        reportHandler.post(() -> {
            Map<String, Object> body = extraParams();
            for (int i = 0; i < eventsValuesPairs.length; i += 2) {
                String key   = eventsValuesPairs[i];
                String value = eventsValuesPairs[i + 1];
                if (key != null && value != null) {
                    body.put(key, value);
                }
            }
            KeenClient.client().addEvent(collectionName, body);
        });
    }

    protected abstract String getScope();

    //helper functions
    public void reportInstall() {
        sendReport("action", "install");
    }

    public void reportSession() {
        sendReport("action", "session");
    }

}
