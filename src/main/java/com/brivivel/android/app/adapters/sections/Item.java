package com.brivivel.android.app.adapters.sections;

/**
 * A list row: its data and its type.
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
        return (D) data;
    }
}
