/*
 * Combines eleven independent reducers into one reducer for GlobalAppState, and each of them owns
 * one slice of the state. On every action, reduce pulls the slices out of the current state and
 * hands each slice, together with the same action, to its own reducer. It builds a new
 * GlobalAppState only when at least one slice reducer returns a different instance. The nested
 * Builder collects the eleven reducers, rejects any that is missing at build time, and is the only
 * way to construct the combined reducer.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.data.reductor.AppStageState;
import com.github.andrewoma.dexx.collection.Map;
import com.github.andrewoma.dexx.collection.Set;
import com.yheriatovych.reductor.Action;
import com.yheriatovych.reductor.Reducer;

public final class GlobalAppStateReducer implements Reducer<GlobalAppState> {

    /**
     * Slice reducers, one per component of GlobalAppState. Each one sees only the action and its
     * own previous slice, never another slice or another reducer's output.
     */
    private final Reducer<Map<String, AppStageState>> appStatesReducer;
    private final Reducer<AccessSettings.State> accessSettingsReducer;
    private final Reducer<Briefcases.State> briefcasesReducer;
    private final Reducer<AppearanceSettings.State> appearanceSettingsReducer;
    private final Reducer<UserProfile.State> userProfileReducer;
    private final Reducer<ChatPermissions.State> chatPermissionsStateReducer;
    private final Reducer<Conversations.State> conversationsStateReducer;
    private final Reducer<Messages.State> messagesStateReducer;
    private final Reducer<ChatBlocks.State> chatBlocksStateReducer;
    private final Reducer<Set<String>> userEventsReducer;
    private final Reducer<FlavorAppState> flavorAppStateReducer;

    /**
     * Private, so instances come only from Builder.build(). That method has already rejected null
     * arguments, so reduce can call every field without a null check.
     */
    private GlobalAppStateReducer(Reducer<Map<String, AppStageState>> appStatesReducer,
                                  Reducer<AccessSettings.State> accessSettingsReducer,
                                  Reducer<Briefcases.State> briefcasesReducer,
                                  Reducer<AppearanceSettings.State> appearanceSettingsReducer,
                                  Reducer<UserProfile.State> userProfileReducer,
                                  Reducer<ChatPermissions.State> chatPermissionsStateReducer,
                                  Reducer<Conversations.State> conversationsStateReducer,
                                  Reducer<Messages.State> messagesStateReducer,
                                  Reducer<ChatBlocks.State> chatBlocksStateReducer,
                                  Reducer<Set<String>> userEventsReducer,
                                  Reducer<FlavorAppState> flavorAppStateReducer) {
        this.appStatesReducer = appStatesReducer;
        this.accessSettingsReducer = accessSettingsReducer;
        this.briefcasesReducer = briefcasesReducer;
        this.appearanceSettingsReducer = appearanceSettingsReducer;
        this.userProfileReducer = userProfileReducer;
        this.chatPermissionsStateReducer = chatPermissionsStateReducer;
        this.conversationsStateReducer = conversationsStateReducer;
        this.messagesStateReducer = messagesStateReducer;
        this.chatBlocksStateReducer = chatBlocksStateReducer;
        this.userEventsReducer = userEventsReducer;
        this.flavorAppStateReducer = flavorAppStateReducer;
    }


    /**
     * Starts an empty Builder. All eleven setters must be called before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }


    /**
     * Produces the next state in one pass. Each slice reducer runs once with the same action, in
     * the fixed order below. The results are then compared by reference with the old slices to
     * decide whether a new object is needed at all.
     */
    @Override
    public GlobalAppState reduce(GlobalAppState state, Action action) {
        // The slices stay null when there is no prior state. On the first reduce each slice
        // reducer therefore receives null and must return its own initial value.
        Map<String, AppStageState> appStates = null;
        AccessSettings.State accessSettings = null;
        Briefcases.State briefcases = null;
        AppearanceSettings.State appearanceSettings = null;
        UserProfile.State userProfile = null;
        ChatPermissions.State chatPermissions = null;
        Conversations.State conversations = null;
        Messages.State messages = null;
        ChatBlocks.State chatBlocks = null;
        Set<String> userEvents = null;
        FlavorAppState flavorAppState = null;

        if (state != null) {
            appStates = state.appStates();
            accessSettings = state.accessSettings();
            briefcases = state.briefcases();
            appearanceSettings = state.appearanceSettings();
            userProfile = state.userProfile();
            chatPermissions = state.chatPermissionsState();
            conversations = state.conversationsState();
            messages = state.messagesState();
            chatBlocks = state.chatBlocksState();
            userEvents = state.userEvents();
            flavorAppState = state.flavorAppState();
        }

        // Each call is independent of the others. A slice reducer that ignores the action is
        // expected to return the exact instance it was given; that keeps the comparison below
        // false for that slice.
        Map<String, AppStageState> updatedAppStates = appStatesReducer.reduce(appStates, action);
        AccessSettings.State updatedAccessSettings = accessSettingsReducer.reduce(accessSettings,
                action);
        Briefcases.State updatedBriefcases = briefcasesReducer.reduce(briefcases, action);
        AppearanceSettings.State updatedAppearanceSettings = appearanceSettingsReducer.reduce
                (appearanceSettings, action);
        UserProfile.State updatedUserProfile = userProfileReducer.reduce(userProfile, action);
        ChatPermissions.State updatedChatPermissions = chatPermissionsStateReducer.reduce(chatPermissions,
                action);
        Conversations.State updatedConversations = conversationsStateReducer.reduce(conversations,
                action);
        Messages.State updatedMessages = messagesStateReducer.reduce(messages, action);
        ChatBlocks.State updatedChatBlocks = chatBlocksStateReducer.reduce(chatBlocks, action);
        Set<String> updatedUserEvents = userEventsReducer.reduce(userEvents, action);
        FlavorAppState updatedFlavorAppState = flavorAppStateReducer.reduce(flavorAppState, action);

        // The comparison is by reference, not equals. For example, if only the messages reducer
        // returns a new Messages.State, then messages != updatedMessages is true, and a new
        // GlobalAppState is built from ten old slices and the one new one. A null state always
        // forces construction, so the first reduce never returns null.
        if (state == null
                || appStates != updatedAppStates
                || accessSettings != updatedAccessSettings
                || briefcases != updatedBriefcases
                || appearanceSettings != updatedAppearanceSettings
                || userProfile != updatedUserProfile
                || chatPermissions != updatedChatPermissions
                || conversations != updatedConversations
                || messages != updatedMessages
                || chatBlocks != updatedChatBlocks
                || userEvents != updatedUserEvents
                || flavorAppState != updatedFlavorAppState) {

            // Slices are passed by position, so this order must match the parameter order of
            // AutoValue_GlobalAppState.
            return new AutoValue_GlobalAppState(
                    updatedAppStates, updatedAccessSettings, updatedBriefcases,
                    updatedAppearanceSettings, updatedUserProfile, updatedChatPermissions,
                    updatedConversations, updatedMessages, updatedChatBlocks,
                    updatedUserEvents, updatedFlavorAppState
            );
        }

        // When no slice changed, the very same instance comes back, so anything comparing states
        // by identity sees no change.
        return state;
    }


    /**
     * Mutable collector for the eleven slice reducers. build() copies the references into the new
     * reducer, so calling a setter afterwards affects only later builds.
     */
    public static class Builder {

        private Reducer<Map<String, AppStageState>> appStatesReducer;

        private Reducer<AccessSettings.State> accessSettingsReducer;

        private Reducer<Briefcases.State> briefcasesReducer;

        private Reducer<AppearanceSettings.State> appearanceSettingsReducer;

        private Reducer<UserProfile.State> userProfileReducer;

        private Reducer<ChatPermissions.State> chatPermissionsStateReducer;

        private Reducer<Conversations.State> conversationsStateReducer;

        private Reducer<Messages.State> messagesStateReducer;

        private Reducer<ChatBlocks.State> chatBlocksStateReducer;

        private Reducer<Set<String>> userEventsReducer;

        private Reducer<FlavorAppState> flavorAppStateReducer;


        /**
         * Private, so builder() is the only entry point.
         */
        private Builder() {
        }


        /**
         * Each setter overwrites any earlier value for its slice and returns this for chaining.
         * Null is accepted here and rejected only by build().
         */
        public Builder appStatesReducer(Reducer<Map<String, AppStageState>> appStatesReducer) {
            this.appStatesReducer = appStatesReducer;
            return this;
        }


        public Builder accessSettingsReducer(Reducer<AccessSettings.State> accessSettingsReducer) {
            this.accessSettingsReducer = accessSettingsReducer;
            return this;
        }


        public Builder briefcasesReducer(Reducer<Briefcases.State> briefcasesReducer) {
            this.briefcasesReducer = briefcasesReducer;
            return this;
        }


        public Builder appearanceSettingsReducer(Reducer<AppearanceSettings.State>
                                                         appearanceSettingsReducer) {
            this.appearanceSettingsReducer = appearanceSettingsReducer;
            return this;
        }


        public Builder userProfileReducer(Reducer<UserProfile.State> userProfileReducer) {
            this.userProfileReducer = userProfileReducer;
            return this;
        }


        public Builder chatPermissionsStateReducer(Reducer<ChatPermissions.State>
                                                           chatPermissionsStateReducer) {
            this.chatPermissionsStateReducer = chatPermissionsStateReducer;
            return this;
        }


        public Builder conversationsStateReducer(Reducer<Conversations.State>
                                                         conversationsStateReducer) {
            this.conversationsStateReducer = conversationsStateReducer;
            return this;
        }


        public Builder messagesStateReducer(Reducer<Messages.State> messagesStateReducer) {
            this.messagesStateReducer = messagesStateReducer;
            return this;
        }


        public Builder chatBlocksStateReducer(Reducer<ChatBlocks.State> chatBlocksStateReducer) {
            this.chatBlocksStateReducer = chatBlocksStateReducer;
            return this;
        }


        public Builder userEventsReducer(Reducer<Set<String>> userEventsReducer) {
            this.userEventsReducer = userEventsReducer;
            return this;
        }


        public Builder flavorAppStateReducer(Reducer<FlavorAppState> flavorAppStateReducer) {
            this.flavorAppStateReducer = flavorAppStateReducer;
            return this;
        }


        /**
         * Checks the reducers in declaration order and throws IllegalStateException naming the
         * first one that is still null. For example, a builder missing both the briefcases and
         * messages reducers fails on briefcasesReducer. Only when all eleven are set is the
         * combined reducer constructed.
         */
        public GlobalAppStateReducer build() {
            if (appStatesReducer == null) {
                throw new IllegalStateException("appStatesReducer should not be null");
            }
            if (accessSettingsReducer == null) {
                throw new IllegalStateException("accessSettingsReducer should not be null");
            }
            if (briefcasesReducer == null) {
                throw new IllegalStateException("briefcasesReducer should not be null");
            }
            if (appearanceSettingsReducer == null) {
                throw new IllegalStateException("appearanceSettingsReducer should not be null");
            }
            if (userProfileReducer == null) {
                throw new IllegalStateException("userProfileReducer should not be null");
            }
            if (chatPermissionsStateReducer == null) {
                throw new IllegalStateException("chatPermissionsStateReducer should not be null");
            }
            if (conversationsStateReducer == null) {
                throw new IllegalStateException("conversationsStateReducer should not be null");
            }
            if (messagesStateReducer == null) {
                throw new IllegalStateException("messagesStateReducer should not be null");
            }
            if (chatBlocksStateReducer == null) {
                throw new IllegalStateException("chatBlocksStateReducer should not be null");
            }
            if (userEventsReducer == null) {
                throw new IllegalStateException("userEventsReducer should not be null");
            }
            if (flavorAppStateReducer == null) {
                throw new IllegalStateException("flavorAppStateReducer should not be null");
            }
            return new GlobalAppStateReducer(
                    appStatesReducer, accessSettingsReducer, briefcasesReducer,
                    appearanceSettingsReducer, userProfileReducer, chatPermissionsStateReducer,
                    conversationsStateReducer, messagesStateReducer, chatBlocksStateReducer,
                    userEventsReducer, flavorAppStateReducer);
        }

    }

}
