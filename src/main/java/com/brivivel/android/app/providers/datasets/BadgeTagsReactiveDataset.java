/*
 * Keeps the badge tag list in the persistent dataset base class. The constructor hands that class
 * the storage key, the preferences, a Jackson list type, the mapper and the write handler, and
 * fetchUpdate supplies the next list from the RPC API.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.profile.tags.BadgeTagListItem;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The tags that attendees can wear on their badge, stored under "badge_tags"; each update
 * replaces them with the server's list.
 */
@AppStageScope
public class BadgeTagsReactiveDataset extends ReactivePersistentDataset<List<BadgeTagListItem>, Void> {

    /**
     * Storage key passed as the first argument to the base class.
     */
    private static final String BADGE_TAGS = "badge_tags";

    private final RpcApi rpcApi;

    public BadgeTagsReactiveDataset(SharedPreferences preferences,
                                    RpcApi rpcApi,
                                    ObjectMapper mapper,
                                    Handler writeHandler) {
        // The collection type tells Jackson to read stored JSON as ArrayList<BadgeTagListItem>,
        // since a bare List.class would lose the element type.
        super(BADGE_TAGS,
                preferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, BadgeTagListItem.class),
                mapper,
                writeHandler);
        this.rpcApi = rpcApi;
    }

    @Override
    protected Observable<List<BadgeTagListItem>> fetchUpdate(List<BadgeTagListItem> current, Void nothing) {
        // Both arguments are ignored, so every update is the same request. Only the response's
        // items go on, and a failed request reaches subscribers as an error, since nothing here
        // catches it.
        return rpcApi.badgeTags().map(response -> response.items).toObservable();
    }
}
