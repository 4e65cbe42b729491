package com.brivivel.android.app.providers;

import com.brivivel.android.app.rpc.JsonRpcException;

/**
 * The server denied access to the app or event (its reserved JSON-RPC error code).
 */
public class SecurityApiException extends JsonRpcException {

    public static final int CODE_ACCESS_DENIED = -32001;

    public SecurityApiException(RpcError rpcError) {
        super(rpcError);
    }
}
