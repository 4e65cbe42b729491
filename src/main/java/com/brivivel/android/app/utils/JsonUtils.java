package com.brivivel.android.app.utils;

import com.brivivel.android.app.model.profile.ProfileSession;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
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
