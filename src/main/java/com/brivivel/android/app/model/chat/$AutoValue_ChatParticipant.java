/*
 * Converts ChatParticipant values to and from JSON objects with Jackson. The abstract class adds
 * no state and forwards eleven values to its parent. Its nested module registers a serializer for
 * ChatParticipant, plus a deserializer lookup that builds a fresh deserializer, seeded with
 * per-field defaults kept on the module, for ChatParticipant or any subtype. The serializer writes
 * all eleven fields in a fixed order, with id under the key "participantId". The deserializer
 * starts every field at its default, overwrites those present in the input, skips unknown keys and
 * then constructs the object.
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

import java.util.Date;

abstract class $AutoValue_ChatParticipant extends $$AutoValue_ChatParticipant {

    /**
     * Argument order must match the parent constructor exactly, because most parameters are
     * Strings and a swap would still compile.
     */
    $AutoValue_ChatParticipant(final String id, final String name, final String firstName, final String lastName, final String icon, final String position, final String company, final Date joinedAt, final String lastSeen, final boolean blocked, final boolean left) {
        super(id, name, firstName, lastName, icon, position, company, joinedAt, lastSeen, blocked, left);
    }

    /**
     * Holds the defaults that deserialization falls back to and installs both converters under one
     * module name.
     */
    static final class JacksonModule extends SimpleModule {

        /**
         * Each default stays null or false until its setter is called, and each is read only when
         * a deserializer is looked up.
         */
        private String defaultId;
        private String defaultName;
        private String defaultFirstName;
        private String defaultLastName;
        private String defaultIcon;
        private String defaultPosition;
        private String defaultCompany;
        private Date defaultJoinedAt;
        private String defaultLastSeen;
        private boolean defaultBlocked;
        private boolean defaultLeft;

        JacksonModule() {
            super("ChatParticipant");

            addSerializer(ChatParticipant.class, new JacksonSerializer());
            // The anonymous lookup reads the module's current default fields, so defaults set
            // later reach only deserializers built by later lookups.
            setDeserializers(new SimpleDeserializers() {
                @Override
                public JsonDeserializer findBeanDeserializer(JavaType type, DeserializationConfig config, BeanDescription beanDesc) throws JsonMappingException {
                    Class<?> raw = type.getRawClass();
                    // isAssignableFrom is true for ChatParticipant itself and for every subtype,
                    // so both are routed to the custom deserializer.
                    if (ChatParticipant.class.isAssignableFrom(raw)) {
                        // A new deserializer is built on every matching lookup, and all eleven
                        // module defaults are copied into it.
                        return new JacksonDeserializer()
                            .setDefaultId(defaultId)
                            .setDefaultName(defaultName)
                            .setDefaultFirstName(defaultFirstName)
                            .setDefaultLastName(defaultLastName)
                            .setDefaultIcon(defaultIcon)
                            .setDefaultPosition(defaultPosition)
                            .setDefaultCompany(defaultCompany)
                            .setDefaultJoinedAt(defaultJoinedAt)
                            .setDefaultLastSeen(defaultLastSeen)
                            .setDefaultBlocked(defaultBlocked)
                            .setDefaultLeft(defaultLeft);
                    }
                    // Any other type falls back to the plain SimpleDeserializers lookup.
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        /**
         * Each setter stores one default and returns the module, so calls can be chained, for
         * example setDefaultName("x").setDefaultLeft(true).
         */
        JacksonModule setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        JacksonModule setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        JacksonModule setDefaultFirstName(String defaultFirstName) {
            this.defaultFirstName = defaultFirstName;
            return this;
        }

        JacksonModule setDefaultLastName(String defaultLastName) {
            this.defaultLastName = defaultLastName;
            return this;
        }

        JacksonModule setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        JacksonModule setDefaultPosition(String defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        JacksonModule setDefaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        JacksonModule setDefaultJoinedAt(Date defaultJoinedAt) {
            this.defaultJoinedAt = defaultJoinedAt;
            return this;
        }

        JacksonModule setDefaultLastSeen(String defaultLastSeen) {
            this.defaultLastSeen = defaultLastSeen;
            return this;
        }

        JacksonModule setDefaultBlocked(boolean defaultBlocked) {
            this.defaultBlocked = defaultBlocked;
            return this;
        }

        JacksonModule setDefaultLeft(boolean defaultLeft) {
            this.defaultLeft = defaultLeft;
            return this;
        }
    }

    /**
     * Writes one flat object with eleven keys, always in the same order, whatever the field values
     * are.
     */
    static final class JacksonSerializer extends JsonSerializer<ChatParticipant> {

        /**
         * Passing a null type serializer sends plain serialization through the same body as
         * polymorphic serialization.
         */
        @Override public void serialize(final ChatParticipant value, final JsonGenerator jgen, final SerializerProvider provider) {
            serializeWithType(value, jgen, provider, null);
        }

        @Override public void serializeWithType(final ChatParticipant value, final JsonGenerator jgen, final SerializerProvider provider, final TypeSerializer typeSer) {
            try {
                // With polymorphic typing, the type serializer opens the object and adds the type
                // id; otherwise a bare object is started.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, ChatParticipant.class);
                } else {
                    jgen.writeStartObject();
                }
                // Holds the key currently being written so that a failure can be reported against
                // that key.
                String curField = null;
                try {
                    // The id value is written under "participantId", not "id"; the deserializer
                    // reads the same key back.
                    curField = "participantId"; jgen.writeFieldName(curField); jgen
                        .writeString(value.id());
                    curField = "name"; jgen.writeFieldName(curField); jgen
                        .writeString(value.name());
                    curField = "firstName"; jgen.writeFieldName(curField); jgen
                        .writeString(value.firstName());
                    curField = "lastName"; jgen.writeFieldName(curField); jgen
                        .writeString(value.lastName());
                    curField = "icon"; jgen.writeFieldName(curField); jgen
                        .writeString(value.icon());
                    curField = "position"; jgen.writeFieldName(curField); jgen
                        .writeString(value.position());
                    curField = "company"; jgen.writeFieldName(curField); jgen
                        .writeString(value.company());
                    // writeObject hands the Date on instead of writing a fixed string, so its JSON
                    // form depends on how the generator is configured.
                    curField = "joinedAt"; jgen.writeFieldName(curField); jgen
                        .writeObject(value.joinedAt());
                    curField = "lastSeen"; jgen.writeFieldName(curField); jgen
                        .writeString(value.lastSeen());
                    curField = "blocked"; jgen.writeFieldName(curField); jgen
                        .writeBoolean(value.blocked());
                    curField = "left"; jgen.writeFieldName(curField); jgen
                        .writeBoolean(value.left());
                } catch (Exception e) {
                    // Adds the failing key to the exception's path, for example "joinedAt" if
                    // writing the date fails.
                    throw JsonMappingException.wrapWithPath(e, value, curField);
                }
                // Closes the object in the same mode it was opened, because a type prefix must be
                // matched by its suffix.
                if (typeSer != null) {
                    typeSer.writeTypeSuffixForObject(value, jgen);
                } else {
                    jgen.writeEndObject();
                }
            } catch (Throwable undeclared$) {
                // Any throwable, checked or not, leaves unchanged and without an
                // undeclared-exception wrapper.
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is erased at runtime, and T is inferred as RuntimeException at the
            // call sites, so the original throwable is thrown as is; the caller's throw statement
            // is never reached and only satisfies the compiler.
            throw (T) thrown;
        }
    }

    /**
     * Reads a ChatParticipant field by field, keeping a default for every key that is missing.
     */
    static final class JacksonDeserializer extends StdDeserializer<ChatParticipant> implements ResolvableDeserializer {

        /**
         * Copied from the module when this instance is built; they are the starting values of
         * every deserialize call.
         */
        private String defaultId;
        private String defaultName;
        private String defaultFirstName;
        private String defaultLastName;
        private String defaultIcon;
        private String defaultPosition;
        private String defaultCompany;
        private Date defaultJoinedAt;
        private String defaultLastSeen;
        private boolean defaultBlocked;
        private boolean defaultLeft;

        /**
         * Stay null until resolve runs; the string fields below dereference them, so deserialize
         * depends on resolve having been called first.
         */
        private JsonDeserializer idDeserializer;
        private JsonDeserializer nameDeserializer;
        private JsonDeserializer firstNameDeserializer;
        private JsonDeserializer lastNameDeserializer;
        private JsonDeserializer iconDeserializer;
        private JsonDeserializer positionDeserializer;
        private JsonDeserializer companyDeserializer;
        private JsonDeserializer joinedAtDeserializer;
        private JsonDeserializer lastSeenDeserializer;

        JacksonDeserializer() {
            super(ChatParticipant.class);
        }

        /**
         * Jackson calls resolve on a ResolvableDeserializer after creating it and before using it,
         * which fills each field's deserializer from the context.
         */
        @Override public void resolve(final DeserializationContext ctxt) throws JsonMappingException {
            final TypeFactory typeFactory = ctxt.getTypeFactory();
            this.idDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.nameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.firstNameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.lastNameDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.iconDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.positionDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.companyDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
            this.joinedAtDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(Date.class));
            this.lastSeenDeserializer = ctxt.findRootValueDeserializer(typeFactory.constructType(String.class));
        }

        /**
         * Chained setters for the defaults, mirroring the module's, each returning this.
         */
        JacksonDeserializer setDefaultId(String defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        JacksonDeserializer setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        JacksonDeserializer setDefaultFirstName(String defaultFirstName) {
            this.defaultFirstName = defaultFirstName;
            return this;
        }

        JacksonDeserializer setDefaultLastName(String defaultLastName) {
            this.defaultLastName = defaultLastName;
            return this;
        }

        JacksonDeserializer setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
            return this;
        }

        JacksonDeserializer setDefaultPosition(String defaultPosition) {
            this.defaultPosition = defaultPosition;
            return this;
        }

        JacksonDeserializer setDefaultCompany(String defaultCompany) {
            this.defaultCompany = defaultCompany;
            return this;
        }

        JacksonDeserializer setDefaultJoinedAt(Date defaultJoinedAt) {
            this.defaultJoinedAt = defaultJoinedAt;
            return this;
        }

        JacksonDeserializer setDefaultLastSeen(String defaultLastSeen) {
            this.defaultLastSeen = defaultLastSeen;
            return this;
        }

        JacksonDeserializer setDefaultBlocked(boolean defaultBlocked) {
            this.defaultBlocked = defaultBlocked;
            return this;
        }

        JacksonDeserializer setDefaultLeft(boolean defaultLeft) {
            this.defaultLeft = defaultLeft;
            return this;
        }

        /**
         * Example: for {"participantId":"p1","blocked":true,"extra":[1,2]}, id becomes "p1",
         * blocked becomes true, the array is skipped and the other nine fields keep their
         * defaults.
         */
        @Override public ChatParticipant deserialize(final JsonParser jp, final DeserializationContext ctxt) {
            try {
                // Accepts a parser placed either on the opening brace or already on the first key,
                // stepping past the brace only in the first case.
                if (jp.getCurrentToken() == JsonToken.START_OBJECT) {
                    jp.nextToken();
                }

                // Every local starts from its default, so a key that is absent leaves that default
                // in the result.
                String id = defaultId;
                String name = defaultName;
                String firstName = defaultFirstName;
                String lastName = defaultLastName;
                String icon = defaultIcon;
                String position = defaultPosition;
                String company = defaultCompany;
                Date joinedAt = defaultJoinedAt;
                String lastSeen = defaultLastSeen;
                boolean blocked = defaultBlocked;
                boolean left = defaultLeft;
                // Each pass reads one key and its value; the loop ends at the closing brace of
                // this object, including at once for {}.
                while (jp.getCurrentToken() != JsonToken.END_OBJECT) {
                    // Taken while the parser sits on the key token, before it moves to the value.
                    final String curField = jp.getCurrentName();
                    try {
                        // Moves from the key to its value, so each branch below starts on the
                        // value's first token.
                        jp.nextToken();

                        if (curField.equals("participantId")) {
                            // A JSON null is turned into the string deserializer's null value; any
                            // other token is read as a string.
                            id = (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (String) idDeserializer.getNullValue(ctxt) : (String) idDeserializer.deserialize(jp, ctxt);
                        } else if (curField.equals("name")) {
                            name = (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (String) nameDeserializer.getNullValue(ctxt) : (String) nameDeserializer.deserialize(jp, ctxt);
                        } else if (curField.equals("firstName")) {
                            firstName = (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (String) firstNameDeserializer.getNullValue(ctxt) : (String) firstNameDeserializer.deserialize(jp, ctxt);
                        } else if (curField.equals("lastName")) {
                            lastName = (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (String) lastNameDeserializer.getNullValue(ctxt) : (String) lastNameDeserializer.deserialize(jp, ctxt);
                        } else if (curField.equals("icon")) {
                            icon = (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (String) iconDeserializer.getNullValue(ctxt) : (String) iconDeserializer.deserialize(jp, ctxt);
                        } else if (curField.equals("position")) {
                            position = (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (String) positionDeserializer.getNullValue(ctxt) : (String) positionDeserializer.deserialize(jp, ctxt);
                        } else if (curField.equals("company")) {
                            company = (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (String) companyDeserializer.getNullValue(ctxt) : (String) companyDeserializer.deserialize(jp, ctxt);
                        } else if (curField.equals("joinedAt")) {
                            // The date uses JsonUtils.FullDateDeserializer, fetched from the
                            // context on each call, rather than the Date deserializer resolved
                            // above, and no null check is made first.
                            @SuppressWarnings("unchecked") JsonDeserializer<Object> tmpDes = (JsonDeserializer<Object>) ctxt.deserializerInstance(null, JsonUtils.FullDateDeserializer.class);
                            joinedAt = (Date) tmpDes.deserialize(jp, ctxt);
                        } else if (curField.equals("lastSeen")) {
                            lastSeen = (jp.getCurrentToken() == JsonToken.VALUE_NULL) ? (String) lastSeenDeserializer.getNullValue(ctxt) : (String) lastSeenDeserializer.deserialize(jp, ctxt);
                        } else if (curField.equals("blocked")) {
                            // StdDeserializer's primitive boolean parsing is used here, so the
                            // input decides what it accepts and what it fails on.
                            blocked = _parseBooleanPrimitive(jp, ctxt);
                        } else if (curField.equals("left")) {
                            left = _parseBooleanPrimitive(jp, ctxt);
                        } else {
                            // Skips an unknown key's whole value; for a scalar nothing moves, and
                            // for an array or object the parser stops on its closing token.
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // Records ChatParticipant and the key in the exception's path, so an error
                        // names the field that failed.
                        throw JsonMappingException.wrapWithPath(e, ChatParticipant.class, curField);
                    }
                    // Steps past the value's last token to the next key or to the closing brace
                    // that ends the loop.
                    jp.nextToken();
                }

                // Builds the result from the collected locals, passed in the same order the
                // constructor above forwards them.
                return new AutoValue_ChatParticipant(id, name, firstName, lastName, icon, position, company, joinedAt, lastSeen, blocked, left);
            } catch (Throwable undeclared$) {
                // Routes every failure, wrapped or not, through the unchecked rethrow, so
                // deserialize declares no checked exceptions.
                throw rethrow$(undeclared$);
            }
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
