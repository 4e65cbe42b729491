package com.brivivel.android.app.data.reductor.meta;

import com.yheriatovych.reductor.observable.Epic;

/**
 * An epic of the app-wide store: it sees every action and the store itself.
 */
public interface GlobalAppEpic extends Epic<GlobalAppState> {
}
