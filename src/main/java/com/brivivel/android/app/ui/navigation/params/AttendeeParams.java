package com.brivivel.android.app.ui.navigation.params;

import android.os.Parcel;

import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.ui.navigation.ContentParams;

/**
 * The params of an attendee's page: the attendee. That page is not in this source set, so they
 * are never read back from a parcel; the parcel holds the attendee's id.
 */
public final class AttendeeParams implements ContentParams {

    private final Attendee attendee;

    private AttendeeParams(Attendee attendee) {
        this.attendee = attendee;
    }

    public static AttendeeParams create(Attendee attendee) {
        return new AttendeeParams(attendee);
    }

    public Attendee attendee() {
        return attendee;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(attendee.getId());
    }
}
