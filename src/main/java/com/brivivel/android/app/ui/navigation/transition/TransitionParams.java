package com.brivivel.android.app.ui.navigation.transition;

/**
 * How a screen comes in: as an activity of its own (ActivityTransitionParams) or as a fragment in
 * the current activity with transitions (FragmentTransitionParams).
 */
public abstract class TransitionParams {

    public static ActivityTransitionParams.Builder slideUpActivity() {
        return new ActivityTransitionParams.Builder();
    }

    public static FragmentTransitionParams.Builder buildFragmentTransition() {
        return new FragmentTransitionParams.Builder();
    }
}
