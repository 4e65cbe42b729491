/*
 * Maps MessageContent to and from JSON with Jackson. JacksonModule registers JacksonSerializer and
 * returns a JacksonDeserializer configured with the module's default text for any requested type
 * assignable to MessageContent. The deserializer starts from that default, replaces it with a
 * "text" field if one is present, skips every other field, and builds an AutoValue_MessageContent.
 * Jackson must call resolve before deserialize, because resolve finds the String deserializer.
 */
package com.brivivel.android.app.model.chat;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import java.io.IOException;

abstract class $AutoValue_MessageContent extends $$AutoValue_MessageContent {
  
  $AutoValue_MessageContent(
      String text) {
    super(text);
  }
  
  static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {
    
    JacksonModule() {
      super("MessageContent");
      this.addSerializer(MessageContent.class, new JacksonSerializer());
      // defaultText is read when Jackson asks for the deserializer, not when the module is built,
      // so setDefaultText must be called before that lookup.
      this.setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
        @Override
        public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(
            com.fasterxml.jackson.databind.JavaType type,
            com.fasterxml.jackson.databind.DeserializationConfig config,
            com.fasterxml.jackson.databind.BeanDescription beanDesc)
            throws com.fasterxml.jackson.databind.JsonMappingException {
          if (MessageContent.class.isAssignableFrom(type.getRawClass())) {
            JacksonDeserializer _d = new JacksonDeserializer();
            _d.setDefaultText(defaultText);
            return _d;
          }
          // Other types get the default lookup.
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * With no default set, JSON that lacks "text" produces content whose text is null.
     */
    JacksonModule setDefaultText(String value) {
      this.defaultText = value;
      return this;
    }
    private String defaultText;
  }

  static final class JacksonDeserializer
        extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<MessageContent>
      implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {

    JacksonDeserializer() {
      super(MessageContent.class);
    }

    /**
     * Caches Jackson's String deserializer for the "text" value.
     */
    @Override public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws JsonMappingException {
      com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();
      textDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
    }

    JacksonDeserializer setDefaultText(String value) {
      this.defaultText = value;
      return this;
    }

  @Override public com.brivivel.android.app.model.chat.MessageContent deserialize(
      com.fasterxml.jackson.core.JsonParser parser,
      com.fasterxml.jackson.databind.DeserializationContext ctxt) throws IOException {

      // Works whether the parser is on START_OBJECT or already on the first field name.
      if (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
        parser.nextToken();
      }

      String text = defaultText;

      // Loops until END_OBJECT; for {"text":"hi","meta":{"a":1}} text becomes "hi" and the nested
      // object is skipped. If "text" appears twice, the later value wins.
      while (parser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
        String _name = parser.getCurrentName();
        try {
          parser.nextToken();
          if (_name.equals("text")) {
            // A JSON null is turned into the String deserializer's null value without parsing.
            text = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? this.textDeserializer.getNullValue(ctxt) : this.textDeserializer.deserialize(parser, ctxt));
          } else {
            parser.skipChildren();
          }
        } catch (Exception _e) {
          // The wrapped exception carries the field name in its path.
          throw JsonMappingException.wrapWithPath(_e, MessageContent.class, _name);
        }
        parser.nextToken();
      }

      return new AutoValue_MessageContent(
          text);
    }
          private String defaultText;
          private JsonDeserializer textDeserializer;
  }

  static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<MessageContent> {
    @Override @SuppressWarnings("deprecation")
    public void serializeWithType(com.brivivel.android.app.model.chat.MessageContent value,
        com.fasterxml.jackson.core.JsonGenerator jgen,
        com.fasterxml.jackson.databind.SerializerProvider provider,
        com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) throws java.io.IOException {
      // A non-null typeSer surrounds the text property with type information instead of a plain
      // object start and end.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, MessageContent.class);
      } else {
        jgen.writeStartObject();
      }
      // hack to recover property name for exceptions
      String _p = null;
  // Sets _p before writing, so an exception is reported with the property name "text".
  try {_p = "text"; jgen.writeFieldName("text"); jgen.writeString(value.text()); } catch (Exception e) { throw JsonMappingException.wrapWithPath(e, value, _p); }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      } else {
        jgen.writeEndObject();
      }
    }

    @Override public void serialize(com.brivivel.android.app.model.chat.MessageContent value,
        com.fasterxml.jackson.core.JsonGenerator jgen,
        com.fasterxml.jackson.databind.SerializerProvider provider) throws java.io.IOException {
      // Delegates with a null TypeSerializer, which writes a plain JSON object.
      serializeWithType(value, jgen, provider, null);
    }
  }
}
