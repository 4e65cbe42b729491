/*
 * A row of a sectioned list that pairs its data with its type. Equality and hash use both, so two
 * rows with the same type and equal data count as the same row.
 */
package com.brivivel.android.app.adapters.sections;

/**
 * A list row: its data and its type. Rows are equal when both are.
 */
public class Item<T extends ItemType> {

    private final Object data;
    private final T type;

    public Item(Object data, T type) {
        this.data = data;
        this.type = type;
    }

    public T getType() {
        return type;
    }

    @SuppressWarnings("unchecked")
    public <D> D get() {
        // Unchecked: the caller's target type decides the cast, and a wrong one fails with
        // ClassCastException where the value is used.
        return (D) data;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Item)) {
            return false;
        }
        Item<?> other = (Item<?>) o;
        // Types are compared by identity, which suits enum types.
        return type == other.type && (data == null ? other.data == null : data.equals(other.data));
    }

    @Override
    public int hashCode() {
        return 31 * (data == null ? 0 : data.hashCode()) + type.hashCode();
    }
}
