package com.brivivel.android.app.model.chat;

import com.fasterxml.jackson.databind.Module;
import com.google.auto.value.AutoValue;

/**
 * A message reduced to its id and revision.
 */
@AutoValue
public abstract class MessageStripped {

    public abstract String id();

    public abstract String rev();

    public static Module jacksonModule() {
        return new AutoValue_MessageStripped.JacksonModule();
    }
}
