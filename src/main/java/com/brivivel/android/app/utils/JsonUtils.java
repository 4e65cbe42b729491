package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.chat.ChatBlacklistResponse;
import com.brivivel.android.app.model.chat.ChatParticipant;
import com.brivivel.android.app.model.chat.Conversation;
import com.brivivel.android.app.model.chat.ConversationDescription;
import com.brivivel.android.app.model.chat.Message;
import com.brivivel.android.app.model.chat.MessageContent;
import com.brivivel.android.app.model.chat.MessageStripped;
import com.brivivel.android.app.model.chat.MessagingPermissions;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.DateDeserializers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Jackson deserializers that the models name in their annotations and Jackson layers.
 */
public class JsonUtils {

    /**
     * The app's mapper, with each model's Jackson module registered: the RPC client and
     * the persisters read and write JSON with it.
     */
    public static ObjectMapper createObjectMapper() {
        return new ObjectMapper().registerModules(
                Conversation.jacksonModule(), ChatParticipant.jacksonModule(), ConversationDescription.jacksonModule(),
                Message.jacksonModule(), MessageContent.jacksonModule(), MessageStripped.jacksonModule(),
                MessagingPermissions.jacksonModule(), ChatBlacklistResponse.jacksonModule(), Profile.jacksonModule());
    }

    /**
     * Reads a date written as an ISO-8601 string, as the server sends it, or as epoch
     * milliseconds, as a mapper writes a Date back; a JSON null reads as null.
     */
    public static class FullDateDeserializer extends DateDeserializers.DateDeserializer {
    }

    /**
     * Reads the array of active sessions; any other value reads as no sessions.
     */
    public static class ProfileSessionsDeserializer extends JsonDeserializer<List<ProfileSession>> {

        @Override
        public List<ProfileSession> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            if (p.getCurrentToken() != JsonToken.START_ARRAY) {
                p.skipChildren();
                return Collections.emptyList();
            }
            List<ProfileSession> sessions = new ArrayList<>();
            while (p.nextToken() != JsonToken.END_ARRAY) {
                sessions.add(ctxt.readValue(p, ProfileSession.class));
            }
            return sessions;
        }
    }
}
