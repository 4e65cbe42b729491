/*
 * Holds navigation state: the selected feature id and two menu item visibility flags. The reducer
 * applies SELECTED and visibility actions to that state. The cacheSelection epic persists each
 * selected id, and rehydrate restores it at start-up. The visibility flags are not persisted;
 * after rehydrate they keep the initial false values.
 */
package com.brivivel.android.app.data.reductor;

import android.support.annotation.Nullable;

import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Actions;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public interface AppNavigation {

    NavigationActions actions = Actions.from(NavigationActions.class);

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface NavigationActions {

        String SELECTED = "APP_NAVIGATION_ITEM_SELECTED";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = SELECTED)
        Action updatedSelection(String featureId);

        String UPDATED_ITEMS_VISIBILITY = "APP_NAVIGATION_ITEMS_VISIBILITY_UPDATED";
        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = UPDATED_ITEMS_VISIBILITY)
        Action updatedItemsVisibility(boolean showEventCode, boolean showContactSync);
    }


    @AutoValue
    abstract class State {

        @Nullable
        public abstract String selectedFeatureId();

        public abstract boolean showEventCode();

        public abstract boolean showContactScan();


        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder selectedFeatureId(String selectedFeatureId);

            public abstract Builder showEventCode(boolean showEventCode);

            public abstract Builder showContactScan(boolean showContactScan);

            public abstract State build();
        }

        static Builder builder() {
            return new AutoValue_AppNavigation_State.Builder();
        }

        public abstract Builder toBuilder();
    }


    abstract class NavigationReducer implements Reducer<State> {

        static NavigationReducer create() {
            return new NavigationReducerImpl();
        }

        /**
         * No selection and both items hidden until actions or rehydrate say otherwise.
         */
        State initialState() {
            return State.builder()
                    .selectedFeatureId(null)
                    .showEventCode(false)
                    .showContactScan(false)
                    .build();
        }

        /**
         * Restores only the selection. A null from the persister means none was saved, and base is
         * returned unchanged.
         */
        State rehydrate(State base, Persister persister) {
            String cached = persister.load(StorageKeys.SELECTED_NAVIGATION_ITEM);
            if (cached != null) {
                return base.toBuilder()
                        .selectedFeatureId(cached)
                        .build();
            } else {
                return base;
            }
        }

        State updatedSelection(State base, String featureId) {
            return base.toBuilder()
                    .selectedFeatureId(featureId)
                    .build();
        }

        /**
         * Both flags are replaced together on every visibility update.
         */
        State updatedItemsVisibility(State base, boolean showEventCode, boolean showContactSync) {
            return base.toBuilder()
                    .showEventCode(showEventCode)
                    .showContactScan(showContactSync)
                    .build();
        }
    }

    class EpicsModule {
        /**
         * Delaying on the io scheduler moves the save off the thread that dispatched the action.
         * doOnNext writes the id. switchMap to an empty Observable means the epic emits no actions
         * back into the store.
         */
        AppStageEpic cacheSelection(Persister persister) {
            return (actions, state) -> actions
                    .filter(ofType(NavigationActions.SELECTED))
                    .delay(5, TimeUnit.MILLISECONDS, Schedulers.io())
                    .doOnNext(action -> {
                        String id = action.a(0);
                        persister.save(StorageKeys.SELECTED_NAVIGATION_ITEM, id);
                        Timber.d("Selected navigation item cached: %s", id);
                    })
                    .switchMap(action -> Observable.empty())
                    ;
        }
    }
}
