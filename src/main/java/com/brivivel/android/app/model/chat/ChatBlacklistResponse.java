package com.brivivel.android.app.model.chat;

import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * The profiles blocked in a conversation, as the server answers for its blacklist.
 */
@AutoValue
public abstract class ChatBlacklistResponse {

    public abstract List<String> blockedIds();

    public static Module jacksonModule() {
        return new AutoValue_ChatBlacklistResponse.JacksonModule();
    }
}
