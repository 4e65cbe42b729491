package com.brivivel.android.app.mvp;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * A presenter that holds its view between attachView and detachView. Each attach hands the view
 * and a fresh subscription set to bindSubscriptions; detach releases that set.
 */
public abstract class BasePresenter<V> {

    private V view;
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
        subscriptions = new CompositeSubscription();
        bindSubscriptions(view, subscriptions);
    }

    public void detachView() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        view = null;
    }

    /**
     * Runs the action on the view while one is attached; does nothing otherwise.
     */
    protected void withView(Action1<V> action) {
        if (view != null) {
            action.call(view);
        }
    }

    protected abstract void bindSubscriptions(V view, CompositeSubscription subscriptions);
}
