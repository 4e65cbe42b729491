/*
 * Reads and writes a conversation's state as JSON, with seven properties: the message list, an
 * older and a newer paging cursor each with a has-more flag, the last read id and a view state.
 * JacksonModule registers JacksonSerializer for ConversationState. Whenever Jackson asks for a
 * deserializer of ConversationState or a subtype, the module makes a new JacksonDeserializer
 * loaded with its default values. That deserializer needs resolve() to run before deserialize(),
 * because its property deserializers are only set there. It starts every property from its default
 * and overwrites only those found in the input, while the serializer writes all seven properties
 * in a fixed order.
 */
package com.brivivel.android.app.data.reductor.meta;

import com.brivivel.android.app.model.chat.Message;

import java.util.List;

/**
 * The concrete instance passes all seven values unchanged to its superclass, and
 * JacksonDeserializer builds its results through this constructor.
 */
@SuppressWarnings({"WeakerAccess", "unused", "PointlessNullCheck", "Convert2Lambda",
    "ConstantConditions", "Convert2Diamond"})
final class AutoValue_ConversationState extends $AutoValue_ConversationState {
  AutoValue_ConversationState(
      List<Message> messages,
      String oldCursor,
      boolean hasMoreOld,
      String newCursor,
      boolean hasMoreNew,
      String lastReadId,
      ConversationState.ViewState viewState) {
    super(
        messages,
        oldCursor,
        hasMoreOld,
        newCursor,
        hasMoreNew,
        lastReadId,
        viewState);
  }

  @SuppressWarnings("unused")
  static final class JacksonModule extends com.fasterxml.jackson.databind.module.SimpleModule {
    JacksonModule() {
      // The module takes its name from the simple class name, "ConversationState".
      super(ConversationState.class.getSimpleName());

      addSerializer(ConversationState.class, new JacksonSerializer());
      // The lookup is overridden so that each new JacksonDeserializer receives this module's
      // defaults. The defaults are copied when the lookup runs, so a default set later does not
      // reach a deserializer already handed out.
      setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
        @Override
        public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(
            com.fasterxml.jackson.databind.JavaType type,
            com.fasterxml.jackson.databind.DeserializationConfig config,
            com.fasterxml.jackson.databind.BeanDescription beanDescription) throws com.fasterxml.jackson.databind.JsonMappingException {
          if (ConversationState.class.isAssignableFrom(type.getRawClass())) {
            JacksonDeserializer deser = new JacksonDeserializer();

            deser.setDefaultMessages(JacksonModule.this.defaultMessages);
            deser.setDefaultOldCursor(JacksonModule.this.defaultOldCursor);
            deser.setDefaultHasMoreOld(JacksonModule.this.defaultHasMoreOld);
            deser.setDefaultNewCursor(JacksonModule.this.defaultNewCursor);
            deser.setDefaultHasMoreNew(JacksonModule.this.defaultHasMoreNew);
            deser.setDefaultLastReadId(JacksonModule.this.defaultLastReadId);
            deser.setDefaultViewState(JacksonModule.this.defaultViewState);

            return deser;
          }

          // Any type that is not a ConversationState goes through the normal SimpleDeserializers
          // lookup.
          return super.findBeanDeserializer(type, config, beanDescription);
        }
      });
    }

    /**
     * These are the defaults for properties missing from the JSON. An unset default is null, or
     * false for the two flags, and the setters return this so calls can be chained.
     */
    private List<Message> defaultMessages;
    private String defaultOldCursor;
    private boolean defaultHasMoreOld;
    private String defaultNewCursor;
    private boolean defaultHasMoreNew;
    private String defaultLastReadId;
    private ConversationState.ViewState defaultViewState;

    JacksonModule setDefaultMessages(List<Message> defaultMessages) {
      this.defaultMessages = defaultMessages;
      return this;
    }
    JacksonModule setDefaultOldCursor(String defaultOldCursor) {
      this.defaultOldCursor = defaultOldCursor;
      return this;
    }
    JacksonModule setDefaultHasMoreOld(boolean defaultHasMoreOld) {
      this.defaultHasMoreOld = defaultHasMoreOld;
      return this;
    }
    JacksonModule setDefaultNewCursor(String defaultNewCursor) {
      this.defaultNewCursor = defaultNewCursor;
      return this;
    }
    JacksonModule setDefaultHasMoreNew(boolean defaultHasMoreNew) {
      this.defaultHasMoreNew = defaultHasMoreNew;
      return this;
    }
    JacksonModule setDefaultLastReadId(String defaultLastReadId) {
      this.defaultLastReadId = defaultLastReadId;
      return this;
    }
    JacksonModule setDefaultViewState(ConversationState.ViewState defaultViewState) {
      this.defaultViewState = defaultViewState;
      return this;
    }
  }

  // Reads one ConversationState object property by property and keeps the default for any property
  // the input leaves out.
  static final class JacksonDeserializer extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<ConversationState> implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {
    JacksonDeserializer() {
      super(ConversationState.class);
    }

    private com.fasterxml.jackson.databind.JsonDeserializer messagesDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer oldCursorDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer newCursorDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer lastReadIdDeserializer;
    private com.fasterxml.jackson.databind.JsonDeserializer viewStateDeserializer;

    @Override
    public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt) throws com.fasterxml.jackson.databind.JsonMappingException {
      // Jackson calls resolve before it uses the deserializer. Until then the five fields below
      // are null, so deserialize() cannot work without this step. The two boolean flags need no
      // entry because _parseBooleanPrimitive reads them.
      com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();

      // This deserializer is built for List<Message>, so list elements are read as Message values
      // and not as plain maps.
      messagesDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructParametricType(List.class, typeFactory.constructType(Message.class)));
      oldCursorDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(new com.fasterxml.jackson.core.type.TypeReference<String>(){}));
      newCursorDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(new com.fasterxml.jackson.core.type.TypeReference<String>(){}));
      lastReadIdDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(new com.fasterxml.jackson.core.type.TypeReference<String>(){}));
      viewStateDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(new com.fasterxml.jackson.core.type.TypeReference<ConversationState.ViewState>(){}));
    }

    /**
     * These are copies of the module's defaults, set by the module's lookup right after
     * construction.
     */
    private List<Message> defaultMessages;
    private String defaultOldCursor;
    private boolean defaultHasMoreOld;
    private String defaultNewCursor;
    private boolean defaultHasMoreNew;
    private String defaultLastReadId;
    private ConversationState.ViewState defaultViewState;

    JacksonDeserializer setDefaultMessages(List<Message> defaultMessages) {
      this.defaultMessages = defaultMessages;
      return this;
    }
    JacksonDeserializer setDefaultOldCursor(String defaultOldCursor) {
      this.defaultOldCursor = defaultOldCursor;
      return this;
    }
    JacksonDeserializer setDefaultHasMoreOld(boolean defaultHasMoreOld) {
      this.defaultHasMoreOld = defaultHasMoreOld;
      return this;
    }
    JacksonDeserializer setDefaultNewCursor(String defaultNewCursor) {
      this.defaultNewCursor = defaultNewCursor;
      return this;
    }
    JacksonDeserializer setDefaultHasMoreNew(boolean defaultHasMoreNew) {
      this.defaultHasMoreNew = defaultHasMoreNew;
      return this;
    }
    JacksonDeserializer setDefaultLastReadId(String defaultLastReadId) {
      this.defaultLastReadId = defaultLastReadId;
      return this;
    }
    JacksonDeserializer setDefaultViewState(ConversationState.ViewState defaultViewState) {
      this.defaultViewState = defaultViewState;
      return this;
    }

    @Override
    public ConversationState deserialize(com.fasterxml.jackson.core.JsonParser parser, com.fasterxml.jackson.databind.DeserializationContext context) throws
        java.io.IOException,
        com.fasterxml.jackson.core.JsonProcessingException {
      // Current property name.
      String propertyName;

      // The method works whether it is called on the START_OBJECT token or already on the first
      // field name. Either way the loop starts on a field name, or on END_OBJECT for {}.
      if (parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
        parser.nextToken();
      }

      // Every local starts from its default. For input {"hasMoreOld":true}, the result has
      // hasMoreOld true and takes the six other values from the defaults.
      List<Message> messages = this.defaultMessages;
      String oldCursor = this.defaultOldCursor;
      boolean hasMoreOld = this.defaultHasMoreOld;
      String newCursor = this.defaultNewCursor;
      boolean hasMoreNew = this.defaultHasMoreNew;
      String lastReadId = this.defaultLastReadId;
      ConversationState.ViewState viewState = this.defaultViewState;

      // Each pass starts on a FIELD_NAME token, moves to its value, consumes it, then steps to the
      // next field name or the closing END_OBJECT. When a name appears twice, the later value
      // wins.
      while (!(parser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.END_OBJECT)) {
        propertyName = parser.getCurrentName();
        try {
          parser.nextToken();

          if (propertyName.equals("messages")) {
            // A JSON null goes to the property deserializer's getNullValue instead of to
            // deserialize.
            messages = (List) (parser.getCurrentToken()
                == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                ? messagesDeserializer.getNullValue(context)
                : messagesDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("oldCursor")) {
            oldCursor = (String) (parser.getCurrentToken()
                == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                ? oldCursorDeserializer.getNullValue(context)
                : oldCursorDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("hasMoreOld")) {
            // The flags use StdDeserializer's primitive boolean parsing instead of a resolved
            // deserializer.
            hasMoreOld = _parseBooleanPrimitive(parser, context);
          } else if (propertyName.equals("newCursor")) {
            newCursor = (String) (parser.getCurrentToken()
                == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                ? newCursorDeserializer.getNullValue(context)
                : newCursorDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("hasMoreNew")) {
            hasMoreNew = _parseBooleanPrimitive(parser, context);
          } else if (propertyName.equals("lastReadId")) {
            lastReadId = (String) (parser.getCurrentToken()
                == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                ? lastReadIdDeserializer.getNullValue(context)
                : lastReadIdDeserializer.deserialize(parser, context));
          } else if (propertyName.equals("viewState")) {
            viewState = (ConversationState.ViewState) (parser.getCurrentToken()
                == com.fasterxml.jackson.core.JsonToken.VALUE_NULL
                ? viewStateDeserializer.getNullValue(context)
                : viewStateDeserializer.deserialize(parser, context));
          } else {
            // Skip the current property.
            parser.skipChildren();
          }
        }
        catch (Exception e) {
          // Any failure, including one inside a nested value, is rethrown as a
          // JsonMappingException whose path names ConversationState and the property being read.
          throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(
              e, ConversationState.class, propertyName);
        }

        // skipChildren leaves the parser on the closing token of an unknown object or array value
        // and does not move it for a scalar. Because of that, this one step reaches the next field
        // name in every case.
        parser.nextToken();
      }

      // The state is built only after END_OBJECT is reached, with defaults wherever the input had
      // nothing, and the parser is left on END_OBJECT.
      return new AutoValue_ConversationState(
        messages,
        oldCursor,
        hasMoreOld,
        newCursor,
        hasMoreNew,
        lastReadId,
        viewState);
    }
  }

  // Writes every property of a ConversationState as one JSON object, in declaration order.
  static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<ConversationState> {
    @Override
    public void serializeWithType(
    ConversationState value,
    com.fasterxml.jackson.core.JsonGenerator generator,
    com.fasterxml.jackson.databind.SerializerProvider provider,
    com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSerializer)
    throws
        java.io.IOException,
        com.fasterxml.jackson.core.JsonGenerationException {
      // Holds the name of the property being written, so that a failure can be reported with that
      // name in the exception path.
      String field = null;

      // With a type serializer, the object opens with type information for ConversationState, and
      // otherwise a plain start is written. The closing step below makes the same choice, so the
      // start and the end always match.
      if (typeSerializer != null) {
        typeSerializer.writeTypePrefixForObject(value, generator, ConversationState.class);
      }
      else {
        generator.writeStartObject();
      }

      try {
        field = "messages";
        generator.writeFieldName("messages");
        // messages and viewState are passed to the generator's general object writing, while the
        // strings and flags are written directly.
        generator.writeObject(value.messages());
        field = "oldCursor";
        generator.writeFieldName("oldCursor");
        generator.writeString(value.oldCursor());
        field = "hasMoreOld";
        generator.writeFieldName("hasMoreOld");
        generator.writeBoolean(value.hasMoreOld());
        field = "newCursor";
        generator.writeFieldName("newCursor");
        generator.writeString(value.newCursor());
        field = "hasMoreNew";
        generator.writeFieldName("hasMoreNew");
        generator.writeBoolean(value.hasMoreNew());
        field = "lastReadId";
        generator.writeFieldName("lastReadId");
        generator.writeString(value.lastReadId());
        field = "viewState";
        generator.writeFieldName("viewState");
        generator.writeObject(value.viewState());
      }
      catch (Exception e) {
        throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, value, field);
      }

      if (typeSerializer != null) {
        typeSerializer.writeTypeSuffixForObject(value, generator);
      }
      else {
        generator.writeEndObject();
      }
    }

    @Override
    public void serialize(
    ConversationState value,
    com.fasterxml.jackson.core.JsonGenerator generator,
    com.fasterxml.jackson.databind.SerializerProvider provider)
    throws
        java.io.IOException, com.fasterxml.jackson.core.JsonGenerationException {
      // Plain serialization is the typed path with no type serializer, so it writes a bare JSON
      // object.
      serializeWithType(value, generator, provider, null);
    }
  }
}
