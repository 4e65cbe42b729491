package com.brivivel.android.app.utils;

import com.brivivel.android.app.dagger.components.AppStageComponent;

/**
 * A screen whose fields the stage component of its activity fills before its view is created.
 */
public interface AppStageInjectable {

    void injectMembers(AppStageComponent component);
}
