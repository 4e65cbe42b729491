/*
 * Decides how a navigation request is shown. The fragment named by the type is built with its
 * params parcelled into its arguments. It is then either placed in the current activity or wrapped
 * in a ModalEventActivity, which is started plainly or for a result. A fragment transition is
 * checked first. Otherwise a request code, a modal-mode fragment outside a modal activity, or an
 * activity transition each leads to the modal activity.
 */
package com.brivivel.android.app.ui.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams;
import com.brivivel.android.app.ui.navigation.transition.FragmentTransitionParams;
import com.brivivel.android.app.ui.navigation.transition.TransitionParams;

/**
 * Shows the screen of a ContentTypes value with its params: in the content area of the current
 * activity, or in a ModalEventActivity when it asks for a result, slides up as an activity of its
 * own, or starts in modal mode outside a modal activity. A result comes back to the caller's
 * onActivityResult. A type without a screen in this source set shows nothing.
 */
public class ContentSwitcherCompat {

    public static final String ARG_PARAMS = "ContentSwitcherCompat.PARAMS";

    private final BaseAppActivity activity;
    /**
     * Null when built from an activity; when set, a result goes to this fragment instead of the
     * activity.
     */
    private final Fragment caller;

    public ContentSwitcherCompat(BaseAppActivity activity) {
        this.activity = activity;
        this.caller = null;
    }

    public ContentSwitcherCompat(Fragment caller) {
        // The fragment must be attached to a BaseAppActivity, or requireActivity or the cast
        // throws.
        this.activity = (BaseAppActivity) caller.requireActivity();
        this.caller = caller;
    }

    public static Fragment asFragment(ContentParams params, Class<? extends Fragment> fragmentClass) {
        return asFragment(params, fragmentClass.getClassLoader(), fragmentClass.getName());
    }

    private static Fragment asFragment(ContentParams params, ClassLoader classLoader, String className) {
        // FragmentFactory builds the fragment by class name through its no-argument constructor.
        Fragment fragment = new FragmentFactory().instantiate(classLoader, className);
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_PARAMS, params);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void switchContent(ContentTypes type, ContentParams params) {
        switchContent(SwitcherParams.create(type, params));
    }

    public void switchContentForResult(ContentTypes type, ContentParams params, int requestCode) {
        switchContent(SwitcherParams.create(type, params, null, requestCode));
    }

    public void switchContent(SwitcherParams<?> params) {
        // A type without a fragment, such as SIGN_UP, is ignored.
        if (params.type().fragmentClassName() == null) {
            return;
        }
        Fragment fragment = asFragment(params.params(), activity.getClassLoader(), params.type().fragmentClassName());
        TransitionParams transition = params.transition();
        // A fragment transition keeps the screen in this activity even when a request code is set,
        // so no result comes back.
        if (transition instanceof FragmentTransitionParams) {
            activity.switchContent(fragment, (FragmentTransitionParams) transition);
            return;
        }
        boolean forResult = params.requestCode() != SwitcherParams.NO_REQUEST;
        // Inside a ModalEventActivity, a modal-mode fragment is shown in place instead of opening
        // another modal activity.
        boolean modal = !(activity instanceof ModalEventActivity)
                && fragment instanceof BaseAppFragment && ((BaseAppFragment) fragment).startInModalMode();
        if (!forResult && !modal && !(transition instanceof ActivityTransitionParams)) {
            activity.switchContent(fragment);
            return;
        }
        String eventId = activity.getEventId();
        Bundle options = null;
        // The transition's event id, when set, replaces the activity's, and the screen slides up.
        if (transition instanceof ActivityTransitionParams) {
            if (((ActivityTransitionParams) transition).eventId() != null) {
                eventId = ((ActivityTransitionParams) transition).eventId();
            }
            options = ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_up, 0).toBundle();
        }
        Intent intent = ModalEventActivity.intent(activity, activity.getAppId(), eventId, fragment);
        if (!forResult) {
            activity.startActivity(intent, options);
        } else if (caller != null) {
            caller.startActivityForResult(intent, params.requestCode(), options);
        } else {
            activity.startActivityForResult(intent, params.requestCode(), options);
        }
    }
}
