package com.brivivel.android.app.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;

/**
 * The objects of one stage: its event (for the app's own stage none, unless the app is of a single
 * event, whose id is the app id), its preferences and its RPC calls, made for that event.
 */
public class AppStageModule {

    private final String eventId;

    public AppStageModule(String eventId) {
        this.eventId = eventId;
    }

    @EventId
    public String provideEventId(@IsSingle boolean isSingle, @AppId String appId) {
        return isSingle ? appId : eventId;
    }

    public SharedPreferences providePreferences(Context context, @AppId String appId) {
        return context.getSharedPreferences(appId + "_" + eventId, Context.MODE_PRIVATE);
    }

    public RpcApi provideRpcApi(Rpcfit rpcfit) {
        return rpcfit.create(RpcApi.class);
    }
}
