package com.brivivel.android.app.persistance;

/**
 * Saves values so that they outlive the app's process.
 */
public interface Persister {

    /**
     * The value saved under the key, or null when none is.
     */
    <T> T load(StorageKey<T> key);

    /**
     * Saves the value under the key; null removes what is saved there.
     */
    <T> void save(StorageKey<T> key, T value);
}
