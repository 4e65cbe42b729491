package com.brivivel.android.app.persistance;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The name under which a value of type T is saved.
 */
public final class StorageKey<T> {

    private final String name;
    private Type valueType;

    private StorageKey(String name) {
        this.name = name;
    }

    public static <T> StorageKey<T> create(String name) {
        return new StorageKey<>(name);
    }

    public String name() {
        return name;
    }

    /**
     * T, element types included: the type argument of the StorageKeys constant that holds this key.
     */
    public Type valueType() {
        if (valueType == null) {
            try {
                for (Field field : StorageKeys.class.getFields()) {
                    if (field.get(null) == this) {
                        valueType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        if (valueType == null) {
            throw new IllegalStateException("Not a StorageKeys constant: " + name);
        }
        return valueType;
    }
}
