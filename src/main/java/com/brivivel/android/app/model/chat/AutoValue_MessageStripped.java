/*
 * Maps a chat value holding two strings, an id and a rev, to and from JSON objects with Jackson.
 * The module registers one serializer. For any type assignable to MessageStripped it also hands
 * out a fresh deserializer that starts from the module's current defaults. Jackson calls resolve
 * on that deserializer to fetch String deserializers, and then deserialize walks the object's
 * fields; fields missing from the JSON keep the defaults. Serialization always writes both fields,
 * id first and then rev.
 */
package com.brivivel.android.app.model.chat;

final class AutoValue_MessageStripped
        extends $AutoValue_MessageStripped {
  AutoValue_MessageStripped(
      String id,
      String rev) {
    super(id, rev);
  }

  static final class JacksonModule
      extends com.fasterxml.jackson.databind.module.SimpleModule {

    /**
     * Defaults copied into each deserializer this module creates. They stay null unless the
     * setters are called, and setting them later does not reach a deserializer that was already
     * handed out.
     */
    private String defaultId;
    private String defaultRev;

    JacksonModule() {
      super("MessageStripped");
      addSerializer(MessageStripped.class, new JacksonSerializer());
      // The lookup is overridden so that each request gets a new deserializer carrying the
      // defaults as they stand at lookup time, and so that subtypes of MessageStripped match too.
      setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
        @Override
        public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(
            com.fasterxml.jackson.databind.JavaType type,
            com.fasterxml.jackson.databind.DeserializationConfig config,
            com.fasterxml.jackson.databind.BeanDescription beanDesc)
            throws com.fasterxml.jackson.databind.JsonMappingException {
          if (MessageStripped.class.isAssignableFrom(type.getRawClass())) {
            JacksonDeserializer deser = new JacksonDeserializer();
            deser.setDefaultId(defaultId);
            deser.setDefaultRev(defaultRev);
            return deser;
          }
          return super.findBeanDeserializer(type, config, beanDesc);
        }
      });
    }

    JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    JacksonModule setDefaultRev(String defaultRev) {
      this.defaultRev = defaultRev;
      return this;
    }
  }

  static final class JacksonDeserializer
      extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<MessageStripped>
      implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {

    private String defaultId;
    private String defaultRev;

    /**
     * Filled by resolve. deserialize calls these without a null check, so it depends on Jackson
     * resolving this deserializer first.
     */
    private com.fasterxml.jackson.databind.JsonDeserializer idDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer revDeserializer;

    JacksonDeserializer() {
      super(MessageStripped.class);
    }

    @Override
    public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt)
        throws com.fasterxml.jackson.databind.JsonMappingException {
      com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();

      idDeserializer = ctxt.findRootValueDeserializer(
          typeFactory.constructType(String.class)
      );

      revDeserializer = ctxt.findRootValueDeserializer(
          typeFactory.constructType(String.class)
      );
    }

    JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    JacksonDeserializer setDefaultRev(String defaultRev) {
      this.defaultRev = defaultRev;
      return this;
    }

    @Override
    public MessageStripped deserialize(
        com.fasterxml.jackson.core.JsonParser jp,
        com.fasterxml.jackson.databind.DeserializationContext ctxt) {
      try {
        // Starting from the defaults means an absent field keeps its default: with a default rev
        // of "r", the input {"id":"a"} gives id "a" and rev "r".
        String id = defaultId;
        String rev = defaultRev;

        // The parser may stand on the opening brace or already on the first field name. Either way
        // the loop starts at a field name or at the closing brace, so {} yields just the defaults.
        if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
          jp.nextToken();
        }
        while (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
          String name = jp.getCurrentName();
          try {
            jp.nextToken();
            if (name.equals("id")) {
              // A JSON null goes to getNullValue instead of the String deserializer. A repeated
              // key overwrites the earlier value, so the last one wins.
              id = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? idDeserializer.getNullValue(ctxt) : idDeserializer.deserialize(jp, ctxt));
            } else if (name.equals("rev")) {
              rev = (String) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? revDeserializer.getNullValue(ctxt) : revDeserializer.deserialize(jp, ctxt));
            } else {
              // Unknown fields are skipped whole, nested objects and arrays included, which leaves
              // the parser on the value's last token for the nextToken below.
              jp.skipChildren();
            }
          } catch (Exception e) {
            // Wrapping with the field name makes the error report which property failed, such as
            // rev.
            throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, MessageStripped.class, name);
          }
          jp.nextToken();
        }
        return new AutoValue_MessageStripped(id, rev);
      } catch (Throwable newException) {
        throw rethrow$(newException);
      }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<MessageStripped> {
    @Override
    public void serializeWithType(
        MessageStripped value,
        com.fasterxml.jackson.core.JsonGenerator jgen,
        com.fasterxml.jackson.databind.SerializerProvider provider,
        com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) {
      try {
        // With polymorphic typing, the type serializer opens the object and adds any type id;
        // otherwise a plain object is started. The closing step below follows the same branch.
        if (typeSer != null) {
          typeSer.writeTypePrefixForObject(value, jgen, MessageStripped.class);
        } else {
          jgen.writeStartObject();
        }
        // Records the field being written so that a failure is reported under that field's path.
        String name = null;
        try {
          name = "id";
          jgen.writeFieldName("id");
          jgen.writeString(value.id());
          name = "rev";
          jgen.writeFieldName("rev");
          jgen.writeString(value.rev());
        } catch (Exception e) {
          throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, name);
        }
        if (typeSer != null) {
          typeSer.writeTypeSuffixForObject(value, jgen);
        } else {
          jgen.writeEndObject();
        }
      } catch (Throwable newException) {
        throw rethrow$(newException);
      }
    }

    @Override
    public void serialize(
        MessageStripped value,
        com.fasterxml.jackson.core.JsonGenerator jgen,
        com.fasterxml.jackson.databind.SerializerProvider provider) {
      serializeWithType(value, jgen, provider, null);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
