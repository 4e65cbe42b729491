/*
 * Maps ConversationState.ViewState to and from a flat JSON object with Jackson. JacksonModule
 * registers the serializer. Through an anonymous SimpleDeserializers, it also hands out a fresh
 * JacksonDeserializer for any requested type assignable to ViewState, copying the module's seven
 * default values into it at lookup time. The deserializer needs resolve to run before deserialize,
 * because resolve fills the two String deserializers used for the id fields; fields absent from
 * the JSON keep the copied defaults. The serializer writes all seven fields in a fixed order and
 * wraps any failure with the name of the field being written.
 */
package com.brivivel.android.app.data.reductor.meta;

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

abstract class $AutoValue_ConversationState_ViewState extends $$AutoValue_ConversationState_ViewState {

  /**
   * Passes the seven values to the superclass unchanged, in the same order the deserializer uses
   * for its final constructor call.
   */
  $AutoValue_ConversationState_ViewState(
      boolean reloading,
      boolean loadingNew,
      boolean loadingOld,
      String lastReadId,
      String newMessagesAfterId,
      int unreadCount,
      boolean active) {
    super(reloading, loadingNew, loadingOld, lastReadId, newMessagesAfterId, unreadCount, active);
  }

  static final class JacksonModule extends SimpleModule {
    /**
     * Defaults for fields missing from incoming JSON; they hold Java's defaults (false, null, 0)
     * until a setter below changes them.
     */
    private boolean defaultReloading;
    private boolean defaultLoadingNew;
    private boolean defaultLoadingOld;
    private String defaultLastReadId;
    private String defaultNewMessagesAfterId;
    private int defaultUnreadCount;
    private boolean defaultActive;
  
    JacksonModule() {
      super("ViewState");
      this.addSerializer(ConversationState.ViewState.class, new JacksonSerializer());
      // The anonymous subclass reads the module's default fields when Jackson asks for a
      // deserializer, so setters called after that lookup do not reach a deserializer already
      // handed out.
      setDeserializers(new SimpleDeserializers() {
        @Override
        public JsonDeserializer findBeanDeserializer(final JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
          Class<?> raw = type.getRawClass();
          // isAssignableFrom matches ViewState and its subclasses, so a request for the concrete
          // value class gets this deserializer too; any other type falls through to the superclass
          // lookup.
          if (ConversationState.ViewState.class.isAssignableFrom(raw)) {
            JacksonDeserializer deserializer = new JacksonDeserializer();
            deserializer.setDefaultReloading(defaultReloading);
            deserializer.setDefaultLoadingNew(defaultLoadingNew);
            deserializer.setDefaultLoadingOld(defaultLoadingOld);
            deserializer.setDefaultLastReadId(defaultLastReadId);
            deserializer.setDefaultNewMessagesAfterId(defaultNewMessagesAfterId);
            deserializer.setDefaultUnreadCount(defaultUnreadCount);
            deserializer.setDefaultActive(defaultActive);
            return deserializer;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }
  
    /**
     * Each setter returns the module so calls can be chained.
     */
    JacksonModule setDefaultReloading(boolean defaultReloading) {
      this.defaultReloading = defaultReloading;
      return this;
    }
  
    JacksonModule setDefaultLoadingNew(boolean defaultLoadingNew) {
      this.defaultLoadingNew = defaultLoadingNew;
      return this;
    }
  
    JacksonModule setDefaultLoadingOld(boolean defaultLoadingOld) {
      this.defaultLoadingOld = defaultLoadingOld;
      return this;
    }
  
    JacksonModule setDefaultLastReadId(String defaultLastReadId) {
      this.defaultLastReadId = defaultLastReadId;
      return this;
    }
  
    JacksonModule setDefaultNewMessagesAfterId(String defaultNewMessagesAfterId) {
      this.defaultNewMessagesAfterId = defaultNewMessagesAfterId;
      return this;
    }
  
    JacksonModule setDefaultUnreadCount(int defaultUnreadCount) {
      this.defaultUnreadCount = defaultUnreadCount;
      return this;
    }
  
    JacksonModule setDefaultActive(boolean defaultActive) {
      this.defaultActive = defaultActive;
      return this;
    }
  }

  static final class JacksonDeserializer extends StdDeserializer<ConversationState.ViewState> implements ResolvableDeserializer {
    private boolean defaultReloading;
    private boolean defaultLoadingNew;
    private boolean defaultLoadingOld;
    private String defaultLastReadId;
    private String defaultNewMessagesAfterId;
    private int defaultUnreadCount;
    private boolean defaultActive;
    /**
     * Filled by resolve; deserialize calls them for the two String fields, so they must be set
     * before any parsing.
     */
    private JsonDeserializer lastReadIdDeserializer;
    private JsonDeserializer newMessagesAfterIdDeserializer;

    JacksonDeserializer() {
      super(ConversationState.ViewState.class);
    }

    /**
     * Jackson calls this after building the deserializer because it implements
     * ResolvableDeserializer; both lookups ask the context for the ordinary String deserializer.
     */
    @Override
    public void resolve(DeserializationContext context) throws JsonMappingException {
      TypeFactory typeFactory = context.getTypeFactory();
      lastReadIdDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
      newMessagesAfterIdDeserializer = context.findRootValueDeserializer(typeFactory.constructType(String.class));
    }
  
    JacksonDeserializer setDefaultReloading(boolean defaultReloading) {
      this.defaultReloading = defaultReloading;
      return this;
    }
  
    JacksonDeserializer setDefaultLoadingNew(boolean defaultLoadingNew) {
      this.defaultLoadingNew = defaultLoadingNew;
      return this;
    }
  
    JacksonDeserializer setDefaultLoadingOld(boolean defaultLoadingOld) {
      this.defaultLoadingOld = defaultLoadingOld;
      return this;
    }
  
    JacksonDeserializer setDefaultLastReadId(String defaultLastReadId) {
      this.defaultLastReadId = defaultLastReadId;
      return this;
    }
  
    JacksonDeserializer setDefaultNewMessagesAfterId(String defaultNewMessagesAfterId) {
      this.defaultNewMessagesAfterId = defaultNewMessagesAfterId;
      return this;
    }
  
    JacksonDeserializer setDefaultUnreadCount(int defaultUnreadCount) {
      this.defaultUnreadCount = defaultUnreadCount;
      return this;
    }
  
    JacksonDeserializer setDefaultActive(boolean defaultActive) {
      this.defaultActive = defaultActive;
      return this;
    }
  
    @Override
    public ConversationState.ViewState deserialize(JsonParser parser, DeserializationContext context) throws IOException {
      // Handles being called either on START_OBJECT or already on the first field name; stepping
      // past START_OBJECT leaves the parser on a FIELD_NAME, or on END_OBJECT for {}, which is
      // what the loop expects.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
  
      // Starting from the configured defaults lets a missing field keep its default; for example,
      // with module defaults untouched and input {"unreadCount":3}, the result has unreadCount 3,
      // both ids null and every flag false.
      boolean reloading = defaultReloading;
      boolean loadingNew = defaultLoadingNew;
      boolean loadingOld = defaultLoadingOld;
      String lastReadId = defaultLastReadId;
      String newMessagesAfterId = defaultNewMessagesAfterId;
      int unreadCount = defaultUnreadCount;
      boolean active = defaultActive;
      while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
        String name = parser.getCurrentName();
        try {
          // Moves from the field name onto its value; each branch must leave the parser on the
          // value's last token so the nextToken at the end of the loop reaches the next field
          // name.
          parser.nextToken();
          if (name.equals("reloading")) {
            reloading = _parseBooleanPrimitive(parser, context);
          }
          else if (name.equals("loadingNew")) {
            loadingNew = _parseBooleanPrimitive(parser, context);
          }
          else if (name.equals("loadingOld")) {
            loadingOld = _parseBooleanPrimitive(parser, context);
          }
          else if (name.equals("lastReadId")) {
            // A JSON null is mapped through getNullValue instead of being passed to the String
            // deserializer.
            lastReadId = parser.getCurrentToken() == JsonToken.VALUE_NULL ? (String) lastReadIdDeserializer.getNullValue(context) : (String) lastReadIdDeserializer.deserialize(parser, context);
          }
          else if (name.equals("newMessagesAfterId")) {
            newMessagesAfterId = parser.getCurrentToken() == JsonToken.VALUE_NULL ? (String) newMessagesAfterIdDeserializer.getNullValue(context) : (String) newMessagesAfterIdDeserializer.deserialize(parser, context);
          }
          else if (name.equals("unreadCount")) {
            unreadCount = _parseIntPrimitive(parser, context);
          }
          else if (name.equals("active")) {
            active = _parseBooleanPrimitive(parser, context);
          }
          else {
            // Unknown fields are skipped, including whole nested objects or arrays, so extra keys
            // are ignored rather than rejected.
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Any failure is rethrown as a JsonMappingException whose path names ViewState and the
          // field being read; for example, a non-numeric unreadCount reports the unreadCount
          // field.
          throw JsonMappingException.wrapWithPath(e, ConversationState.ViewState.class, name);
        }
        parser.nextToken();
      }
  
      return new AutoValue_ConversationState_ViewState(reloading, loadingNew, loadingOld, lastReadId, newMessagesAfterId, unreadCount, active);
    }

  }

  static final class JacksonSerializer extends JsonSerializer<ConversationState.ViewState> {
    @Override
    public void serializeWithType(ConversationState.ViewState object, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer) throws IOException {
      // With polymorphic typing, Jackson passes a TypeSerializer, which writes the object start
      // together with type information; otherwise a plain object is opened.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(object, jgen, ConversationState.ViewState.class);
      } else {
        jgen.writeStartObject();
      }
      // Tracks the field currently being written so the wrapped exception below points at it.
      String fieldName = null;
      try {
        fieldName = "reloading";
        jgen.writeFieldName("reloading");
        jgen.writeBoolean(object.reloading());
        fieldName = "loadingNew";
        jgen.writeFieldName("loadingNew");
        jgen.writeBoolean(object.loadingNew());
        fieldName = "loadingOld";
        jgen.writeFieldName("loadingOld");
        jgen.writeBoolean(object.loadingOld());
        fieldName = "lastReadId";
        jgen.writeFieldName("lastReadId");
        jgen.writeString(object.lastReadId());
        fieldName = "newMessagesAfterId";
        jgen.writeFieldName("newMessagesAfterId");
        jgen.writeString(object.newMessagesAfterId());
        fieldName = "unreadCount";
        jgen.writeFieldName("unreadCount");
        jgen.writeNumber(object.unreadCount());
        fieldName = "active";
        jgen.writeFieldName("active");
        jgen.writeBoolean(object.active());
      } catch (Exception e) {
        throw JsonMappingException.wrapWithPath(e, object, fieldName);
      }
      // The closing call must match the opening choice above so a type wrapper, when present, is
      // closed properly.
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(object, jgen);
      } else {
        jgen.writeEndObject();
      }
    }
  
    @Override
    public void serialize(ConversationState.ViewState object, JsonGenerator jgen, SerializerProvider provider) throws IOException {
      // Non-polymorphic serialization reuses the same writer with no TypeSerializer, producing a
      // plain JSON object.
      serializeWithType(object, jgen, provider, null);
    }
  }

}
