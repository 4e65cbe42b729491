package com.brivivel.android.app.rpc;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers every call carries: the app id, the event of the stage and the session token.
 */
public class RpcHeaders {

    private final String appId;
    private volatile String sessionToken;

    public RpcHeaders(String appId, String sessionToken) {
        this.appId = appId;
        this.sessionToken = sessionToken;
    }

    public Map<String, String> forEvent(String eventId) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-App-Id", appId);
        if (eventId != null) {
            headers.put("X-Event-Id", eventId);
        }
        if (sessionToken != null) {
            headers.put("Authorization", "Bearer " + sessionToken);
        }
        return headers;
    }
}
