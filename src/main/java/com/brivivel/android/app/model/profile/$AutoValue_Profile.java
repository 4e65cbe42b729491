/*
 * Plugs Profile into Jackson. JacksonModule registers JacksonSerializer for writing and, for any
 * type assignable to Profile, builds a JacksonDeserializer that carries the module's defaults. The
 * deserializer walks the object's keys, fills locals that start from those defaults, and hands
 * them to AutoValue_Profile. The serializer writes the ten properties under the same key names the
 * deserializer reads. The abstract class itself only forwards its constructor arguments to
 * $$AutoValue_Profile.
 */
package com.brivivel.android.app.model.profile;

import com.brivivel.android.app.utils.JsonUtils;
import com.brivivel.android.app.utils.ProfileUtils;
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
import java.util.Map;

/**
 * Jackson layer of Profile. JSON keys are the accessor names; verified and activeSessions are read
 * through the deserializers that Profile names for them.
 */
@SuppressWarnings("all")
abstract class $AutoValue_Profile extends $$AutoValue_Profile {

  /**
   * Only forwards to the value base, where the null checks are made.
   */
  $AutoValue_Profile(final String id, final String rev, final String inviteStatus, final ProfileUtils.EmailVerified verified, final boolean isBanned, final Date createdAt, final Badge badge, final Map<String, String> social, final Map<String, String> settings, final List<ProfileSession> activeSessions) {
    super(id, rev, inviteStatus, verified, isBanned, createdAt, badge, social, settings, activeSessions);
  }

  /**
   * Registers the Profile serializer and deserializer under the module name "Profile". The chained
   * setters choose the values used for keys absent from the input.
   */
  static final class JacksonModule extends SimpleModule {
    /**
     * The five defaults are only stored here and copied into each JacksonDeserializer the module
     * builds; id, rev, isBanned, createdAt and badge have no default.
     */
    private String defaultInviteStatus;

    private ProfileUtils.EmailVerified defaultVerified;

    private Map<String, String> defaultSocial;

    private Map<String, String> defaultSettings;

    private List<ProfileSession> defaultActiveSessions;

    /**
     * Installs a SimpleDeserializers override rather than a single type mapping, so that any
     * subtype of Profile matches as well as Profile itself.
     */
    JacksonModule() {
      super("Profile");
      this.addSerializer(Profile.class, new JacksonSerializer());
      this.setDeserializers(
        new SimpleDeserializers() {
          @Override public JsonDeserializer<?> findBeanDeserializer(
              final JavaType type, DeserializationConfig config, BeanDescription beanDesc)
              throws JsonMappingException {
            // Catches Profile and every subclass; other types fall through to the plain lookup,
            // which has no entries and so leaves them to Jackson's own deserializers.
            if (Profile.class.isAssignableFrom(type.getRawClass())) {
              // A new deserializer for each lookup, holding the defaults as they stand at that
              // moment.
              return new JacksonDeserializer()
                .setDefaultInviteStatus(defaultInviteStatus)
                .setDefaultVerified(defaultVerified)
                .setDefaultSocial(defaultSocial)
                .setDefaultSettings(defaultSettings)
                .setDefaultActiveSessions(defaultActiveSessions);
            }
            return super.findBeanDeserializer(type, config, beanDesc);
          }
        });
    }

    /**
     * Each setter returns this so that defaults can be chained; the reference is stored as given,
     * so every profile without that key receives the same map or list instance.
     */
    JacksonModule setDefaultInviteStatus(String defaultInviteStatus) {
      this.defaultInviteStatus = defaultInviteStatus;
      return this;
    }

    JacksonModule setDefaultVerified(ProfileUtils.EmailVerified defaultVerified) {
      this.defaultVerified = defaultVerified;
      return this;
    }

    JacksonModule setDefaultSocial(Map<String, String> defaultSocial) {
      this.defaultSocial = defaultSocial;
      return this;
    }

    JacksonModule setDefaultSettings(Map<String, String> defaultSettings) {
      this.defaultSettings = defaultSettings;
      return this;
    }

    JacksonModule setDefaultActiveSessions(List<ProfileSession> defaultActiveSessions) {
      this.defaultActiveSessions = defaultActiveSessions;
      return this;
    }

  }

  /**
   * Reads a Profile field by field, starting each property from its default and overwriting it
   * only for keys present in the JSON.
   */
  static final class JacksonDeserializer extends StdDeserializer<Profile> implements ResolvableDeserializer {
    private String defaultInviteStatus;

    private ProfileUtils.EmailVerified defaultVerified;

    private Map<String, String> defaultSocial;

    private Map<String, String> defaultSettings;

    private List<ProfileSession> defaultActiveSessions;

    /**
     * Set in resolve(), so these stay null until Jackson has resolved the deserializer, which
     * deserialize relies on.
     */
    private JsonDeserializer idDeserializer;

    private JsonDeserializer revDeserializer;

    private JsonDeserializer inviteStatusDeserializer;

    private JsonDeserializer createdAtDeserializer;

    private JsonDeserializer badgeDeserializer;

    private JsonDeserializer socialDeserializer;

    private JsonDeserializer settingsDeserializer;

    JacksonDeserializer() {
      super(Profile.class);
    }

    /**
     * Looks up the context's standard deserializers for String, Date, Badge and Map<String,
     * String> once. verified and activeSessions are not resolved here, because deserialize asks
     * for their own deserializer classes on each occurrence of their keys.
     */
    @Override public void resolve(DeserializationContext ctx) throws JsonMappingException {
      TypeFactory typeFactory = ctx.getTypeFactory();
      this.idDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.revDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.inviteStatusDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(String.class));
      this.createdAtDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(Date.class));
      this.badgeDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructType(Badge.class));
      this.socialDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructMapType(Map.class, String.class, String.class));
      this.settingsDeserializer = ctx.findRootValueDeserializer(
          typeFactory.constructMapType(Map.class, String.class, String.class));
    }

    JacksonDeserializer setDefaultInviteStatus(String defaultInviteStatus) {
      this.defaultInviteStatus = defaultInviteStatus;
      return this;
    }

    JacksonDeserializer setDefaultVerified(ProfileUtils.EmailVerified defaultVerified) {
      this.defaultVerified = defaultVerified;
      return this;
    }

    JacksonDeserializer setDefaultSocial(Map<String, String> defaultSocial) {
      this.defaultSocial = defaultSocial;
      return this;
    }

    JacksonDeserializer setDefaultSettings(Map<String, String> defaultSettings) {
      this.defaultSettings = defaultSettings;
      return this;
    }

    JacksonDeserializer setDefaultActiveSessions(List<ProfileSession> defaultActiveSessions) {
      this.defaultActiveSessions = defaultActiveSessions;
      return this;
    }

    @Override public Profile deserialize(JsonParser parser, DeserializationContext ctx) throws IOException {
      // Accepts being called on START_OBJECT or already on the first field name; after this step
      // each loop pass expects to start on a field name.
      if (parser.getCurrentToken() == JsonToken.START_OBJECT) {
        parser.nextToken();
      }
      // id, rev, createdAt and badge start null and isBanned false, since they have no default.
      // The rest start from the configured defaults, so an absent key keeps its default while a
      // key present with null overwrites it.
      String id = null;
      String rev = null;
      String inviteStatus = defaultInviteStatus;
      ProfileUtils.EmailVerified verified = defaultVerified;
      boolean isBanned = false;
      Date createdAt = null;
      Badge badge = null;
      Map<String, String> social = defaultSocial;
      Map<String, String> settings = defaultSettings;
      List<ProfileSession> activeSessions = defaultActiveSessions;
      // Each pass reads the name, steps to its value, reads or skips it, then steps on. For
      // {"id":"a","rev":"1"} the passes set id to "a" and rev to "1", then the loop meets
      // END_OBJECT and stops.
      while (parser.getCurrentToken() != JsonToken.END_OBJECT) {
        String name = parser.getCurrentName();
        try {
          parser.nextToken();
          if (name.equals("id")) {
            // For an explicit JSON null the deserializer's null value is taken instead of calling
            // deserialize; for String that is null.
            id = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.idDeserializer.getNullValue(ctx)
                : (String) this.idDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("rev")) {
            rev = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.revDeserializer.getNullValue(ctx)
                : (String) this.revDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("inviteStatus")) {
            inviteStatus = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (String) this.inviteStatusDeserializer.getNullValue(ctx)
                : (String) this.inviteStatusDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("verified")) {
            // Gets EmailVerifiedDeserializer from the context for this key; a JSON null is passed
            // to it as it stands, not short-circuited like the keys above.
            verified = (ProfileUtils.EmailVerified) ctx.deserializerInstance(null, ProfileUtils.EmailVerifiedDeserializer.class).deserialize(parser, ctx);
          }
          else if (name.equals("isBanned")) {
            // Reads with StdDeserializer's primitive boolean parser; a missing key leaves false.
            isBanned = _parseBooleanPrimitive(parser, ctx);
          }
          else if (name.equals("createdAt")) {
            createdAt = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (Date) this.createdAtDeserializer.getNullValue(ctx)
                : (Date) this.createdAtDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("badge")) {
            badge = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (Badge) this.badgeDeserializer.getNullValue(ctx)
                : (Badge) this.badgeDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("social")) {
            social = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (Map<String, String>) this.socialDeserializer.getNullValue(ctx)
                : (Map<String, String>) this.socialDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("settings")) {
            settings = parser.getCurrentToken() == JsonToken.VALUE_NULL
                ? (Map<String, String>) this.settingsDeserializer.getNullValue(ctx)
                : (Map<String, String>) this.settingsDeserializer.deserialize(parser, ctx);
          }
          else if (name.equals("activeSessions")) {
            activeSessions = (List<ProfileSession>) ctx.deserializerInstance(null, JsonUtils.ProfileSessionsDeserializer.class).deserialize(parser, ctx);
          }
          else {
            // Unknown keys are dropped; skipChildren steps over a whole nested object or array, so
            // the next nextToken lands on the following name.
            parser.skipChildren();
          }
        } catch (Exception e) {
          // Any failure, a bad cast included, is rethrown with Profile and the key added to its
          // path, so the error names the field that broke.
          throw JsonMappingException.wrapWithPath(e, Profile.class, name);
        }
        parser.nextToken();
      }
      // The collected values go to AutoValue_Profile's constructor as they are; nothing in the
      // loop checks that required keys were present.
      return new AutoValue_Profile(id, rev, inviteStatus, verified, isBanned, createdAt, badge, social, settings, activeSessions);
    }
  }

  /**
   * Writes every property on each call, in a fixed order; null values are written as JSON null.
   */
  static final class JacksonSerializer extends JsonSerializer<Profile> {
    @Override
    public void serialize(Profile value, JsonGenerator jgen, SerializerProvider provider) throws IOException {
      // A plain serialize is the typed path with no type serializer, so both share one body.
      serializeWithType(value, jgen, provider, null);
    }

    @Override
    public void serializeWithType(
        Profile value, JsonGenerator jgen, SerializerProvider provider, TypeSerializer typeSer)
        throws IOException {
      // With polymorphic typing, the type serializer opens the object with Profile's type id;
      // otherwise a bare object is opened. The closing step below mirrors this choice.
      if (typeSer != null) {
        typeSer.writeTypePrefixForObject(value, jgen, Profile.class);
      } else {
        jgen.writeStartObject();
      }
      // Updated before each write, so a failure is reported with the key being written.
      String fieldName = null;
      try {
        // writeString handles the three strings and writeObject the rest, so the provider's
        // serializers handle verified, the date, badge, maps and list, and a null goes out as JSON
        // null.
        fieldName = "id"; jgen.writeFieldName("id"); jgen.writeString(value.id());
        fieldName = "rev"; jgen.writeFieldName("rev"); jgen.writeString(value.rev());
        fieldName = "inviteStatus"; jgen.writeFieldName("inviteStatus"); jgen.writeString(value.inviteStatus());
        fieldName = "verified"; jgen.writeFieldName("verified"); jgen.writeObject(value.verified());
        fieldName = "isBanned"; jgen.writeFieldName("isBanned"); jgen.writeBoolean(value.isBanned());
        fieldName = "createdAt"; jgen.writeFieldName("createdAt"); jgen.writeObject(value.createdAt());
        fieldName = "badge"; jgen.writeFieldName("badge"); jgen.writeObject(value.badge());
        fieldName = "social"; jgen.writeFieldName("social"); jgen.writeObject(value.social());
        fieldName = "settings"; jgen.writeFieldName("settings"); jgen.writeObject(value.settings());
        fieldName = "activeSessions"; jgen.writeFieldName("activeSessions"); jgen.writeObject(value.activeSessions());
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
