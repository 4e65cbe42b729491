/*
 * Binds one server url and one RpcHeaders to an RpcApiClient, so that each call names only its
 * event, method and params. Rpcfit uses the mapper to build params and read results, and execute
 * to send.
 */
package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;

/**
 * Sends the calls of one RpcApi to the server at the configured url, with the app's headers.
 */
public class RequestManager {

    private final RpcHeaders headers;
    private final RpcApiClient client;
    private final String url;

    public RequestManager(RpcHeaders headers, RpcApiClient client, String url) {
        this.headers = headers;
        this.client = client;
        this.url = url;
    }

    public ObjectMapper mapper() {
        return client.mapper();
    }

    /**
     * Headers are rebuilt from eventId on every call, so a null eventId sends no event header, and
     * the session token is read at send time.
     */
    public JsonNode execute(String eventId, String method, ObjectNode params) throws IOException {
        return client.call(url, headers.forEvent(eventId), method, params);
    }
}
