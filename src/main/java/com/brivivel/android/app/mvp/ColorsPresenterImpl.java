/*
 * Feeds the attached view the app's appearance colours from a reductor Cursor.
 */
package com.brivivel.android.app.mvp;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Hands the view the current colours on attach, then each change of them.
 */
public class ColorsPresenterImpl extends BasePresenter<ColorsPresenter.View> implements ColorsPresenter {

    private final Cursor<AppearanceSettings.Colors> colorsCursor;

    ColorsPresenterImpl(Cursor<AppearanceSettings.Colors> colorsCursor) {
        this.colorsCursor = colorsCursor;
    }

    @Override
    protected void bindSubscriptions(View view, CompositeSubscription subscriptions) {
        // distinctUntilChanged drops repeats of equal colours, and observeOn moves delivery to the
        // main thread before setColors touches the view. The subscription joins the set that
        // detachView unsubscribes.
        subscriptions.add(RxUtils.asObservable(colorsCursor)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setColors));
    }
}
