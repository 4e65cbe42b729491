/*
 * Shared building blocks for paginated loading in a reductor store. The State and Builder
 * interfaces expose a loading flag and a reloading flag, and PaginatedDataReducer flips those
 * flags on a state's builder. ProtoEpic listens for a reload action type and a load-more action
 * type and runs the subclass's fetch for each against the current state. It turns the fetch result
 * into a dataLoaded action, or a failure into a dataLoadingFailed action.
 */
package com.brivivel.android.app.data.reductor;

import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Cursor;
import static com.yheriatovych.reductor.observable.Epics.ofType;

import rx.Observable;
import rx.Single;

public interface PaginatedData {

    abstract class PaginatedDataReducer<B extends State.Builder, S extends State> {

        /**
         * The cast to B is unchecked and holds only when the state's toBuilder returns a B. The
         * returned builder is not built, so callers can chain more setters before building.
         */
        B reload(S state) {
            return (B) state.toBuilder()
                    .isReloading(true);
        }

        B loadMore(S state) {
            return (B) state.toBuilder()
                    .isLoading(true);
        }

        /**
         * Clears both flags, so this one step ends either a reload or a load-more.
         */
        B loaded(S state) {
            return (B) state.toBuilder()
                    .isLoading(false)
                    .isReloading(false);
        }
    }

    interface State {

        interface Builder {

            Builder isReloading(boolean isReloading);

            Builder isLoading(boolean isLoading);
        }

        Builder toBuilder();

        boolean isLoading();

        boolean isReloading();
    }

    interface PaginatedDataAction<ResonseData> {

        Action reload();

        Action dataLoaded(ResonseData responseData);

        Action dataLoadingFailed(Throwable t);

        Action loadMore();
    }

    abstract class ProtoEpic<ResponseData, State> {

        private final PaginatedDataAction actions;

        private final String reloadAction;
        private final String loadMoreAction;

        protected ProtoEpic(PaginatedDataAction actions, String reloadAction, String loadMoreAction) {
            this.actions = actions;
            this.reloadAction = reloadAction;
            this.loadMoreAction = loadMoreAction;
        }

        Observable<Object> reloadEpic(Observable<Action> actionStream,
                                      Cursor<State> paginatedDataStateCursor) {
            // switchMap drops an in-flight reload when a newer reload action arrives, so only the
            // latest result is dispatched. The state is read when the action arrives, not when the
            // epic is set up. A failure is turned into a dataLoadingFailed action, so the stream
            // keeps running.
            return actionStream.filter(ofType(reloadAction))
                    .switchMap(action -> reload(paginatedDataStateCursor.getState())
                            .map(o -> actions.dataLoaded(o))
                            .onErrorReturn(t -> actions.dataLoadingFailed(t))
                            .toObservable()
                    );
        }

        Observable<Object> loadMoreEpic(Observable<Action> actionStream,
                                        Cursor<State> paginatedDataStateCursor) {
            // Runs as its own stream, so a load-more and a reload do not cancel each other. Only a
            // newer load-more replaces an in-flight one.
            return actionStream.filter(ofType(loadMoreAction))
                    .switchMap(action -> loadMore(paginatedDataStateCursor.getState())
                            .map(o -> actions.dataLoaded(o))
                            .onErrorReturn(t -> actions.dataLoadingFailed(t))
                            .toObservable()
                    );
        }

        /**
         * Subclasses supply the actual fetch for a full reload and for the next page.
         */
        abstract Single<ResponseData> reload(State state);

        abstract Single<ResponseData> loadMore(State state);
    }

}
