/*
 * An immutable value describing one navigation request, read by
 * ContentSwitcherCompat.switchContent. The type picks the fragment and the params go into its
 * arguments. The transition chooses between showing in place and opening an activity, and the
 * request code asks for a result.
 */
package com.brivivel.android.app.ui.navigation;

import com.brivivel.android.app.ui.navigation.transition.TransitionParams;

/**
 * What the content switches to: the screen's type, its params, how it comes in (none, a
 * fragment transition or an activity of its own) and, for a result, the request code.
 */
public final class SwitcherParams<P extends ContentParams> {

    /**
     * Means no result is wanted; ContentSwitcherCompat compares requestCode with it, so a real
     * request code must not be -1.
     */
    public static final int NO_REQUEST = -1;

    private final ContentTypes type;
    private final P params;
    private final TransitionParams transition;
    /**
     * NO_REQUEST unless it is passed to the four-argument create.
     */
    private final int requestCode;

    private SwitcherParams(ContentTypes type, P params, TransitionParams transition, int requestCode) {
        this.type = type;
        this.params = params;
        this.transition = transition;
        this.requestCode = requestCode;
    }

    /**
     * No transition and no result: the screen is shown in the current activity unless the fragment
     * starts in modal mode.
     */
    public static <P extends ContentParams> SwitcherParams<P> create(ContentTypes type, P params) {
        return new SwitcherParams<>(type, params, null, NO_REQUEST);
    }

    public static <P extends ContentParams> SwitcherParams<P> create(ContentTypes type, P params,
                                                                     TransitionParams transition) {
        return new SwitcherParams<>(type, params, transition, NO_REQUEST);
    }

    /**
     * A null transition with a request code still opens a ModalEventActivity to get the result.
     */
    public static <P extends ContentParams> SwitcherParams<P> create(ContentTypes type, P params,
                                                                     TransitionParams transition,
                                                                     int requestCode) {
        return new SwitcherParams<>(type, params, transition, requestCode);
    }

    public ContentTypes type() {
        return type;
    }

    public P params() {
        return params;
    }

    public TransitionParams transition() {
        return transition;
    }

    public int requestCode() {
        return requestCode;
    }
}
