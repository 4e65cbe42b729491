/*
 * Maps a permissions value, which holds a set of event name strings, to and from a JSON object
 * with a single "event" field, using Jackson. The module registers the serializer and hands each
 * deserializer lookup for MessagingPermissions, or for a subtype, a new deserializer seeded with
 * the module's default set. Jackson resolves a Set<String> deserializer before deserialize runs.
 * deserialize keeps the default when "event" is absent and ignores every other field.
 */
package com.brivivel.android.app.model.chat;

import java.util.Set;

final class AutoValue_MessagingPermissions
        extends $AutoValue_MessagingPermissions {
    AutoValue_MessagingPermissions(
            Set<String> event) {
        super(event);
    }

    static final class JacksonModule
            extends com.fasterxml.jackson.databind.module.SimpleModule {

        /**
         * Shared by reference with every deserializer created after it is set, so each result that
         * lacks an "event" field holds this same set instance.
         */
        private Set<String> defaultEvent;

        JacksonModule() {
            super("MessagingPermissions");
            addSerializer(MessagingPermissions.class, new JacksonSerializer());
            // Building the deserializer per lookup means the default in force at that moment is
            // the one baked into it.
            setDeserializers(new com.fasterxml.jackson.databind.module.SimpleDeserializers() {
                @Override
                public com.fasterxml.jackson.databind.JsonDeserializer<?> findBeanDeserializer(
                        com.fasterxml.jackson.databind.JavaType type,
                        com.fasterxml.jackson.databind.DeserializationConfig config,
                        com.fasterxml.jackson.databind.BeanDescription beanDesc)
                        throws com.fasterxml.jackson.databind.JsonMappingException {
                    if (MessagingPermissions.class.isAssignableFrom(type.getRawClass())) {
                        JacksonDeserializer deser = new JacksonDeserializer();
                        deser.setDefaultEvent(defaultEvent);
                        return deser;
                    }
                    return super.findBeanDeserializer(type, config, beanDesc);
                }
            });
        }

        JacksonModule setDefaultEvent(Set<String> defaultEvent) {
            this.defaultEvent = defaultEvent;
            return this;
        }
    }

    static final class JacksonDeserializer
            extends com.fasterxml.jackson.databind.deser.std.StdDeserializer<MessagingPermissions>
            implements com.fasterxml.jackson.databind.deser.ResolvableDeserializer {

        private Set<String> defaultEvent;

        /**
         * Resolved as a deserializer for Set<String> rather than for a raw set, so the elements
         * come back as strings. deserialize uses it without a null check.
         */
        private com.fasterxml.jackson.databind.JsonDeserializer eventDeserializer;

        JacksonDeserializer() {
            super(MessagingPermissions.class);
        }

        @Override
        public void resolve(com.fasterxml.jackson.databind.DeserializationContext ctxt)
                throws com.fasterxml.jackson.databind.JsonMappingException {
            com.fasterxml.jackson.databind.type.TypeFactory typeFactory = ctxt.getTypeFactory();

            // The parametric type keeps the element type String; the concrete set class returned
            // is left to Jackson.
            eventDeserializer = ctxt.findRootValueDeserializer(
                    typeFactory.constructParametricType(
                            Set.class,
                            typeFactory.constructType(String.class)
                    )
            );

        }

        JacksonDeserializer setDefaultEvent(Set<String> defaultEvent) {
            this.defaultEvent = defaultEvent;
            return this;
        }

        @Override
        public MessagingPermissions deserialize(
                com.fasterxml.jackson.core.JsonParser jp,
                com.fasterxml.jackson.databind.DeserializationContext ctxt) {
            try {
                // For {} or {"other":1}, event stays the default, which is the empty set when the
                // module comes from MessagingPermissions.jacksonModule.
                Set<String> event = defaultEvent;

                // Accepts a parser positioned either on the opening brace or on the first field
                // name.
                if (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
                    jp.nextToken();
                }
                while (jp.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                    String name = jp.getCurrentName();
                    try {
                        jp.nextToken();
                        if (name.equals("event")) {
                            // A JSON null becomes whatever the set deserializer returns for null,
                            // not the default, so "event": null can differ from an absent field. A
                            // repeated key keeps its last value.
                            event = (Set<String>) (jp.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? eventDeserializer.getNullValue(ctxt) : eventDeserializer.deserialize(jp, ctxt));
                        } else {
                            // Skips the whole value of an unknown field, including any nested
                            // structure.
                            jp.skipChildren();
                        }
                    } catch (Exception e) {
                        // The error carries the failing field name in its path.
                        throw com.fasterxml.jackson.databind.JsonMappingException.wrapWithPath(e, MessagingPermissions.class, name);
                    }
                    // Moves to the next field name or to the closing brace that ends the loop.
                    jp.nextToken();
                }
                return new AutoValue_MessagingPermissions(event);
            } catch (Throwable newException) {
                throw rethrow$(newException);
            }
        }

        // Rethrows any throwable without having to declare it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static final class JacksonSerializer extends com.fasterxml.jackson.databind.JsonSerializer<MessagingPermissions> {
        @Override
        public void serializeWithType(
                MessagingPermissions value,
                com.fasterxml.jackson.core.JsonGenerator jgen,
                com.fasterxml.jackson.databind.SerializerProvider provider,
                com.fasterxml.jackson.databind.jsontype.TypeSerializer typeSer) {
            try {
                // The prefix and suffix branches must match, so both test the same typeSer.
                if (typeSer != null) {
                    typeSer.writeTypePrefixForObject(value, jgen, MessagingPermissions.class);
                } else {
                    jgen.writeStartObject();
                }
                String name = null;
                try {
                    name = "event";
                    jgen.writeFieldName("event");
                    // The set is written with writeObject, so its encoding is left to the
                    // generator's codec rather than written element by element here.
                    jgen.writeObject(value.event());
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
                MessagingPermissions value,
                com.fasterxml.jackson.core.JsonGenerator jgen,
                com.fasterxml.jackson.databind.SerializerProvider provider) {
            // Non-polymorphic serialization uses the same path with no type serializer.
            serializeWithType(value, jgen, provider, null);
        }

        // Rethrows any throwable without having to declare it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
