/*
 * Drives the navigation menu header from the user's profile. It tells the view whether the user
 * counts as registered, loads the user's attendee record in the background, and picks the screen
 * that the user icon, notification button and message button open. bindSubscriptions subscribes to
 * profile updates and then asks for a reload. Each profile that is present and not unverified
 * starts an attendee load, and the result is cached in userAttendee. onUserIconClick later reads
 * that cache together with the current profile, so what the icon opens depends on whether the
 * attendee load has finished.
 */
package com.brivivel.android.app.mvp.navigation;

import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.ProfileUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class MenuHeaderPresenterImpl extends BasePresenter<MenuHeaderPresenter.View> implements MenuHeaderPresenter {

    private final UserProfileProvider userProfileProvider;
    private final UserAttendeeProvider userAttendeeProvider;
    private final FlowUtils flowUtils;
    private final AppMetadataHelper appMetadataHelper;

    /**
     * Recreated on every bind and added to that bind's composite, so a pending attendee load is
     * cancelled along with the profile subscription.
     */
    private SerialSubscription innerSubscription;
    private final String eventId;
    /**
     * Last attendee delivered by loadUserAttendee. It stays null until the first load completes,
     * and while it is null resolveUserFragment falls back to app settings.
     */
    private Attendee userAttendee;

    /*package*/ MenuHeaderPresenterImpl(@EventId String eventId,
                                        UserProfileProvider userProfileProvider,
                                        UserAttendeeProvider userAttendeeProvider,
                                        FlowUtils flowUtils, AppMetadataHelper appMetadataHelper) {
        this.eventId = eventId;
        this.userProfileProvider = userProfileProvider;
        this.userAttendeeProvider = userAttendeeProvider;
        this.flowUtils = flowUtils;
        this.appMetadataHelper = appMetadataHelper;
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription compositeSubscription) {
        innerSubscription = new SerialSubscription();

        compositeSubscription.add(innerSubscription);

        compositeSubscription.add(userProfileProvider.profileUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileReceived)
        );

        // The reload is requested only after the subscription exists, so any update it produces
        // reaches onProfileReceived.
        userProfileProvider.reload();
    }

    private void onProfileReceived(Profile profile) {
        // A null profile and an unverified email both count as unregistered; every other
        // verification state counts as registered.
        if (profile == null || profile.verified() == ProfileUtils.EmailVerified.unverified) {
            withView(View::onUserUnregistered);
        }
        else {
            withView(view -> view.onUserRegistered(profile, isInEvent()));

            loadUserAttendee();
        }
    }

    private void loadUserAttendee() {
        // Setting a SerialSubscription unsubscribes the previous load. When two profiles arrive
        // quickly, only the attendee request for the later one can assign userAttendee.
        innerSubscription.set(userAttendeeProvider.nonNullAttendeeSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> userAttendee = it)
        );
    }

    private boolean isInEvent() {
        // True when isSingle() holds or an event id was injected. With isSingle() false, a
        // non-null eventId gives true and a null one gives false.
        return appMetadataHelper.isSingle()  || eventId != null;
    }

    @Override
    public void onUserIconClick() {
        // The target is resolved at click time, so it reflects the profile and attendee known at
        // that moment rather than at bind time.
        withView(view -> view.onShowFragment(resolveUserFragment()));
    }

    /**
     * A missing or incomplete profile leads to the login step that the profile needs now.
     * A complete profile opens the user's attendee page, but only inside an event and only once
     * the attendee is loaded. Otherwise it opens app settings.
     */
    private SwitcherParams<?> resolveUserFragment() {
        if (userProfileProvider.profile() == null || !userProfileProvider.profile().isComplete()) {
            return FlowUtils.resolveLoginAction(flowUtils.userProfileLoginAction());
        }

        if (isInEvent() && userAttendee != null) {
            return SwitcherParams.create(ContentTypes.ATTENDEE, AttendeeParams.create(userAttendee));
        }
        else {
            return SwitcherParams.create(ContentTypes.APP_SETTINGS, Empty.create());
        }
    }

    @Override
    public void onNotificationButtonClick() {
        withView(view -> view.onShowFragment(SwitcherParams.create(
                ContentTypes.NOTIFICATIONS, Empty.create()
        )));
    }

    @Override
    public void onMessageButtonClick() {
        withView(view -> view.onShowFragment(SwitcherParams.create(
                ContentTypes.CONVERSATIONS, Empty.create()
        )));
    }


}
