/*
 * Registers Jackson serialization for ChatBlacklistResponse as a JSON object holding a single
 * "blockedIds" string array. JacksonModule installs one JacksonSerializer and hands each
 * JacksonDeserializer it creates the module's default list. Jackson must call resolve() on a
 * deserializer before deserialize(), because resolve() looks up the List<String> deserializer that
 * deserialize() delegates to. The serializer writes the one field, wrapped in type id markers when
 * a TypeSerializer is supplied.
 */
package com.brivivel.android.app.model.chat;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.ResolvableDeserializer;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.module.SimpleDeserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChatBlacklistResponse extends $AutoValue_ChatBlacklistResponse {

  AutoValue_ChatBlacklistResponse(List<String> blockedIds) {
    super(blockedIds);
  }

  static final class JacksonModule extends SimpleModule {

    /**
     * Used as blockedIds when the JSON object has no "blockedIds" field, and null until
     * setDefaultBlockedIds is called. The value is read when Jackson looks up a deserializer, not
     * when the module is built.
     */
    private List<String> defaultBlockedIds;

    JacksonModule() {
      super("ChatBlacklistResponse");
      this.addSerializer(ChatBlacklistResponse.class, new JacksonSerializer());
      this.setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer<?> findBeanDeserializer(
            JavaType type,
            DeserializationConfig config,
            BeanDescription beanDesc
        ) throws JsonMappingException {
          // isAssignableFrom also matches subtypes, so a request for
          // AutoValue_ChatBlacklistResponse gets this deserializer too.
          if (ChatBlacklistResponse.class.isAssignableFrom(type.getRawClass())) {
            return new JacksonDeserializer().setDefaultBlockedIds(defaultBlockedIds);
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    JacksonModule setDefaultBlockedIds(List<String> defaultBlockedIds) {
      this.defaultBlockedIds = defaultBlockedIds;
      return this;
    }
  }

  static final class JacksonDeserializer extends StdDeserializer<ChatBlacklistResponse> implements
      ResolvableDeserializer {

    private JsonDeserializer blockedIdsDeserializer;
    private List<String> defaultBlockedIds;

    JacksonDeserializer() {
      super(ChatBlacklistResponse.class);
    }

    /**
     * Finds the deserializer for List<String> once. If this has not run, blockedIdsDeserializer is
     * still null when a "blockedIds" field is read.
     */
    @Override public void resolve(DeserializationContext context) throws JsonMappingException {
      TypeFactory typeFactory = context.getTypeFactory();
      blockedIdsDeserializer = context.findRootValueDeserializer(
          typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
    }

    JacksonDeserializer setDefaultBlockedIds(List<String> defaultBlockedIds) {
      this.defaultBlockedIds = defaultBlockedIds;
      return this;
    }

    @Override public ChatBlacklistResponse deserialize(JsonParser jp, DeserializationContext ctxt)
        throws IOException {
      // Accepts a parser that is either on START_OBJECT or already on the first FIELD_NAME, so the
      // loop below always starts on a field name or END_OBJECT.
      if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
        jp.nextToken();
      }
      // A missing "blockedIds" field leaves this at the default, and a later duplicate field
      // overwrites an earlier one.
      List<String> blockedIds = this.defaultBlockedIds;
      // Each pass starts on a FIELD_NAME, moves to its value, reads or skips that value, then
      // steps to the next field or END_OBJECT.
      while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
        String name = jp.getCurrentName();
        try {
          jp.nextToken();
          // Case-sensitive match, so "BlockedIds" is skipped as unknown.
          if (name.equals("blockedIds")) {
            // A JSON null yields whatever the list deserializer reports as its null value rather
            // than the default list.
            blockedIds =
                (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (List<String>) blockedIdsDeserializer
                    .getNullValue(ctxt) : (List<String>) blockedIdsDeserializer.deserialize(jp, ctxt);
          } else {
            // ignore unknown properties
            jp.skipChildren();
          }
        } catch (Exception e) {
          // Re-thrown with a path entry naming the class and field, so an error in the list points
          // at ChatBlacklistResponse.blockedIds.
          throw JsonMappingException.wrapWithPath(e, ChatBlacklistResponse.class, name);
        }
        // skipChildren and the list deserializer leave the parser on the value's last token, so
        // this steps past it. For {"blockedIds":["a","b"],"x":1} the result holds ["a","b"].
        jp.nextToken();
      }
      return new AutoValue_ChatBlacklistResponse(blockedIds);
    }
  }

  static final class JacksonSerializer extends JsonSerializer<ChatBlacklistResponse> {

    @Override public void serializeWithType(
        ChatBlacklistResponse value,
        JsonGenerator jgen,
        SerializerProvider provider,
        TypeSerializer typeSer
    ) throws IOException {
      // A non-null typeSer means polymorphic typing is on; its prefix opens the object and adds
      // the type id.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, ChatBlacklistResponse.class);
      } else {
        jgen.writeStartObject();
      }
      // Set before writing so a failure's path names the field being written.
      String fieldName = null;
      try {
        fieldName = "blockedIds";
        jgen.writeFieldName("blockedIds");
        // Passes the list to the generator's codec, so a null list comes out as JSON null.
        jgen.writeObject(value.blockedIds());
      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, value, fieldName);
      }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      } else {
        jgen.writeEndObject();
      }
    }

    @Override public void serialize(
        ChatBlacklistResponse value,
        JsonGenerator jgen,
        SerializerProvider provider
    ) throws IOException {
      // Plain serialization is the typed path with no type id: only the start and end object
      // markers wrap the field.
      serializeWithType(value, jgen, provider, null);
    }
  }
}
