package com.brivivel.android.app.adapters.sections;

/**
 * A section of a sectioned list: its id orders it among the others; an optional title string.
 * Its own row, before its items, is the item that createSectionItem makes.
 */
public abstract class Section<I> {

    private static final int NO_TITLE = 0;

    private final int id;
    private final int titleId;

    protected Section(int id) {
        this(id, NO_TITLE);
    }

    protected Section(int id, int titleId) {
        this.id = id;
        this.titleId = titleId;
    }

    public int getId() {
        return id;
    }

    public boolean hasTitle() {
        return titleId != NO_TITLE;
    }

    public int getTitleId() {
        return titleId;
    }

    public abstract I createSectionItem();
}
