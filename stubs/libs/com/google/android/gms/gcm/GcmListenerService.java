/*
 * Stand-in for com.google.android.gms.gcm.GcmListenerService (Google Play services GCM, which no Maven registry
 * serves; a push service is not rebuilt). A plain Service: each start intent is a delivered push message, its
 * extras the message's data and "from" its sender, handed to onMessageReceived on a worker thread as the real
 * service does.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String from = data.getString("from");
        data.remove("from");
        new Thread(() -> {
            onMessageReceived(from, data);
            stopSelf(startId);
        }, "gcm-message").start();
        return START_NOT_STICKY;
    }

    public void onMessageReceived(String from, Bundle data) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
