/*
 * Decides which sign-up step the current user still needs, from their profile, and gates actions
 * on it. loginAction runs a fixed order of checks (missing profile, unverified email, empty social
 * entry, incomplete profile), and only a profile that passes all of them maps to EditProfile, the
 * one value loginComplete treats as done. loginedAction combines the first attendee and profile
 * emissions and runs the caller's action when the user is complete and not banned. Otherwise it
 * shows a banned dialog or a dialog leading to the screen that resolveLoginAction picks. isSingle
 * only selects between the two completion steps.
 */
package com.brivivel.android.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.ui.navigation.transition.TransitionParams;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.functions.Action0;

public class FlowUtils {

    /**
     * EditProfile means nothing is required; every other value names a step the user must still
     * take.
     */
    public enum LoginAction {
        Signup,
        AddEmail,
        VerifyEmail,
        ComleteProfileSingleEvent,
        ComleteProfileMultiEvent,
        EditProfile
    }

    /**
     * Injected flag read only to pick the single- or multi-event completion step.
     */
    private final boolean isSingle;
    private final UserAttendeeProvider userAttendeeProvider;
    private final UserProfileProvider userProfileProvider;

    public FlowUtils(@IsSingle boolean isSingle,
                     UserAttendeeProvider userAttendeeProvider,
                     UserProfileProvider userProfileProvider) {
        this.isSingle = isSingle;
        this.userAttendeeProvider = userAttendeeProvider;
        this.userProfileProvider = userProfileProvider;
    }

    /**
     * @param action Action to execute if profile is complete and user is not baned
     *               IMPORTANT Will show dialogs if action isn't executed
     */
    public Subscription loginedAction(final Action0 action, final BaseAppActivity activity) {
        // zip pairs the first attendee with the first profile emission and first() keeps that
        // pair, so the check runs once per call and completes. Results are observed on the main
        // thread because the branches show dialogs.
        return Observable.zip(userAttendeeProvider.attendeeObservable(),
                userProfileProvider.profileUpdates(),
                Pair::create)
                .first()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(attendeeProfileState -> {
                    Attendee attendee = (Attendee) attendeeProfileState.first;
                    boolean baned = attendeeBaned(attendee);
                    LoginAction loginAction = loginAction((Profile) attendeeProfileState.second);

                    // Ban is checked before profile state. Example: attendee null counts as not
                    // banned, and with a complete profile the else branch runs, so
                    // resolveLoginAction(EditProfile) opens normal profile editing.
                    if (!baned && loginComplete(loginAction) && attendee != null) {
                        action.call();
                    } else if (baned) {
                        showBannedDialog(activity);
                    } else {
                        showCreateProfileFragment(resolveLoginAction(loginAction), activity);
                    }
                }, e -> Utils.userError(activity, e, "Error", "login flow error"));
    }


    public static boolean loginComplete(LoginAction loginAction) {
        return LoginAction.EditProfile == loginAction;
    }

    public Single<Boolean> loginedState() {
        // Emits true only when the current profile maps to EditProfile.
        return loginActionRequired().map(FlowUtils::loginComplete);
    }

    public static void showCreateProfileFragment(final SwitcherParams<?> params, final BaseAppActivity baseAppActivity) {
        new androidx.appcompat.app.AlertDialog.Builder(baseAppActivity)
                .setTitle(R.string.sign_up)
                .setMessage(R.string.create_profile_info_message)
                .setPositiveButton(R.string.continue_verb, (dialog, paramInt) -> {
                    // Continue navigates through the activity's content switcher to the given
                    // params; cancel only dismisses.
                    baseAppActivity.contentSwitcher().switchContent(params);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    public static void showBannedDialog(Context context) {
        // A single OK button dismisses the dialog; no navigation follows.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(R.string.profile_restricted)
                .setMessage(R.string.profile_restricted_info_message)
                .setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public Single<LoginAction> loginActionRequired() {
        // fromCallable defers reading the profile provider until subscription, and each
        // subscription reads it again.
        return Single.fromCallable(() -> userProfileLoginAction());
    }

    public boolean isUserAttendeeBaned() {
        // A null attendee from the provider counts as not banned.
        Attendee attendee = userAttendeeProvider.attendee();
        return attendeeBaned(attendee);
    }

    private boolean attendeeBaned(Attendee attendee) {
        return attendee != null && attendee.isBanned();
    }

    public LoginAction userProfileLoginAction() {
        return loginAction(userProfileProvider.profile());
    }

    public LoginAction loginAction(Profile userProfile) {
        LoginAction loginAction = LoginAction.EditProfile;
        // The first matching check wins; e.g. an unverified profile that is also incomplete yields
        // VerifyEmail, not a completion step.
        if (userProfile == null) {
            loginAction = LoginAction.Signup;
        } else if (userProfile.verified() == ProfileUtils.EmailVerified.unverified) {
            loginAction = LoginAction.VerifyEmail;
        } else if (TextUtils.isEmpty((CharSequence) userProfile.social().get("brivivel"))) {
            loginAction = LoginAction.AddEmail;
        } else if (!userProfile.isComplete()) {
            // Only profiles that passed the earlier checks reach this; isSingle picks the
            // completion variant.
            loginAction = isSingle ? LoginAction.ComleteProfileSingleEvent : LoginAction.ComleteProfileMultiEvent;
        }
        return loginAction;
    }

    public static SwitcherParams<?> resolveLoginAction(LoginAction loginAction) {
        switch (loginAction) {
            case AddEmail:
                return SwitcherParams.create(ContentTypes.ADD_EMAIL, Empty.create());
            // VerifyEmail and Signup share the sign-up screen with a slide-up transition; the two
            // completion steps open editing in completion mode, and EditProfile falls to default
            // for normal editing.
            case VerifyEmail:
            case Signup:
                return SwitcherParams.create(
                        ContentTypes.SIGN_UP,
                        SignUpParams.create(),
                        TransitionParams.slideUpActivity().build());

            case ComleteProfileSingleEvent:
            case ComleteProfileMultiEvent:
                return SwitcherParams.create(ContentTypes.EDIT_PROFILE,
                        EditProfileParams.complete());
            default:
                return SwitcherParams.create(ContentTypes.EDIT_PROFILE,
                        EditProfileParams.edit());
        }
    }

}
