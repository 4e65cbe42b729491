package com.brivivel.android.app.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A list that the server answers with.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StreamResponse<T> {
    public List<T> items;

    public List<T> items() {
        return items;
    }
}
