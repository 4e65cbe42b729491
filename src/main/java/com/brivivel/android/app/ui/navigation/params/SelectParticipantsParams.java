/*
 * Builds participant-picker parameters from a title, a choice of single or multiple selection, and
 * a cap on how many may be chosen. Every factory goes through create.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.ui.navigation.ContentParams;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SelectParticipantsParams implements ContentParams {

    private static final int DEFAULT_PARTICIPANTS_LIMIT = 100;

    /**
     * Single selection fixes the limit at 1.
     */
    public static SelectParticipantsParams single(String title) {
        return create(title, false, 1);
    }

    /**
     * Without an explicit limit, multiple selection allows up to DEFAULT_PARTICIPANTS_LIMIT, which
     * is 100.
     */
    public static SelectParticipantsParams multiple(String title) {
        return create(title, true, DEFAULT_PARTICIPANTS_LIMIT);
    }

    /**
     * The given limit is passed on as is.
     */
    public static SelectParticipantsParams multiple(String title, int participantsLimit) {
        return create(title, true, participantsLimit);
    }

    private static SelectParticipantsParams create(String title, boolean multiSelection, int participantsLimit) {
        return new AutoValue_SelectParticipantsParams(title, multiSelection, participantsLimit);
    }

    public abstract String title();

    public abstract boolean multiSelection();

    public abstract int participantsLimit();
}
