/*
 * Sends one JSON-RPC 2.0 request per call as a blocking OkHttp POST and maps the answer. The
 * result node is returned, and an error node becomes a thrown exception, with the access-denied
 * code raised as SecurityApiException. Request ids come from one atomic counter per client, so
 * calls from different threads still get distinct ids.
 */
package com.brivivel.android.app.rpc;

import com.brivivel.android.app.providers.SecurityApiException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON-RPC 2.0 over HTTP POST: one request with named params, its result or its error.
 */
public class RpcApiClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient httpClient;
    private final ObjectMapper mapper;
    /**
     * Starts at zero, so the first request carries id 1.
     */
    private final AtomicLong ids = new AtomicLong();

    public RpcApiClient(OkHttpClient httpClient, ObjectMapper mapper) {
        this.httpClient = httpClient;
        this.mapper = mapper;
    }

    public ObjectMapper mapper() {
        return mapper;
    }

    /**
     * Sends the call and returns its result; an error answer is thrown as a JsonRpcException,
     * access denied as a SecurityApiException.
     */
    public JsonNode call(String url, Map<String, String> headers, String method, ObjectNode params)
            throws IOException {
        ObjectNode body = mapper.createObjectNode()
                .put("jsonrpc", "2.0")
                .put("id", ids.incrementAndGet())
                .put("method", method);
        body.set("params", params);
        Request.Builder request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, mapper.writeValueAsBytes(body)));
        // header replaces any earlier value of the same name, so each entry of the map is sent
        // once.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // try-with-resources closes the response, releasing its connection, both on return and
        // when an error is thrown.
        try (Response response = httpClient.newCall(request.build()).execute()) {
            JsonNode answer = mapper.readTree(response.body().byteStream());
            JsonNode error = answer.get("error");
            // An error member that is absent or JSON null counts as success.
            if (error != null && !error.isNull()) {
                JsonRpcException.RpcError rpcError = mapper.treeToValue(error, JsonRpcException.RpcError.class);
                throw rpcError.code == SecurityApiException.CODE_ACCESS_DENIED
                        ? new SecurityApiException(rpcError)
                        : new JsonRpcException(rpcError);
            }
            // Gives null when the answer has no result member; Rpcfit then yields null.
            return answer.get("result");
        }
    }
}
