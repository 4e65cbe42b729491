/*
 * Drives the side menu from three presenters that are attached in onStart and detached in onStop.
 * The header presenter sets the user name, the events presenter fills the happening-now section
 * and opens events, and the navigation presenter fills the feature sections and sets the footer,
 * the back button and the default feature. Rows get click listeners as they attach to the window,
 * and taps go back to the presenters, which call this view to switch content. When the host is
 * MainActivity, opening anything from the menu closes the menu first, except for the default
 * feature.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.navigation.EventViewHolder;
import com.brivivel.android.app.adapters.navigation.FeatureViewHolder;
import com.brivivel.android.app.adapters.navigation.NavigationItem;
import com.brivivel.android.app.adapters.navigation.NavigationMenuAdapter;
import com.brivivel.android.app.adapters.navigation.NavigationSection;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.NavigationParams;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.DynamicShortcutManagerCompat;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.ShortcutUtils;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import rx.Completable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The side menu: a header with the user and the notifications and messages buttons, the events
 * happening now, the event's and the app's features, a back-to-events button and a footer. What
 * is chosen opens in the activity's content area.
 */
public class NavigationFragment extends BaseAppFragment implements AppStageInjectable,
        MenuHeaderPresenter.View, MenuNavigationPresenter.View, MenuNavigationEventsPresenter.View {

    /**
     * Package-visible, like the other two presenters, so that injection through the stage
     * component can set them.
     */
    @Inject
    MenuNavigationPresenter navigationPresenter;
    @Inject
    MenuNavigationEventsPresenter eventsPresenter;
    @Inject
    MenuHeaderPresenter headerPresenter;

    @BindView(R.id.navigation_list)
    RecyclerView navigationList;
    @BindView(R.id.back_to_events)
    View backToEventsButton;
    @BindView(R.id.powered_by)
    View poweredByView;

    private NavigationMenuAdapter adapter;
    private TextView userNameView;
    /**
     * Feature id to open at start, set by the navigation presenter; it stays null until then.
     */
    private String defaultFeatureId;
    /**
     * Set by the first feature shown, by any route; after that the default feature is never
     * opened.
     */
    private boolean featureShown;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_navigation;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigationList.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Inflated against the list but not attached, because the header is handed to the adapter
        // instead.
        View header = LayoutInflater.from(view.getContext()).inflate(R.layout.navigation_header, navigationList, false);
        userNameView = header.findViewById(R.id.user_name);
        header.findViewById(R.id.user_icon).setOnClickListener(v -> headerPresenter.onUserIconClick());
        header.findViewById(R.id.notifications_button).setOnClickListener(v -> headerPresenter.onNotificationButtonClick());
        header.findViewById(R.id.messages_button).setOnClickListener(v -> headerPresenter.onMessageButtonClick());
        // Search needs no presenter; it closes the menu and switches content directly.
        header.findViewById(R.id.search_button).setOnClickListener(
                v -> onShowFragment(SwitcherParams.create(ContentTypes.SEARCH, Empty.create())));
        // Finishes the hosting activity, returning to the activity below it.
        backToEventsButton.setOnClickListener(v -> getBaseActivity().finish());

        adapter = new NavigationMenuAdapter(header);
        navigationList.setAdapter(adapter);
        // Listeners are set again on every attach and read the position only at click time, so a
        // recycled row reports the item it now shows.
        navigationList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                RecyclerView.ViewHolder holder = navigationList.getChildViewHolder(child);
                if (holder instanceof FeatureViewHolder) {
                    child.setOnClickListener(v -> navigationPresenter.onFeatureSelected(itemOf(holder)));
                } else if (holder instanceof EventViewHolder) {
                    child.setOnClickListener(v -> eventsPresenter.onEventSelected(itemOf(holder)));
                    // The checkout button in an event row has its own listener, so tapping it
                    // checks out instead of opening the event.
                    child.findViewById(R.id.event_checkout).setOnClickListener(v -> eventsPresenter.checkout(itemOf(holder)));
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
    }

    /**
     * The cast to T is unchecked, so the caller's expected type must match the row kind, for
     * example a Feature for a FeatureViewHolder.
     */
    private <T> T itemOf(RecyclerView.ViewHolder holder) {
        return adapter.getItems().get(holder.getAdapterPosition()).get();
    }

    @Override
    public void onStart() {
        super.onStart();
        // All three attach before any callback can reach this view; onStop detaches them in the
        // same order.
        headerPresenter.attachView(this);
        navigationPresenter.attachView(this);
        eventsPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        headerPresenter.detachView();
        navigationPresenter.detachView();
        eventsPresenter.detachView();
        super.onStop();
    }

    private void closeMenu() {
        // Other hosts have no menu here, so nothing happens for them.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).closeMenu();
        }
    }

    @Override
    public void onUserUnregistered() {
        userNameView.setText(R.string.sign_up);
    }

    @Override
    public void onUserRegistered(Profile profile, boolean inEvent) {
        userNameView.setText(Utils.nullSafe(() -> profile.badge().attrs().name(), null));
    }

    @Override
    public void onShowFragment(SwitcherParams<?> params) {
        // Closes first so that the new content is not left under an open menu.
        closeMenu();
        contentSwitcher().switchContent(params);
    }

    @Override
    public void onShowFooter(boolean show) {
        poweredByView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The app opens on the selected feature, shown once the menu lists it while the content area
     * is still empty and no feature has been shown (a feature in an activity of its own leaves it
     * empty).
     */
    @Override
    public void setDefaultSelectedFeature(String featureId) {
        defaultFeatureId = featureId;
        showDefaultFeature();
    }

    private void showDefaultFeature() {
        // Any of three guards stops it: a feature already shown, no default id yet, or content
        // already in the activity. It runs from the setter and from each feature-section update,
        // so whichever of them arrives last opens the feature.
        if (featureShown || defaultFeatureId == null || getBaseActivity().getContentFragment() != null) {
            return;
        }
        // Searches every section, and only the first match opens; for example, a default id among
        // the custom features opens once onCustomFeaturesReceived lists it, even if basic features
        // arrived first.
        for (NavigationItem item : adapter.getItems()) {
            if (item.getType() == NavigationItem.Type.FEATURE && defaultFeatureId.equals(((Feature) item.get()).id())) {
                // Unlike onShowFeature, this path leaves the menu as it is.
                showFeature(item.get());
                return;
            }
        }
    }

    @Override
    public void showBackToEvents(boolean show) {
        backToEventsButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBasicFeaturesReceived(List<Feature> features) {
        adapter.setSectionData(NavigationSection.BASIC_FEATURES, features);
        showDefaultFeature();
    }

    @Override
    public void onCustomFeaturesReceived(List<Feature> features) {
        adapter.setSectionData(NavigationSection.CUSTOM_FEATURES, features);
        showDefaultFeature();
    }

    @Override
    public void onEventFeaturesReceived(List<Feature> features) {
        adapter.setSectionData(NavigationSection.BASIC_EVENT_FEATURES, features);
        showDefaultFeature();
    }

    /**
     * A web feature opens the web screen; another feature the screen that it leads to, if that
     * screen is in the app.
     */
    @Override
    public void onShowFeature(Feature feature) {
        closeMenu();
        showFeature(feature);
    }

    private void showFeature(Feature feature) {
        // Set for every path, including a feature that has no screen in the app, so even that one
        // stops the default feature.
        featureShown = true;
        if (feature instanceof WebViewFeature) {
            // A web feature goes straight to the activity's content, not through the content
            // switcher.
            getBaseActivity().switchContent(WebViewFeatureFragment.create((WebViewFeature) feature));
            return;
        }
        SwitcherParams<?> params = NavigationParams.fromObjectItem(feature);
        if (params != null) {
            contentSwitcher().switchContent(params);
        }
    }

    @Override
    public void onShowBrowser(String url) {
        IntentUtils.openBrowser(getContext(), url);
    }

    @Override
    public void onEventsReceived(List<Event> events) {
        // Events never trigger the default feature, which is looked up only among features.
        adapter.setSectionData(NavigationSection.HAPPENING_NOW, events);
    }

    /**
     * The event opens in a launcher activity of its own stage, and becomes a launcher shortcut that opens it the same
     * way (made off the main thread, which its icon's download may not block).
     */
    @Override
    public void onShowEvent(Event event, String appId) {
        closeMenu();
        // The application context outlives the fragment, so the background work does not hold on
        // to its activity.
        Context context = getContext().getApplicationContext();
        Completable.fromAction(() -> DynamicShortcutManagerCompat.addDynamicShortcut(context,
                ShortcutUtils.createEventShortcut(context, appId, event)))
                .subscribeOn(Schedulers.io()).subscribe(() -> { }, e -> Timber.w(e, "Event shortcut not added"));
        // The activity starts right after the shortcut work is scheduled, without waiting for it
        // to finish.
        Intent intent = new Intent(getContext(), MainActivity.class);
        // The app id and the event id go into the intent so the new MainActivity can open that
        // event's stage.
        BaseAppActivity.putArgs(intent, appId, event.id());
        startActivity(intent);
    }

    /**
     * The list follows the events provider, which drops the event checked out of.
     */
    @Override
    public void onEventCheckout() {
    }
}
