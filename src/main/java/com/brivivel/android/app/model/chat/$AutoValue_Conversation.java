/*
 * Converts Conversation values to and from JSON through Jackson, and the abstract class passes its
 * thirteen constructor arguments unchanged to its superclass. JacksonModule registers
 * JacksonSerializer for writing. It also answers deserializer lookups for Conversation and its
 * subtypes with a new JacksonDeserializer that carries the module's current default values.
 * Jackson must call resolve on that deserializer before deserialize, because the per-field
 * deserializers stay null until then. Both directions use the JSON key "content" for the
 * description property, and both name the failing field when they rethrow an error.
 */
package com.brivivel.android.app.model.chat;

import com.brivivel.android.app.utils.JsonUtils;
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
import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_Conversation extends $$AutoValue_Conversation {

  /**
   * Takes every property in the superclass's order and does no checks of its own, so any null
   * checks are left to the superclass.
   */
  $AutoValue_Conversation(final String id,
                          final String rev,
                          final ConversationEvent event,
                          final ConversationDescription description,
                          final ConversationType type,
                          final List<ChatParticipant> participants,
                          final List<Message> messages,
                          final int unread,
                          final boolean muted,
                          final List<String> permissions,
                          final Date createdAt,
                          final Date updatedAt,
                          final String lastCleared) {
    super(id, rev, event, description, type, participants, messages, unread, muted, permissions, createdAt, updatedAt, lastCleared);
  }

  /**
   * Holds one default per Conversation property, to be used when the JSON leaves that key out; all
   * start as null, 0 or false.
   */
  static final class JacksonModule extends SimpleModule {
    private String defaultId;

    private String defaultRev;

    private ConversationEvent defaultEvent;

    private ConversationDescription defaultDescription;

    private ConversationType defaultType;

    private List<ChatParticipant> defaultParticipants;

    private List<Message> defaultMessages;

    private int defaultUnread;

    private boolean defaultMuted;

    private List<String> defaultPermissions;

    private Date defaultCreatedAt;

    private Date defaultUpdatedAt;

    private String defaultLastCleared;

    /**
     * The lookup override reads the default fields each time it runs, not when the module is
     * built, so setters called after construction still count for later lookups.
     */
    JacksonModule() {
      super("Conversation");
      this.addSerializer(Conversation.class, new JacksonSerializer());
      this.setDeserializers(
        new SimpleDeserializers() {
          @Override public JsonDeserializer<?> findBeanDeserializer(
              final JavaType type, DeserializationConfig config, BeanDescription beanDesc)
              throws JsonMappingException {
            Class<?> raw = type.getRawClass();
            // isAssignableFrom also matches subclasses of Conversation, and each gets a
            // Conversation deserializer.
            if (Conversation.class.isAssignableFrom(raw)) {
              return new JacksonDeserializer()
                .setDefaultId(defaultId)
                .setDefaultRev(defaultRev)
                .setDefaultEvent(defaultEvent)
                .setDefaultDescription(defaultDescription)
                .setDefaultType(defaultType)
                .setDefaultParticipants(defaultParticipants)
                .setDefaultMessages(defaultMessages)
                .setDefaultUnread(defaultUnread)
                .setDefaultMuted(defaultMuted)
                .setDefaultPermissions(defaultPermissions)
                .setDefaultCreatedAt(defaultCreatedAt)
                .setDefaultUpdatedAt(defaultUpdatedAt)
                .setDefaultLastCleared(defaultLastCleared);
            }
            // Every other type falls back to the inherited lookup, so the module claims only
            // Conversation.
            return super.findBeanDeserializer(type, config, beanDesc);
          }
        });
    }

    /**
     * Each setter returns the module so calls can be chained; a value set here reaches only
     * deserializers built by later lookups.
     */
    JacksonModule setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    JacksonModule setDefaultRev(String defaultRev) {
      this.defaultRev = defaultRev;
      return this;
    }

    JacksonModule setDefaultEvent(ConversationEvent defaultEvent) {
      this.defaultEvent = defaultEvent;
      return this;
    }

    JacksonModule setDefaultDescription(ConversationDescription defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    JacksonModule setDefaultType(ConversationType defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    JacksonModule setDefaultParticipants(List<ChatParticipant> defaultParticipants) {
      this.defaultParticipants = defaultParticipants;
      return this;
    }

    JacksonModule setDefaultMessages(List<Message> defaultMessages) {
      this.defaultMessages = defaultMessages;
      return this;
    }

    JacksonModule setDefaultUnread(int defaultUnread) {
      this.defaultUnread = defaultUnread;
      return this;
    }

    JacksonModule setDefaultMuted(boolean defaultMuted) {
      this.defaultMuted = defaultMuted;
      return this;
    }

    JacksonModule setDefaultPermissions(List<String> defaultPermissions) {
      this.defaultPermissions = defaultPermissions;
      return this;
    }

    JacksonModule setDefaultCreatedAt(Date defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    JacksonModule setDefaultUpdatedAt(Date defaultUpdatedAt) {
      this.defaultUpdatedAt = defaultUpdatedAt;
      return this;
    }

    JacksonModule setDefaultLastCleared(String defaultLastCleared) {
      this.defaultLastCleared = defaultLastCleared;
      return this;
    }
  }

  /**
   * Reads one JSON object into an AutoValue_Conversation, starting from the defaults it was given
   * and overwriting only the keys that are present.
   */
  static final class JacksonDeserializer extends StdDeserializer<Conversation> implements ResolvableDeserializer {
    private String defaultId;

    private String defaultRev;

    private ConversationEvent defaultEvent;

    private ConversationDescription defaultDescription;

    private ConversationType defaultType;

    private List<ChatParticipant> defaultParticipants;

    private List<Message> defaultMessages;

    private int defaultUnread;

    private boolean defaultMuted;

    private List<String> defaultPermissions;

    private Date defaultCreatedAt;

    private Date defaultUpdatedAt;

    private String defaultLastCleared;

    /**
     * These stay null until resolve runs; deserialize dereferences them for non-null tokens, so
     * resolve must come first.
     */
    private JsonDeserializer idDeserializer;

    private JsonDeserializer revDeserializer;

    private JsonDeserializer eventDeserializer;

    private JsonDeserializer descriptionDeserializer;

    private JsonDeserializer typeDeserializer;

    private JsonDeserializer participantsDeserializer;

    private JsonDeserializer messagesDeserializer;

    private JsonDeserializer permissionsDeserializer;

    private JsonDeserializer createdAtDeserializer;

    private JsonDeserializer updatedAtDeserializer;

    private JsonDeserializer lastClearedDeserializer;

    JacksonDeserializer() {
      super(Conversation.class);
    }

    /**
     * Looks up each field's deserializer once from the context and keeps it, so that deserialize
     * does not repeat the lookup for each object.
     */
    @Override public void resolve(DeserializationContext ctx) throws JsonMappingException {
      TypeFactory typeFactory = ctx.getTypeFactory();
      this.idDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.revDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.eventDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(ConversationEvent.class));
      this.descriptionDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(ConversationDescription.class));
      this.typeDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(ConversationType.class));
      // The list types are built as List of the element type, so that elements are read as
      // ChatParticipant, Message or String and not as untyped maps.
      this.participantsDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructParametricType(List.class, typeFactory.constructType(ChatParticipant.class)));
      this.messagesDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructParametricType(List.class, typeFactory.constructType(Message.class)));
      this.permissionsDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructParametricType(List.class, typeFactory.constructType(String.class)));
      this.createdAtDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(Date.class));
      this.updatedAtDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(Date.class));
      this.lastClearedDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
    }

    /**
     * Same chaining pattern as the module's setters; the module calls all thirteen of them in a
     * row when it builds the deserializer.
     */
    JacksonDeserializer setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    JacksonDeserializer setDefaultRev(String defaultRev) {
      this.defaultRev = defaultRev;
      return this;
    }

    JacksonDeserializer setDefaultEvent(ConversationEvent defaultEvent) {
      this.defaultEvent = defaultEvent;
      return this;
    }

    JacksonDeserializer setDefaultDescription(ConversationDescription defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    JacksonDeserializer setDefaultType(ConversationType defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    JacksonDeserializer setDefaultParticipants(List<ChatParticipant> defaultParticipants) {
      this.defaultParticipants = defaultParticipants;
      return this;
    }

    JacksonDeserializer setDefaultMessages(List<Message> defaultMessages) {
      this.defaultMessages = defaultMessages;
      return this;
    }

    JacksonDeserializer setDefaultUnread(int defaultUnread) {
      this.defaultUnread = defaultUnread;
      return this;
    }

    JacksonDeserializer setDefaultMuted(boolean defaultMuted) {
      this.defaultMuted = defaultMuted;
      return this;
    }

    JacksonDeserializer setDefaultPermissions(List<String> defaultPermissions) {
      this.defaultPermissions = defaultPermissions;
      return this;
    }

    JacksonDeserializer setDefaultCreatedAt(Date defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    JacksonDeserializer setDefaultUpdatedAt(Date defaultUpdatedAt) {
      this.defaultUpdatedAt = defaultUpdatedAt;
      return this;
    }

    JacksonDeserializer setDefaultLastCleared(String defaultLastCleared) {
      this.defaultLastCleared = defaultLastCleared;
      return this;
    }

    /**
     * Accepts a parser placed either on START_OBJECT or already on the first field name, and
     * leaves it on the closing END_OBJECT.
     */
    @Override public Conversation deserialize(JsonParser parser, DeserializationContext ctx) throws IOException {
      // Skips the opening brace, so that the loop below always begins on a FIELD_NAME or on
      // END_OBJECT for an empty object.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
      // Starting from the defaults means a missing key keeps its default, and a key that appears
      // twice ends with its last value.
      String id = defaultId;
      String rev = defaultRev;
      ConversationEvent event = defaultEvent;
      ConversationDescription description = defaultDescription;
      ConversationType type = defaultType;
      List<ChatParticipant> participants = defaultParticipants;
      List<Message> messages = defaultMessages;
      int unread = defaultUnread;
      boolean muted = defaultMuted;
      List<String> permissions = defaultPermissions;
      Date createdAt = defaultCreatedAt;
      Date updatedAt = defaultUpdatedAt;
      String lastCleared = defaultLastCleared;
      // Each pass expects the parser on a field name, moves it to the value, reads the value, then
      // moves to the next name; for example {"id":"a","unread":3} sets id to "a" and unread to 3
      // and leaves the rest at their defaults.
      while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
        String name = parser.getCurrentName();
        try {
          // Advances from the field name to its value token, which is what the branches below
          // inspect.
          parser.nextToken();
          if (name.equals("id")) {
            // An explicit JSON null goes through getNullValue instead of deserialize, so the field
            // deserializer never sees a VALUE_NULL token.
            id = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.idDeserializer.getNullValue(ctx)
                : (String) this.idDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("rev")) {
            rev = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.revDeserializer.getNullValue(ctx)
                : (String) this.revDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("event")) {
            event = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (ConversationEvent) this.eventDeserializer.getNullValue(ctx)
                : (ConversationEvent) this.eventDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("content")) {
            // The JSON key is "content", but the value fills the description property.
            description = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (ConversationDescription) this.descriptionDeserializer.getNullValue(ctx)
                : (ConversationDescription) this.descriptionDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("type")) {
            // Unlike the null-checked branches, this one gives every token, JSON null included, to
            // Conversation.ConversationTypeDeserializer, which is fetched from the context each
            // time.
            type = (ConversationType) ctx.deserializerInstance(null, Conversation.ConversationTypeDeserializer.class).deserialize(parser, ctx);
          }
          else if (name.equals("participants")) {
            participants = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (List<ChatParticipant>) this.participantsDeserializer.getNullValue(ctx)
                : (List<ChatParticipant>) this.participantsDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("messages")) {
            messages = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (List<Message>) this.messagesDeserializer.getNullValue(ctx)
                : (List<Message>) this.messagesDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("unread")) {
            // Uses StdDeserializer's primitive helpers, so the value becomes an int or boolean and
            // not a boxed type.
            unread = _parseIntPrimitive(parser, ctx);
          }
          else if (name.equals("muted")) {
            muted = _parseBooleanPrimitive(parser, ctx);
          }
          else if (name.equals("permissions")) {
            permissions = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (List<String>) this.permissionsDeserializer.getNullValue(ctx)
                : (List<String>) this.permissionsDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("createdAt")) {
            // Dates are read with JsonUtils.FullDateDeserializer, and a null token is passed to it
            // unchanged.
            createdAt = (Date) ctx.deserializerInstance(null, JsonUtils.FullDateDeserializer.class).deserialize(parser, ctx);
          }
          else if (name.equals("updatedAt")) {
            updatedAt = (Date) ctx.deserializerInstance(null, JsonUtils.FullDateDeserializer.class).deserialize(parser, ctx);
          }
          else if (name.equals("lastCleared")) {
            lastCleared = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.lastClearedDeserializer.getNullValue(ctx)
                : (String) this.lastClearedDeserializer.deserialize(parser, ctx);
          }
          else {
            // Unknown keys are ignored: skipChildren moves past a nested object or array, and for
            // a scalar it does nothing because the nextToken below already moves past it.
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Wraps any failure with the current field name, so the error path shows which key of
          // the Conversation failed.
          throw JsonMappingException.wrapWithPath(e, Conversation.class, name);
        }
        // Moves from the value just read, or from the end of a skipped structure, to the next
        // field name or to END_OBJECT.
        parser.nextToken();
      }
      return new AutoValue_Conversation(id, rev, event, description, type, participants, messages, unread, muted, permissions, createdAt, updatedAt, lastCleared);
    }
  }

  /**
   * Writes all thirteen properties in a fixed order and always writes every key, even when its
   * value is null.
   */
  static final class JacksonSerializer extends JsonSerializer<Conversation> {
    JacksonSerializer() {
    }

    @Override
    public void serialize(
        Conversation value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
      // With no type serializer, serializeWithType takes the plain branch and writes bare braces
      // around the fields.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(
        Conversation value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer)
        throws IOException {
      // With a type serializer set, type information is wrapped around the fields, which
      // polymorphic type handling needs.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, Conversation.class);
      } else {
        jgen.writeStartObject();
      }
      // Set before each write, so that a failure can name the field being written.
      String fieldName = null;
      try {
        fieldName = "id"; jgen.writeFieldName("id"); jgen.writeString(value.id());
        fieldName = "rev"; jgen.writeFieldName("rev"); jgen.writeString(value.rev());
        fieldName = "event"; jgen.writeFieldName("event"); jgen.writeObject(value.event());
        // The description property is written under the key "content", matching the key the
        // deserializer reads.
        fieldName = "content"; jgen.writeFieldName("content"); jgen.writeObject(value.description());
        fieldName = "type"; jgen.writeFieldName("type"); jgen.writeObject(value.type());
        fieldName = "participants"; jgen.writeFieldName("participants"); jgen.writeObject(value.participants());
        fieldName = "messages"; jgen.writeFieldName("messages"); jgen.writeObject(value.messages());
        fieldName = "unread"; jgen.writeFieldName("unread"); jgen.writeNumber(value.unread());
        fieldName = "muted"; jgen.writeFieldName("muted"); jgen.writeBoolean(value.muted());
        fieldName = "permissions"; jgen.writeFieldName("permissions"); jgen.writeObject(value.permissions());
        // Dates go through the provider's own Date serialization here, while the deserializer
        // reads them with JsonUtils.FullDateDeserializer.
        fieldName = "createdAt"; jgen.writeFieldName("createdAt"); jgen.writeObject(value.createdAt());
        fieldName = "updatedAt"; jgen.writeFieldName("updatedAt"); jgen.writeObject(value.updatedAt());
        fieldName = "lastCleared"; jgen.writeFieldName("lastCleared"); jgen.writeString(value.lastCleared());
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
