/*
 * Keeps the notification list in the persistent dataset base class. The constructor gives that
 * class the storage key, the preferences, a Jackson list type, the mapper and the write handler,
 * and fetchUpdate asks the RPC API for the next list.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.notifications.NotificationItem;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The user's notifications (announcements and stories), newest first, stored under
 * "notifications"; each update replaces them with the server's list.
 */
@AppStageScope
public class NotificationsReactiveDataset extends ReactivePersistentDataset<List<NotificationItem>, Void> {

    /**
     * Storage key given to the base class as its first argument.
     */
    private static final String NOTIFICATIONS = "notifications";

    private final RpcApi rpcApi;

    public NotificationsReactiveDataset(SharedPreferences preferences,
                                        ObjectMapper mapper,
                                        Handler writeHandler,
                                        RpcApi rpcApi) {
        // The Jackson collection type lets the stored JSON be read back as
        // ArrayList<NotificationItem> with its element type intact.
        super(NOTIFICATIONS,
                preferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, NotificationItem.class),
                mapper,
                writeHandler);
        this.rpcApi = rpcApi;
    }

    @Override
    protected Observable<List<NotificationItem>> fetchUpdate(List<NotificationItem> current, Void nothing) {
        // Both arguments are ignored and no sorting happens here, so the list keeps the server's
        // order. A failed request is not caught and reaches subscribers as an error.
        return rpcApi.fetchNotifications().map(response -> response.items).toObservable();
    }
}
