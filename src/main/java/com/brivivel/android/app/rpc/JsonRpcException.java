package com.brivivel.android.app.rpc;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The error answer of a JSON-RPC call. Callers read the server's message from mRpcError.
 */
public class JsonRpcException extends RuntimeException {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RpcError {
        public int code;
        public String message;
    }

    public final RpcError mRpcError;

    public JsonRpcException(RpcError rpcError) {
        super(rpcError.message);
        this.mRpcError = rpcError;
    }
}
