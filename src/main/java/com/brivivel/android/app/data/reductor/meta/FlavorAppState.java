package com.brivivel.android.app.data.reductor.meta;

/**
 * The state that a flavor of the app adds to the store; this flavor adds none.
 */
public final class FlavorAppState {
}
