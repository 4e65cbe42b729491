package com.brivivel.android.app.persistance;

import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import timber.log.Timber;

/**
 * Saves each value as JSON, written by the app's ObjectMapper, in the given SharedPreferences.
 */
public class AppPersisterImpl implements Persister {

    private final SharedPreferences preferences;
    private final ObjectMapper mapper;

    public AppPersisterImpl(SharedPreferences preferences, ObjectMapper mapper) {
        this.preferences = preferences;
        this.mapper = mapper;
    }

    /**
     * A value that can no longer be read (saved by another version of the app) counts as none.
     */
    @Override
    public <T> T load(StorageKey<T> key) {
        String json = preferences.getString(key.name(), null);
        if (json == null) {
            return null;
        }
        try {
            return mapper.readValue(json, mapper.getTypeFactory().constructType(key.valueType()));
        } catch (IOException e) {
            Timber.w(e, "Unreadable %s", key.name());
            return null;
        }
    }

    @Override
    public <T> void save(StorageKey<T> key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key.name());
        } else {
            try {
                editor.putString(key.name(), mapper.writerFor(mapper.getTypeFactory().constructType(key.valueType()))
                        .writeValueAsString(value));
            } catch (IOException e) {
                throw new IllegalStateException("Can't save " + key.name(), e);
            }
        }
        editor.commit();
    }
}
