/*
 * Maps ConversationDescription to and from JSON with Jackson through three nested types.
 * JacksonModule registers JacksonSerializer for writing and returns a JacksonDeserializer for any
 * requested type assignable to ConversationDescription. The deserializer starts title and picture
 * from defaults copied out of the module, overwrites them from matching JSON fields, and builds an
 * AutoValue_ConversationDescription. The serializer always writes both properties as strings.
 * Jackson must call resolve on the deserializer before deserialize, because resolve looks up the
 * String deserializers it uses.
 */
package com.brivivel.android.app.model.chat;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import java.io.IOException;

abstract class $AutoValue_ConversationDescription extends $$AutoValue_ConversationDescription {
  
  /**
   * Passes both values unchanged to the superclass constructor.
   */
  $AutoValue_ConversationDescription(
      String title,
      String picture) {
    super(title, picture);
  }
  
  static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {
    
    JacksonModule() {
      super("ConversationDescription");
      this.addSerializer(ConversationDescription.class, new JacksonSerializer());
      // The defaults are read from the module's fields each time this lookup runs, so setters
      // called before Jackson asks for the deserializer take effect.
      this.setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
        @Override
        public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(
            com.fasterxml.jackson.databind.JavaType type,
            com.fasterxml.jackson.databind.DeserializationConfig config,
            com.fasterxml.jackson.databind.BeanDescription beanDesc)
            throws com.fasterxml.jackson.databind.JsonMappingException {
          if (ConversationDescription.class.isAssignableFrom(type.getRawClass())) {
            JacksonDeserializer _d = new JacksonDeserializer();
            _d.setDefaultTitle(defaultTitle);
            _d.setDefaultPicture(defaultPicture);
            return _d;
          }
          // Any type not assignable to ConversationDescription falls back to the normal lookup.
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    /**
     * Returns the module so setters can be chained; if no default is set, a missing "title" field
     * deserializes as null.
     */
    JacksonModule setDefaultTitle(String value) {
      this.defaultTitle = value;
      return this;
    }

    JacksonModule setDefaultPicture(String value) {
      this.defaultPicture = value;
      return this;
    }
    private String defaultTitle;
    private String defaultPicture;
  }

  static final class JacksonDeserializer
        extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<ConversationDescription>
      implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {

    JacksonDeserializer() {
      super(ConversationDescription.class);
    }

    /**
     * Looks up the root deserializer for String once per property, so deserialize can delegate
     * value parsing and null handling to Jackson.
     */
    @Override public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws JsonMappingException {
      com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();
      titleDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
      pictureDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
    }

    JacksonDeserializer setDefaultTitle(String value) {
      this.defaultTitle = value;
      return this;
    }

    JacksonDeserializer setDefaultPicture(String value) {
      this.defaultPicture = value;
      return this;
    }

  @Override public com.brivivel.android.app.model.chat.ConversationDescription deserialize(
      com.fasterxml.jackson.core.JsonParser parser,
      com.fasterxml.jackson.databind.DeserializationContext ctxt) throws IOException {

      // Accepts a parser positioned either on START_OBJECT or already on the first field name.
      if (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
        parser.nextToken();
      }

      String title = defaultTitle;
      String picture = defaultPicture;

      // Each pass starts on a field name, moves to its value, reads or skips it, then moves on.
      // For {"title":"A","x":[1]}, title becomes "A", the array is skipped whole, and picture
      // keeps its default.
      while (parser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
        String _name = parser.getCurrentName();
        try {
          parser.nextToken();
          if (_name.equals("title")) {
            // An explicit JSON null takes the String deserializer's null value instead of being
            // parsed.
            title = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? this.titleDeserializer.getNullValue(ctxt) : this.titleDeserializer.deserialize(parser, ctxt));
          } else if (_name.equals("picture")) {
            picture = (String) (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? this.pictureDeserializer.getNullValue(ctxt) : this.pictureDeserializer.deserialize(parser, ctxt));
          } else {
            parser.skipChildren();
          }
        } catch (Exception _e) {
          // Adds the field name to the error path, so a failure reports which property was being
          // read.
          throw JsonMappingException.wrapWithPath(_e, ConversationDescription.class, _name);
        }
        parser.nextToken();
      }

      return new AutoValue_ConversationDescription(
          title,
          picture);
    }
          private String defaultTitle;
          private JsonDeserializer titleDeserializer;
          private String defaultPicture;
          private JsonDeserializer pictureDeserializer;
  }

  static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<ConversationDescription> {
    /**
     * When typeSer is non-null, type information written by typeSer wraps the two properties
     * instead of a plain object start and end.
     */
    @Override @SuppressWarnings("deprecation")
    public void serializeWithType(com.brivivel.android.app.model.chat.ConversationDescription value,
        com.fasterxml.jackson.core.JsonGenerator jgen,
        com.fasterxml.jackson.databind.SerializerProvider provider,
        com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) throws java.io.IOException {
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, ConversationDescription.class);
      } else {
        jgen.writeStartObject();
      }
      // hack to recover property name for exceptions
      String _p = null;
  try {_p = "title"; jgen.writeFieldName("title"); jgen.writeString(value.title());
  _p = "picture"; jgen.writeFieldName("picture"); jgen.writeString(value.picture()); } catch (Exception e) { throw JsonMappingException.wrapWithPath(e, value, _p); }
      if (typeSer != null) {
        typeSer.writeTypeSuffixForObject(value, jgen);
      } else {
        jgen.writeEndObject();
      }
    }

    @Override public void serialize(com.brivivel.android.app.model.chat.ConversationDescription value,
        com.fasterxml.jackson.core.JsonGenerator jgen,
        com.fasterxml.jackson.databind.SerializerProvider provider) throws java.io.IOException {
      // Untyped serialization is the typed path with no TypeSerializer.
      serializeWithType(value, jgen, provider, null);
    }
  }
}
