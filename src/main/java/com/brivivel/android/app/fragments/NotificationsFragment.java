/*
 * Subscribes to the notifications dataset's updates and turns each emitted list into rows of text
 * and relative time for a two-line SimpleAdapter. It then asks the dataset to update.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.notifications.NotificationItem;
import com.brivivel.android.app.providers.datasets.NotificationsReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The screen of the user's notifications (announcements and stories), which the menu header and a
 * notification's intent open: the stage's notifications as the server last gave them, newest
 * first, each with its text and how long ago it came.
 */
public class NotificationsFragment extends BaseAppFragment implements AppStageInjectable {

    @Inject
    NotificationsReactiveDataset notificationsDataset;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ListView list = view.findViewById(R.id.notifications_list);
        // The subscription goes to the base fragment through addSubscription, and it is made
        // before update() is called below.
        addSubscription(notificationsDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // Every emission rebuilds all the rows and a new adapter, so the list shows
                    // the latest set in the order it arrives.
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (NotificationItem item : items) {
                        Map<String, String> row = new HashMap<>();
                        // These keys must match the from array below: "text" maps to text1 and
                        // "time" to text2.
                        row.put("text", item.text());
                        // createdAt in milliseconds goes to TimeUtils to produce the relative time
                        // text.
                        row.put("time", TimeUtils.getRelativeTimeSpanString(item.createdAt().getTime(), getContext()));
                        rows.add(row);
                    }
                    list.setAdapter(new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                            new String[]{"text", "time"}, new int[]{android.R.id.text1, android.R.id.text2}));
                }, e -> Timber.w(e, "notifications not loaded")));
        // the server's newest, once the stored ones are shown
        notificationsDataset.update();
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notifications);
    }
}
