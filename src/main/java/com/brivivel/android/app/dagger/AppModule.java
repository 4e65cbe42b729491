/*
 * Holds the values given at start and builds the app-wide objects from them. The app id names the
 * app's preferences file and goes into the RPC headers. The RPC url feeds both the request manager
 * and the upload address. The headers and an RPC client make the request manager, which backs the
 * app-level RpcApi.
 */
package com.brivivel.android.app.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.providers.retroapi.RequestManager;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;
import com.brivivel.android.app.utils.JsonUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The app-wide objects: the application context, the app id, the app's preferences and the RPC
 * client of the server at the configured url.
 */
public class AppModule {

    private final Context context;
    private final String appId;
    private final String rpcUrl;

    public AppModule(Context context, String appId, String rpcUrl) {
        this.context = context;
        this.appId = appId;
        this.rpcUrl = rpcUrl;
    }

    public Context provideContext() {
        return context;
    }

    @AppId
    public String provideAppId() {
        return appId;
    }

    @ForApplication
    public SharedPreferences provideAppSharedPrefs(Context context, @AppId String appId) {
        // With app id abc this opens the private preferences file abc; a stage's own preferences
        // use appId_eventId instead.
        return context.getSharedPreferences(appId, Context.MODE_PRIVATE);
    }

    public ObjectMapper provideObjectMapper() {
        return JsonUtils.createObjectMapper();
    }

    public OkHttpClient provideOkHttpClient() {
        // Builds a new client on each call; the module keeps no instance.
        return new OkHttpClient();
    }

    public RpcHeaders provideRpcHeaders(@AppId String appId) {
        return new RpcHeaders(appId, null);
    }

    public RequestManager provideRequestManager(RpcHeaders headers, RpcApiClient client) {
        return new RequestManager(headers, client, rpcUrl);
    }

    /**
     * Images go up beside the RPC endpoint: POST <server>/upload answers {"url": ...}.
     */
    public String provideUploadUrl() {
        // resolve follows relative-URL rules: an rpcUrl ending in /api/rpc gives one ending in
        // /api/upload, but one ending in /api/rpc/ gives /api/rpc/upload. A malformed rpcUrl makes
        // HttpUrl.get throw IllegalArgumentException.
        return HttpUrl.get(rpcUrl).resolve("upload").toString();
    }

    /**
     * The app-level calls, made for no event.
     */
    @ForApplication
    public RpcApi provideAppRpcApi(RequestManager requestManager) {
        // Unlike the stage RpcApi, this one builds its own Rpcfit from the request manager rather
        // than taking an injected one.
        return new Rpcfit(null, requestManager).create(RpcApi.class);
    }
}
