/*
 * Describes the conversation to create: its type, a description and the participating party. The
 * two factories differ only in the ConversationType they set. Both attach a description built from
 * ConversationDescription.builder() with nothing set.
 */
package com.brivivel.android.app.model.chat;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * What a new conversation is created with.
 */
@AutoValue
public abstract class ConversationConfig implements Parcelable {

    public abstract ConversationType type();

    public abstract ConversationDescription description();

    public abstract ConversationParty participants();

    /**
     * A DIRECT conversation with the given party. The party is passed through to the generated
     * constructor unchecked here.
     */
    public static ConversationConfig direct(ConversationParty participants) {
        return new AutoValue_ConversationConfig(ConversationType.DIRECT,
                ConversationDescription.builder().build(), participants);
    }

    public static ConversationConfig privateGroup(ConversationParty participants) {
        return new AutoValue_ConversationConfig(ConversationType.PRIVATE,
                ConversationDescription.builder().build(), participants);
    }
}
