/*
 * Streams identifiable items from a cursor-paged source and keeps a sorted list of them current.
 * One chunk is fetched through the cursor function and its items are emitted. The next chunk is
 * then requested with the cursor it returns, until a chunk carries cursor "0". getStream emits the
 * first items, then loads each range requested through updateFromTo with applyAction and merges it
 * by id into the previous list.
 */
package com.brivivel.android.app.providers;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.data.Streamable;
import com.brivivel.android.app.utils.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subjects.ReplaySubject;

public final class ItemStreamer<I extends Identifiable, T extends Streamable<I>> {

    public static final int DEFAULT_ITEMS_SIZE = 20;

    /**
     * Takes a cursor, null for the first chunk, and returns a Single holding one chunk of items
     * and the cursor of the next.
     */
    public interface CursorSingleFunc<I extends Identifiable, T extends Streamable<I>>
                extends Func1<String, Single<T>> {
    }

    /**
     * A ReplaySubject keeps every action ever posted, so each new getStream subscriber replays all
     * past requests in order.
     */
    private final ReplaySubject<LoadAction> actionsQueue = ReplaySubject.create();
    private final CursorSingleFunc<I, T> mCursorFunc;

    protected ItemStreamer(final CursorSingleFunc<I, T> cursorFunc) {
        this.mCursorFunc = cursorFunc;
    }

    /**
     * scan builds each action's cached list from the previous one, so later actions merge into
     * earlier results without refetching. scan also emits its seed, the cached first list, before
     * any action.
     */
    public Observable<List<I>> getStream(int limit) {
        final Observable<List<I>> initialItems = loadAll()
                .take(limit)
                .toList()
                .cache();

        return initialItems.concatWith(Observable.concat(
                actionsQueue.scan(initialItems, (initial, action) ->
                        initial.switchMap((initialList) -> applyAction(initialList, action, null))
                                .cache())));
    }

    /**
     * Sends update action. After calling this method
     * clients of getStream() method will receive new list of entities
     * within specified range.
     *
     * NOTE:
     * 1) If fromId is null than from start of list
     * 2) If toId is null than to the end of list
     *
     * 3) If fromId and toId are not null than limit is ignored
     * and at most DEFAULT_ITEMS_SIZE items from fromId to toId will be returned
     *
     * 4) If toId is null and fromId is not null than limit will be used to return
     * Nth elements after fromId.
     *
     * 5) If fromId is null and toId is not null limit will be used to return
     * Nth elements before toId.
     */
    public void updateFromTo(final String fromId, final String toId, final int limit) {
        actionsQueue.onNext(new LoadAction(fromId, toId, limit));
    }

    public Observable<I> loadAll() {
        return unwrapStreamables(loadFrom(null));
    }

    private Observable<T> loadFrom(final String fromId) {
        return Observable.create((Observable.OnSubscribe<T>) subscriber -> {
            subscribeToNestedChunks(fromId, subscriber);
        });
    }

    private void subscribeToNestedChunks(final String fromId,
                                         final Subscriber<? super T> consumer) {
        // Each chunk request joins the consumer's subscription, so unsubscribing cancels the
        // pending request, and the check below drops a late reply. The next chunk is requested
        // only after the current one succeeds.
        consumer.add(loadCursor(fromId)
                .subscribe(streamable -> {
                    if (consumer.isUnsubscribed()) return;
                    if (streamable == null) {
                        consumer.onError(
                                new IllegalArgumentException("Streamable response is null"));
                        return;
                    }

                    consumer.onNext(streamable);
                    final String newCursor = streamable.getCursor();

                    // cursor "0" marks the last chunk
                    if ("0".equals(newCursor)) {
                        consumer.onCompleted();
                        return;
                    }

                    subscribeToNestedChunks(newCursor, consumer);
                }, e -> consumer.onError(e)));
    }

    /**
     * fromId is used as the starting cursor, not compared with ids. The stream ends at the first
     * id that sorts below toId, which relies on items arriving in descending id order. E.g. with
     * toId "m", items "z", "q" and "m" pass and "k" ends it.
     */
    public Observable<I> loadFromTo(final String fromId, final String toId) {
        return unwrapStreamables(loadFrom(fromId))
                .takeWhile(it -> toId == null || it.getId().compareTo(toId) >= 0);
    }

    private Observable<I> unwrapStreamables(final Observable<T> streamableSrc) {
        return streamableSrc.concatMap(stream -> Observable.from(stream.getItems()));
    }

    protected Single<T> loadCursor(final String fromId) {
        return mCursorFunc.call(fromId);
    }

    public Observable<List<I>> applyAction(final List<I> initial,
                                           final LoadAction loadAction,
                                           final Func1<? super I, Boolean> filter) {
        final AtomicInteger loadedItems = new AtomicInteger(0);

        Observable<List<I>> loadedSrc;

        // With no action, the first 20 matches load. With only toId and a positive limit,
        // everything down to toId loads and the last limit matches are kept. With no toId and a
        // positive limit, the first limit matches are taken. Any other action, including both ids
        // set or a limit of zero or less, takes the first 20.
        if (loadAction == null) {
            loadedSrc = loadFromTo(null, null)
                    .takeWhile(takeFirstFunc(DEFAULT_ITEMS_SIZE, filter, loadedItems))
                    .toList();
        } else {
            final Observable<I> loadint = loadFromTo(loadAction.fromId, loadAction.toId);

            if (loadAction.fromId == null &&
                    loadAction.toId != null &&
                    loadAction.limit > 0) {
                loadedSrc = loadint
                        .toList()
                        .flatMap(takeLastItemsMatchedFilter(loadAction.limit, filter));
            } else if (loadAction.toId == null && loadAction.limit > 0) {
                loadedSrc = loadint
                        .takeWhile(takeFirstFunc(loadAction.limit, filter, loadedItems))
                        .toList();
            } else {
                loadedSrc = loadint
                        .takeWhile(takeFirstFunc(DEFAULT_ITEMS_SIZE, filter, loadedItems))
                        .toList();
            }
        }

        // New items come before the old list, so on a repeated id, distinct keeps the freshly
        // loaded copy. Everything is then sorted by id in descending string order. E.g. loaded
        // "c","b" plus old "b","a" gives "c", new "b", "a".
        return loadedSrc.flatMap((items) -> {
            final Observable<I> initialLast = (initial == null)
                    ? Observable.empty()
                    : Observable.from(initial).filter(RxUtils.notNull);

            return Observable
                    .concat(Observable.from(items), initialLast)
                    .distinct(Identifiable::getId)
                    .toSortedList((i1, i2) -> i2.getId().compareTo(i1.getId()));
        });
    }

    /**
     * Only filter matches raise the count, but non-matching items still pass until the count
     * exceeds limit. E.g. limit 2 over a..e with matches a, c, e keeps a to d and stops at e, the
     * third match.
     */
    private Func1<I, Boolean> takeFirstFunc(final int limit,
                                            final Func1<? super I, Boolean> filter,
                                            final AtomicInteger loaded) {
        return i -> {
            if (filter == null || filter.call(i)) loaded.incrementAndGet();

            return loaded.get() <= limit;
        };
    }

    /**
     * Walks from the end, keeping every item, until limit items have passed the filter. The
     * snapshot comes out reversed, which the later sort undoes. E.g. limit 2 on a, b, c, d gives
     * d, c.
     */
    private Func1<List<I>, Observable<? extends List<I>>> takeLastItemsMatchedFilter(final int limit,
                                                                                     final Func1<? super I, Boolean> filter) {
        return items -> {
            final List<I> itemsSnapshot = new ArrayList<>(limit);

            int size = items.size() - 1;
            int loadedSize = 0;
            for (int i = size; i >= 0; i--) {
                final I it = items.get(i);
                itemsSnapshot.add(it);
                if (filter == null || filter.call(it)) loadedSize++;

                //break loop if we have enough
                if (loadedSize == limit) break;
            }

            return Observable.just(itemsSnapshot);
        };
    }

    public static <I extends Identifiable, T extends Streamable<I>> ItemStreamer<I, T> createStreamer(
            final CursorSingleFunc<I, T> cursorFn) {
        return new ItemStreamer<>(cursorFn);
    }

    public static class LoadAction {
        final String fromId;
        final String toId;
        final int limit;

        public LoadAction(String fromId,
                          String toId,
                          int limit) {
            this.fromId = fromId;
            this.toId = toId;
            this.limit = limit;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LoadAction)) return false;

            LoadAction that = (LoadAction) o;

            if (limit != that.limit) return false;
            if (fromId != null ? !fromId.equals(that.fromId) : that.fromId != null) return false;
            return toId != null ? toId.equals(that.toId) : that.toId == null;

        }

        @Override
        public int hashCode() {
            int result = fromId != null ? fromId.hashCode() : 0;
            result = 31 * result + (toId != null ? toId.hashCode() : 0);
            result = 31 * result + limit;
            return result;
        }

        @Override
        public String toString() {
            return "LoadAction{" +
                    "fromId='" + fromId + '\'' +
                    ", toId='" + toId + '\'' +
                    ", limit=" + limit +
                    '}';
        }
    }
}
