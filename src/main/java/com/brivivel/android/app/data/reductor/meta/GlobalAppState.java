/*
 * Immutable snapshot of app-wide state with one read-only property per slice, plus a map of
 * per-app stage states. AutoValue supplies the concrete class, so equality and hashing cover every
 * property. Per-app entries are read through getAppStageState, which derives the map key from an
 * event id and an app id.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.brivivel.android.app.utils.Utils;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Set;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GlobalAppState {

    public abstract FlavorAppState flavorAppState();
    public abstract Set<String> userEvents();

    public abstract AccessSettings.State accessSettings();
    /**
     * Package-private, so code outside this package reaches per-app states only through
     * getAppStageState and its key derivation.
     */
    abstract Map<String, AppStageState> appStates();

    public abstract UserProfile.State userProfile();
    public abstract AppearanceSettings.State appearanceSettings();

    public abstract ChatBlocks.State chatBlocksState();
    public abstract ChatPermissions.State chatPermissionsState();
    public abstract Messages.State messagesState();
    public abstract Briefcases.State briefcases();
    public abstract Conversations.State conversationsState();

    public AppStageState getAppStageState(String eventId, String appId) {
        // Keys come from Utils.extractAppEventKey, so code filling appStates must build keys the
        // same way for lookups here to find them.
        String appEventKey = Utils.extractAppEventKey(eventId, appId);
        return appStates().get(appEventKey);
    }
}
