/*
 * Immutable, parcelable value listing the group ids plus the single ids to include and to exclude
 * when a conversation is set up. The builder starts all three lists empty, so callers set only the
 * lists they need.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

/**
 * Who takes part in a new conversation: whole groups, and single profiles included or excluded.
 */
@AutoValue
public abstract class ConversationParty implements Parcelable {

    @JsonProperty("groups")
    public abstract List<String> groups();

    @JsonProperty("include")
    public abstract List<String> include();

    @JsonProperty("exclude")
    public abstract List<String> exclude();

    public static Builder builder() {
        // Collections.emptyList is immutable, so adding to a list that was never replaced throws
        // UnsupportedOperationException. For example, a party built with only groups set still has
        // empty include and exclude lists.
        return new $AutoValue_ConversationParty.Builder()
                .groups(Collections.<String>emptyList())
                .include(Collections.<String>emptyList())
                .exclude(Collections.<String>emptyList());
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder groups(List<String> groups);
        public abstract Builder include(List<String> include);
        public abstract Builder exclude(List<String> exclude);
        public abstract ConversationParty build();
    }
}
