/*
 * Adds Jackson reading and writing of Message on top of $$$AutoValue_Message. Whenever Jackson
 * asks the module for a Message deserializer, it builds a fresh JacksonDeserializer carrying the
 * module's current defaults. Jackson then calls resolve to look up per-property deserializers, and
 * only then deserialize. deserialize walks the object's keys, starting conversationId, createdAt
 * and status from those defaults. JacksonSerializer writes all eleven properties in a fixed order,
 * and failures in either direction are wrapped with the name of the key being handled.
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
import java.util.Date;

/**
 * Jackson layer of Message. JSON keys are the accessor names.
 */
@SuppressWarnings("all")
abstract class $$AutoValue_Message extends $$$AutoValue_Message {

  /**
   * Only forwards to the superclass, which owns any argument checks.
   */
  $$AutoValue_Message(final String id, final String rev, final String ownerId, final String conversationId, final Date createdAt, final Date updatedAt, final MessageContent content, final boolean seen, final boolean deleted, final String tag, final Message.Status status) {
    super(id, rev, ownerId, conversationId, createdAt, updatedAt, content, seen, deleted, tag, status);
  }

  /**
   * Registers the Message serializer and deserializer under the module name "Message". The chained
   * setters choose the values used for keys absent from the input.
   */
  static final class JacksonModule extends SimpleModule {
    /**
     * The defaults start as null and are read each time findBeanDeserializer builds a
     * deserializer, not when the module is constructed. A setter call therefore affects only
     * deserializers created after it.
     */
    private String defaultConversationId;

    private Message.Status defaultStatus;

    private Date defaultCreatedAt;

    JacksonModule() {
      super("Message");
      this.addSerializer(Message.class, new JacksonSerializer());
      this.setDeserializers(
        new SimpleDeserializers() {
          @Override public JsonDeserializer<?> findBeanDeserializer(
              final JavaType type, DeserializationConfig config, BeanDescription beanDesc)
              throws JsonMappingException {
            // isAssignableFrom lets subclasses of Message, such as AutoValue_Message, get this
            // deserializer too. Every other type goes to the superclass lookup.
            if (Message.class.isAssignableFrom(type.getRawClass())) {
              return new JacksonDeserializer()
                .setDefaultConversationId(defaultConversationId)
                .setDefaultStatus(defaultStatus)
                .setDefaultCreatedAt(defaultCreatedAt);
            }
            return super.findBeanDeserializer(type, config, beanDesc);
          }
        });
    }

    /**
     * Each setter returns the module so the calls can be chained.
     */
    JacksonModule setDefaultConversationId(String defaultConversationId) {
      this.defaultConversationId = defaultConversationId;
      return this;
    }

    JacksonModule setDefaultStatus(Message.Status defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    JacksonModule setDefaultCreatedAt(Date defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

  }

  /**
   * Reads a Message field by field, starting each property from its default and overwriting it
   * only for keys present in the JSON.
   */
  static final class JacksonDeserializer extends StdDeserializer<Message> implements ResolvableDeserializer {
    private String defaultConversationId;

    private Message.Status defaultStatus;

    private Date defaultCreatedAt;

    /**
     * These stay null until resolve runs, so deserialize depends on Jackson calling resolve first.
     * seen and deleted have no entry because they are read with _parseBooleanPrimitive.
     */
    private JsonDeserializer idDeserializer;

    private JsonDeserializer revDeserializer;

    private JsonDeserializer ownerIdDeserializer;

    private JsonDeserializer conversationIdDeserializer;

    private JsonDeserializer createdAtDeserializer;

    private JsonDeserializer updatedAtDeserializer;

    private JsonDeserializer contentDeserializer;

    private JsonDeserializer tagDeserializer;

    private JsonDeserializer statusDeserializer;

    JacksonDeserializer() {
      super(Message.class);
    }

    /**
     * Looks up root value deserializers for each declared type. The String one is fetched
     * separately for id, rev, ownerId, conversationId and tag.
     */
    @Override public void resolve(DeserializationContext ctx) throws JsonMappingException {
      TypeFactory typeFactory = ctx.getTypeFactory();
      this.idDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.revDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.ownerIdDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.conversationIdDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.createdAtDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(Date.class));
      this.updatedAtDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(Date.class));
      this.contentDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(MessageContent.class));
      this.tagDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.statusDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(Message.Status.class));
    }

    JacksonDeserializer setDefaultConversationId(String defaultConversationId) {
      this.defaultConversationId = defaultConversationId;
      return this;
    }

    JacksonDeserializer setDefaultStatus(Message.Status defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    JacksonDeserializer setDefaultCreatedAt(Date defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    @Override public Message deserialize(JsonParser parser, DeserializationContext ctx) throws IOException {
      // deserialize works whether the parser sits on START_OBJECT or already on the first field
      // name; only in the first case does it advance.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
      // Absent keys keep these starting values. For example, {"id":"m1"} read with default status
      // S gives status S, the default conversationId and createdAt, null content, and seen and
      // deleted false.
      String id = null;
      String rev = null;
      String ownerId = null;
      String conversationId = defaultConversationId;
      Date createdAt = defaultCreatedAt;
      Date updatedAt = null;
      MessageContent content = null;
      boolean seen = false;
      boolean deleted = false;
      String tag = null;
      Message.Status status = defaultStatus;
      // At the top of each pass the current token is a field name. nextToken moves to its value,
      // the handler leaves the parser on the value's last token, and the final nextToken steps to
      // the next name or END_OBJECT. An empty object ends the loop at once.
      while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
        String name = parser.getCurrentName();
        try {
          parser.nextToken();
          if (name.equals("id")) {
            // An explicit JSON null goes through getNullValue instead of deserialize, and the
            // result replaces any default. This applies equally to conversationId, createdAt and
            // status.
            id = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.idDeserializer.getNullValue(ctx)
                : (String) this.idDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("rev")) {
            rev = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.revDeserializer.getNullValue(ctx)
                : (String) this.revDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("ownerId")) {
            ownerId = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.ownerIdDeserializer.getNullValue(ctx)
                : (String) this.ownerIdDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("conversationId")) {
            conversationId = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.conversationIdDeserializer.getNullValue(ctx)
                : (String) this.conversationIdDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("createdAt")) {
            createdAt = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (Date) this.createdAtDeserializer.getNullValue(ctx)
                : (Date) this.createdAtDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("updatedAt")) {
            updatedAt = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (Date) this.updatedAtDeserializer.getNullValue(ctx)
                : (Date) this.updatedAtDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("content")) {
            content = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (MessageContent) this.contentDeserializer.getNullValue(ctx)
                : (MessageContent) this.contentDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("seen")) {
            // StdDeserializer._parseBooleanPrimitive reads the value according to the context's
            // coercion settings, so non-boolean tokens can be accepted or rejected depending on
            // that configuration.
            seen = _parseBooleanPrimitive(parser, ctx);
          }
          else if (name.equals("deleted")) {
            deleted = _parseBooleanPrimitive(parser, ctx);
          }
          else if (name.equals("tag")) {
            tag = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.tagDeserializer.getNullValue(ctx)
                : (String) this.tagDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("status")) {
            status = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (Message.Status) this.statusDeserializer.getNullValue(ctx)
                : (Message.Status) this.statusDeserializer.deserialize(parser, ctx);
          }
          else {
            // For an unknown key, skipChildren jumps past a nested object or array to its closing
            // token and leaves a scalar where it is. Either way, the step after the try lands on
            // the next key.
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Any failure, including a ClassCastException from the casts above, becomes a
          // JsonMappingException whose path names Message and the key.
          throw JsonMappingException.wrapWithPath(e, Message.class, name);
        }
        parser.nextToken();
      }
      return new AutoValue_Message(id, rev, ownerId, conversationId, createdAt, updatedAt, content, seen, deleted, tag, status);
    }
  }

  /**
   * Writes every property on each call, in a fixed order; null values are written as JSON null.
   */
  static final class JacksonSerializer extends JsonSerializer<Message> {
    @Override
    public void serialize(Message value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
      // Passing a null TypeSerializer makes the output a plain object with brackets.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(
        Message value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer)
        throws IOException {
      // When polymorphic typing is active, the type serializer writes the opening and closing,
      // type id included, in place of bare braces.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, Message.class);
      } else {
        jgen.writeStartObject();
      }
      // fieldName is set before each write so that a failure names the property being written.
      String fieldName = null;
      try {
        // Jackson's writeString writes JSON null for a null String, so null text properties come
        // out as null rather than being left out.
        fieldName = "id"; jgen.writeFieldName("id"); jgen.writeString(value.id());
        fieldName = "rev"; jgen.writeFieldName("rev"); jgen.writeString(value.rev());
        fieldName = "ownerId"; jgen.writeFieldName("ownerId"); jgen.writeString(value.ownerId());
        fieldName = "conversationId"; jgen.writeFieldName("conversationId"); jgen.writeString(value.conversationId());
        fieldName = "createdAt"; jgen.writeFieldName("createdAt"); jgen.writeObject(value.createdAt());
        fieldName = "updatedAt"; jgen.writeFieldName("updatedAt"); jgen.writeObject(value.updatedAt());
        fieldName = "content"; jgen.writeFieldName("content"); jgen.writeObject(value.content());
        fieldName = "seen"; jgen.writeFieldName("seen"); jgen.writeBoolean(value.seen());
        fieldName = "deleted"; jgen.writeFieldName("deleted"); jgen.writeBoolean(value.deleted());
        fieldName = "tag"; jgen.writeFieldName("tag"); jgen.writeString(value.tag());
        fieldName = "status"; jgen.writeFieldName("status"); jgen.writeObject(value.status());
      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, value, fieldName);
      }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      } else {
        jgen.writeEndObject();
      }
    }
  }
}
