/*
 * Persists the sponsor ad list under the sponsor_ads key and refreshes it incrementally.
 * fetchUpdate finds the highest rev among the stored ads and fetches ads from that rev through
 * RxUtils.loadAllfromLastRev and rpcApi.adsAll. It then merges the fetched ads ahead of the stored
 * ones and keeps the first one for each id. The action type is Void, so updates are never tracked
 * per action.
 */
package com.brivivel.android.app.providers.datasets;

import android.content.SharedPreferences;
import android.os.Handler;

import com.brivivel.android.app.dagger.AppStageScope;
import com.brivivel.android.app.model.ads.Advertisement;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

@AppStageScope
public class SponsorAdsReactiveDataset extends ReactivePersistentDataset<List<Advertisement>, Void> {

    private static final String SPONSOR_ADS = "sponsor_ads";

    private final RpcApi rpcApi;

    public SponsorAdsReactiveDataset(SharedPreferences preferences,
                                     ObjectMapper mapper,
                                     Handler writeHandler,
                                     RpcApi rpcApi) {
        super(SPONSOR_ADS,
                preferences,
                mapper.getTypeFactory().constructCollectionType(ArrayList.class, Advertisement.class),
                mapper,
                writeHandler);
        this.rpcApi = rpcApi;
    }

    @Override
    protected Observable<List<Advertisement>> fetchUpdate(List<Advertisement> current, Void nothing) {
        String lastRev = null;
        // With no stored ads, lastRev stays null and that null is what loadAllAds receives.
        if (current != null && current.size() != 0) {
            // Picks the ad with the largest rev by the rev values' own compareTo.
            Advertisement lastRevAd = Collections.max(current,
                    (lhs, rhs) -> lhs.rev().compareTo(rhs.rev()));
            lastRev = lastRevAd.rev();
        }
        // Fetched ads come first, so distinct by id keeps the fetched version of any stored ad
        // with the same id. Stored ads missing from the fetch are kept after the fetched ones.
        return Observable.concat(loadAllAds(lastRev), current != null ? Observable.from(current) : Observable.empty())
                .distinct(Advertisement::id)
                .toList();
    }

    private Observable<Advertisement> loadAllAds(String rev) {
        // Each adsAll page's items list is emitted as one Object, and Advertisement::rev is handed
        // to the helper alongside it.
        return RxUtils.loadAllfromLastRev(rev, lastRev -> rpcApi.adsAll(lastRev)
                .flatMapObservable(it -> Observable.just((Object) it.items)), Advertisement::rev);
    }

}
