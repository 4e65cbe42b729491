/*
 * Immutable request settings for an attendee list, written to JSON as query, filter, sorting and
 * limit. fetch builds a request with an empty query and an empty filter in a chosen order. search
 * takes a query and an optional filter and always sorts by first name. limit is not stored; it
 * always reports PAGE_SIZE.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * What the first page of an attendee list asks the server for: the attendees whose badge matches
 * the query and who pass the filter, in the sorting's order, limit to a page.
 */
public final class AttendeesConfig {

    public static final int PAGE_SIZE = 20;

    /**
     * The constant names are what JSON writes for sorting, for example lastName.
     */
    public enum Sorting {
        leaderboard, firstName, lastName, company;

        /**
         * Maps each server sort name onto the list's sorting; firstName falls to the default and
         * gives NAME.
         */
        public AttendeeSorting toAttendeeSorting() {
            switch (this) {
                case leaderboard: return AttendeeSorting.RATING;
                case lastName: return AttendeeSorting.LASTNAME;
                case company: return AttendeeSorting.COMPANY;
                default: return AttendeeSorting.NAME;
            }
        }
    }

    private final String query;
    private final AttendeeFilter filter;
    private final Sorting sorting;

    private AttendeesConfig(String query, AttendeeFilter filter, Sorting sorting) {
        this.query = query;
        this.filter = filter;
        this.sorting = sorting;
    }

    /**
     * Every attendee.
     */
    public static AttendeesConfig fetch(Sorting sorting) {
        return new AttendeesConfig("", AttendeeFilter.empty(), sorting);
    }

    public static AttendeesConfig search(String query) {
        return search(query, AttendeeFilter.empty());
    }

    public static AttendeesConfig search(String query, AttendeeFilter filter) {
        return new AttendeesConfig(query, filter, Sorting.firstName);
    }

    @JsonProperty("query")
    public String query() {
        return query;
    }

    @JsonProperty("filter")
    public AttendeeFilter filter() {
        return filter;
    }

    @JsonProperty("sorting")
    public Sorting sorting() {
        return sorting;
    }

    @JsonProperty("limit")
    public int limit() {
        // Every request asks for 20 items, whatever its query or sorting.
        return PAGE_SIZE;
    }
}
