package com.brivivel.android.app.dagger.components;

/**
 * The objects of one stage (an app id and an event id, or none for the app's own stage).
 */
public interface AppStageComponent {
}
