package com.brivivel.android.app.adapters.attendee;

/**
 * The orders an attendee list offers; NONE, the last, is never offered.
 */
public enum AttendeeSorting {
    RATING, NAME, LASTNAME, COMPANY, NONE
}
