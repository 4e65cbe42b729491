package com.brivivel.android.app.utils.helpers;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.reductor.meta.GlobalAppActions;
import com.brivivel.android.app.persistance.Persister;
import com.yheriatovych.reductor.Actions;
import com.yheriatovych.reductor.Dispatcher;

import javax.inject.Inject;

import rx.Completable;

/**
 * Signs the user out of the app: the store forgets the user's data, in memory and saved.
 */
public class LogoutHelper {

    @Inject
    @ForApplication
    Dispatcher dispatcher;

    @Inject
    Persister persister;

    public LogoutHelper(AppStageComponent component) {
        component.inject(this);
    }

    public Completable logout() {
        return Completable.fromAction(() -> dispatcher.dispatch(Actions.from(GlobalAppActions.class).clear(persister)));
    }
}
