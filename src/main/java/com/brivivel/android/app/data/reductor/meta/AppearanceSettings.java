/*
 * Keeps the colours and appearance configuration in the store, feeds them from configuration
 * actions and persists them between runs. Two epics unwrap APP_CONFIG_UPDATED or
 * APP_CONFIG_RESTORE actions from META_ACTION_DISPATCH_TO_APPSTAGE. They derive Colors from an
 * AppConfigDetails appearance and emit SET_COLORS_AND_APPEARANCE. The reducer applies that action
 * and can rehydrate from a Cache saved under APP_APPEARANCE. The caching epic writes the state
 * back to that key whenever it settles on a new value. The hasData flag separates real data from
 * the built-in defaults, so the default state is never cached.
 */
package com.brivivel.android.app.data.reductor.meta;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.model.config.AppConfigDetails;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.config.Appearance;
import com.brivivel.android.app.model.config.ConfigDetails;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.persistance.StorageKeys;
import com.brivivel.android.app.utils.ColorUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;
import com.yheriatovych.reductor.Actions;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Compound app appearance data
 */
public interface AppearanceSettings {

    @AutoValue
    abstract class State {

        public abstract Colors colors();
        /**
         * Null in the empty state; set together with hasData by setColors and rehydrate.
         */
        @Nullable
        public abstract Appearance appearance();

        public abstract boolean hasData();

        public static State empty() {
            return builder()
                    .colors(Colors.empty())
                    .hasData(false)
                    .build();
        }

        public static Builder builder() {
            return new AutoValue_AppearanceSettings_State.Builder();
        }

        public abstract Builder toBuilder();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract State build();

            public abstract Builder colors(Colors colors);

            public abstract Builder appearance(Appearance appearance);

            public abstract Builder hasData(boolean hasData);
        }
    }

    @AutoValue
    abstract class Colors {
        @JsonProperty("background")
        public abstract int background();
        @JsonProperty("foreground")
        public abstract int foreground();

        /**
         * text and subtitle are not written to JSON; create recomputes them from foreground, so a
         * cached Colors read back through the JsonCreator gets the same derived values.
         */
        @JsonIgnore
        public abstract int text();
        @JsonIgnore
        public abstract int subtitle();

        @JsonCreator
        public static Colors create(@JsonProperty("background") int backgroundColor,
                                    @JsonProperty("foreground") int foregroundColor) {

            // text is the foreground colour itself, and subtitle is the result of
            // ColorUtils.dimmedColor on foreground with factor 0.2f.
            return new AutoValue_AppearanceSettings_Colors(backgroundColor,
                    foregroundColor, foregroundColor, ColorUtils.dimmedColor(foregroundColor, 0.2f));
        }

        public static Colors empty() {
            // Default palette used before any configuration or cache: a white background and a
            // fixed hex foreground colour, from which text and subtitle are derived as in create.
            return create(Color.WHITE, Color.parseColor("#258FED"));
        }

    }

    @AutoValue
    abstract class Cache {
        @JsonProperty("colors")
        public abstract Colors colors();
        @JsonProperty("appearance")
        public abstract Appearance appearance();

        @JsonCreator
        public static Cache create(@JsonProperty("colors") Colors colors,
                                   @JsonProperty("appearance") Appearance appearance) {
            return new AutoValue_AppearanceSettings_Cache(colors, appearance);
        }
    }

    class AppearanceEpics {

        /**
         * Created once per AppearanceEpics instance and shared by the two config epics.
         */
        AppearanceActions appearanceActions = Actions.from(AppearanceActions.class);

        GlobalAppEpic updateAppearance(Context context) {
            return (state, store) -> state.filter(ofType("META_ACTION_DISPATCH_TO_APPSTAGE"))
                    .flatMap(action -> {
                        // the wrapped action sits at index 2 of the dispatch meta action
                        Action wrapped = action.a(2);
                        if ("APP_CONFIG_UPDATED".equals(wrapped.a)) {
                            AppStageConfig config = wrapped.a(0);
                            ConfigDetails details = config.data();
                            // Only app-level config details are turned into colours here; any
                            // other ConfigDetails type, like any other wrapped action, produces no
                            // action.
                            if (details instanceof AppConfigDetails) {
                                Appearance appearance = details.appearance();
                                AppearanceSettings.Colors colors = AppearanceSettings.Colors.create(
                                        Utils.getBackgroundColor(context, appearance),
                                        Utils.getForegroundColor(appearance));
                                Timber.d("Appearance update %s", appearance);
                                return Observable.just(appearanceActions.setColors(colors, appearance));
                            }
                        }
                        return Observable.empty();
                    });
        }

        GlobalAppEpic restoreFromCacheAppearance(Context context) {
            return (state, store) -> state.filter(ofType("META_ACTION_DISPATCH_TO_APPSTAGE"))
                    .flatMap(action -> {
                        Action wrapped = action.a(2);
                        // Same derivation as updateAppearance, triggered by APP_CONFIG_RESTORE
                        // instead of APP_CONFIG_UPDATED; the two must stay in step so both paths
                        // yield the same colours for the same appearance.
                        if ("APP_CONFIG_RESTORE".equals(wrapped.a)) {
                            AppStageConfig config = wrapped.a(0);
                            ConfigDetails details = config.data();
                            if (details instanceof AppConfigDetails) {
                                Appearance appearance = details.appearance();
                                AppearanceSettings.Colors colors = AppearanceSettings.Colors.create(
                                        Utils.getBackgroundColor(context, appearance),
                                        Utils.getForegroundColor(appearance));
                                Timber.d("Appearance restored %s", appearance);
                                return Observable.just(appearanceActions.setColors(colors, appearance));
                            }
                        }
                        return Observable.empty();
                    });
        }

        GlobalAppEpic cacheAppearance(@ForApplication Persister persister) {
            // Watches whole store states rather than actions: debounce on the main thread passes
            // only a state followed by 200 ms of quiet, so a burst of dispatches leads to one
            // save.
            return (state, store) -> RxUtils.asObservable(store)
                    .debounce(200L, TimeUnit.MILLISECONDS, rx.android.schedulers.AndroidSchedulers.mainThread())
                    .map(wholeState -> wholeState.appearanceSettings())
                    .filter(AppearanceSettings.State::hasData)
                    .distinctUntilChanged()
                    .switchMap(newState -> {
                        AppearanceSettings.Cache cache = AppearanceSettings.Cache.create(newState.colors(), newState.appearance());
                        Timber.d("Appearance save %s", newState.appearance());
                        // The write runs on the io scheduler, and onErrorComplete drops a failed
                        // save so the epic keeps running. The resulting observable emits no
                        // actions, and switchMap unsubscribes from a previous save when a newer
                        // state arrives.
                        return Completable.fromAction(() -> persister.save(StorageKeys.APP_APPEARANCE, cache))
                                .subscribeOn(Schedulers.io())
                                .onErrorComplete()
                                .toObservable();
                    });
        }

    }

    abstract class AppearanceReducer implements Reducer<AppearanceSettings.State> {

        State initial() {
            return State.empty();
        }

        AppearanceSettings.State rehydrate(AppearanceSettings.State state, Persister persister) {
            // Returns the state unchanged when nothing is cached; otherwise the cached colours and
            // appearance replace the current ones and hasData becomes true.
            AppearanceSettings.Cache cache = persister.load(StorageKeys.APP_APPEARANCE);
            if (cache != null) {
                return state.toBuilder()
                        .colors(cache.colors())
                        .appearance(cache.appearance())
                        .hasData(true)
                        .build();
            }
            return state;
        }

        AppearanceSettings.State setColors(AppearanceSettings.State state,
                                           Colors colors,
                                           Appearance appearance) {
            // Replaces both values together and sets hasData, which lets cacheAppearance persist
            // the result.
            return state.toBuilder()
                    .colors(colors)
                    .appearance(appearance)
                    .hasData(true)
                    .build();
        }

        public static AppearanceSettings.AppearanceReducer create() {
            return new AppearanceReducerImpl();
        }

    }

    @com.yheriatovych.reductor.annotations.ActionCreator
    interface AppearanceActions {

        String SET_COLORS_AND_APPEARANCE = "SET_COLORS_AND_APPEARANCE";

        @com.yheriatovych.reductor.annotations.ActionCreator.Action(value = SET_COLORS_AND_APPEARANCE)
        Action setColors(Colors colors, Appearance appearance);
    }

}
