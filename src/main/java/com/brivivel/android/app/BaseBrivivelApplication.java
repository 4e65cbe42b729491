package com.brivivel.android.app;

import android.app.Application;
import android.content.Context;

import com.brivivel.android.app.dagger.components.AppStageComponent;

public class BaseBrivivelApplication extends Application {

    public static BaseBrivivelApplication getApp(Context context) {
        return (BaseBrivivelApplication) context.getApplicationContext();
    }

    public AppStageComponent getOrCreateAppStageComponent(String appId, String eventId) {
        return null;
    }
}
