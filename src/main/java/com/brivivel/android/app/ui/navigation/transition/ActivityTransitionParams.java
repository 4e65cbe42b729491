package com.brivivel.android.app.ui.navigation.transition;

/**
 * The screen slides up in an activity of its own, in the stage of the given event (null: the
 * caller's event).
 */
public class ActivityTransitionParams extends TransitionParams {

    private final String eventId;

    private ActivityTransitionParams(String eventId) {
        this.eventId = eventId;
    }

    public String eventId() {
        return eventId;
    }

    public static class Builder {
        private String eventId;

        public Builder eventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public ActivityTransitionParams build() {
            return new ActivityTransitionParams(eventId);
        }
    }
}
