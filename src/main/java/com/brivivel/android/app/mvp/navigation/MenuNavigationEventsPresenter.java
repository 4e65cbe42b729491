package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.model.events.Event;

import java.util.List;

/**
 * The side menu's events that are happening now: opening one and checking out of it.
 */
public interface MenuNavigationEventsPresenter {

    void attachView(View view);

    void detachView();

    void onEventSelected(Event event);

    void checkout(Event event);

    interface View {

        void onEventsReceived(List<Event> events);

        void onShowEvent(Event event, String appId);

        void onEventCheckout();
    }
}
