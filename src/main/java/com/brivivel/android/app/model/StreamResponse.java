package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A list that the server answers with; a paged one also tells how many items there are in all,
 * and the cursor of the next page while there is one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StreamResponse<T> {
    public List<T> items;
    public int totalCount;
    public boolean hasNext;
    public String cursor;

    public List<T> items() {
        return items;
    }

    public int totalCount() {
        return totalCount;
    }

    public boolean hasNext() {
        return hasNext;
    }

    public String cursor() {
        return cursor;
    }
}
